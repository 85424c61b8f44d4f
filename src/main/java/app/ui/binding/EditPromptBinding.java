/*
 * Abstract data-binding base whose protected constructor takes the close image and the two buttons
 * from the generated subclass and keeps them as final public fields, while the first three
 * arguments go straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of dialog_edit_prompt: edit the prompt, save the image first, or close.
 */
public abstract class EditPromptBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnEditPrompt;

  @NonNull
  public final MaterialButton btnSave;

  protected EditPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, MaterialButton btnEditPrompt, MaterialButton btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnEditPrompt = btnEditPrompt;
    this.btnSave = btnSave;
  }
}
