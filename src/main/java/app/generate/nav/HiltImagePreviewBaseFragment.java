/*
 * Hilt base class for ImagePreviewFragment. It builds a context wrapper tied to the fragment
 * component and injects the subclass once, through ImagePreviewFragmentEntryPoint, the first time
 * onAttach runs. The lazily created component manager backs generatedComponent. The same wrapped
 * context is returned by getContext and used by the cloned layout inflater, and Hilt's view model
 * factory wraps the default one. The injected flag keeps repeated attaches from injecting twice.
 */
package app.generate.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.nordanor.smart.ai.ui.generate.finals.ImagePreviewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltImagePreviewBaseFragment<VB> extends BaseFragment<VB> implements GeneratedComponentManager {
  // Should not use these directly, use getComponentManager() instead.
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean disableGetContext;

  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * Only the first call creates the wrapper and reads the context-fix flag; later calls are
   * no-ops.
   */
  private void setupContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater in the wrapped context lets inflated views resolve the same component
    // as the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Volatile field plus a second check inside the lock means exactly one manager is created even
   * under concurrent first calls.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is tried for view models, with the superclass factory passed in as the
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Requires the generated component to implement ImagePreviewFragmentEntryPoint, or the cast
      // throws during attach.
      ImagePreviewFragmentEntryPoint imagePreviewFragmentEntryPoint = ((ImagePreviewFragmentEntryPoint) generatedComponent());
      ImagePreviewFragment imagePreviewFragment = UnsafeCasts.unsafeCast(this);
      imagePreviewFragmentEntryPoint.injectImagePreviewFragment(imagePreviewFragment);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects a second attach to a different activity once a wrapper exists.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setupContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null when detached unless the context fix is reported disabled, in which case the
    // stored wrapper is returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    setupContext();
    return contextWrapper;
  }
}
