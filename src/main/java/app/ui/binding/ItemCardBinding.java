/*
 * Abstract data-binding base that stores the close image and the title and description text views
 * as final public fields; the generated subclass finds these views and passes them in through the
 * protected constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_info: a title and a description with a close button.
 */
public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvDescription;

  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, AppCompatTextView tvTitle, AppCompatTextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
  }
}
