/*
 * Abstract data-binding base for one prompt page that holds the image and the description and
 * title text views as final public fields set by the generated subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.nordanor.athena.ai.R;

/**
 * Binding of item_prompt, one page of the prompt basics.
 */
public abstract class ItemPromptBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected ItemPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, AppCompatTextView tvDescription, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Unlike the view-binding classes, inflation goes through ViewDataBinding, which picks the
    // binding class for item_prompt itself; the null last argument means no custom binding
    // component.
    return ViewDataBinding.<ItemPromptBinding>inflateInternal(inflater, R.layout.item_prompt, root, attachToRoot, null);
  }
}
