/*
 * Abstract data-binding base for the confirm dialog: the generated subclass looks up the views and
 * passes them to the protected constructor, which stores them as final public fields, with the ad
 * slot held as its own AdBannerBinding.
 */
package app.ui.binding;

import ads.AdBannerBinding;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of dialog_exit: the yes and no buttons and the ad slot under them.
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final AdBannerBinding includeAd;

  protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnNo, MaterialButton btnYes, AdBannerBinding includeAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.includeAd = includeAd;
  }
}
