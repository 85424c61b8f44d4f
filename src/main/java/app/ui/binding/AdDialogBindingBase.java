/*
 * Holds typed references to the ad dialog's close image, watch-ad button and two texts on a
 * ViewDataBinding; a subclass resolves them and passes them up once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Each field is final and set only in the constructor, so it stays fixed for the binding's life.
 */
public abstract class AdDialogBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnWatchAd;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected AdDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, MaterialButton btnWatchAd, AppCompatTextView tvDescription,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnWatchAd = btnWatchAd;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }
}
