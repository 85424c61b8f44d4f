/*
 * Exposes the loading layout's single animation view as a final field, set once by a subclass that
 * resolves it from the inflated root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLoadingBindingBase extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lotteLoading;

  protected LottieLoadingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lotteLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lotteLoading = lotteLoading;
  }
}
