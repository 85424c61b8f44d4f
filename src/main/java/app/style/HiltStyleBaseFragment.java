/*
 * Gives StyleFragment field injection: onAttach calls inject, which reaches the fragment component
 * through a lazily built FragmentComponentManager and asks it, through StyleFragmentEntryPoint, to
 * inject the fragment. generatedComponent only delegates to that manager, and
 * getDefaultViewModelProviderFactory wraps the parent factory in the fragment factory from
 * DefaultViewModelFactories for view models.
 */
package app.style;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.nordanor.smart.ai.ui.home.style.StyleFragment;
import bottomsheet.BaseBottomSheetFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for StyleFragment. inject() casts this to that type, so only StyleFragment may extend it.
 */
public abstract class HiltStyleBaseFragment<VB> extends BaseBottomSheetFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the double-checked creation below hands other threads a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // The outer check skips the lock once the manager exists, and the inner check stops two
    // threads that both saw null from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Fields are injected on the first attach only.
    if (!injected) {
      injected = true;
      StyleFragment fragment = UnsafeCasts.unsafeCast(this);
      ((StyleFragmentEntryPoint) generatedComponent()).injectStyleFragment(fragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }
}
