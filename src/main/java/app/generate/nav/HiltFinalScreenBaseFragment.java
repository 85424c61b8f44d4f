/*
 * Connects FinalScreenFragment to Hilt. On attach it wraps the fragment's context with a
 * component-aware wrapper, then casts the generated component to FinalScreenFragmentEntryPoint and
 * lets it fill the subclass's injected fields. The component manager is created lazily under a
 * lock and shared between threads. getContext and onGetLayoutInflater both hand out the wrapped
 * context. The injected flag limits injection to once per instance, so a second attach does not
 * inject again.
 */
package app.generate.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.nordanor.smart.ai.ui.generate.finals.FinalScreenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFinalScreenBaseFragment<VB> extends BaseFragment<VB> implements GeneratedComponentManager {
  // Should not use these directly, use getComponentManager() instead.
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean disableGetContext;

  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * The wrapper is built only once, so later calls keep the first wrapper and its flag value.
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
    // Views inflated by this fragment get the component-aware context through the cloned inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile read lets the fast path skip the lock, and the second
   * null check inside the lock stops two threads from each creating a manager.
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast works only if the generated component implements the entry point; otherwise a
      // ClassCastException is thrown here during onAttach.
      FinalScreenFragmentEntryPoint finalScreenFragmentEntryPoint = ((FinalScreenFragmentEntryPoint)  generatedComponent());
      FinalScreenFragment finalScreenFragment = UnsafeCasts.unsafeCast(this);
      finalScreenFragmentEntryPoint.injectFinalScreenFragment(finalScreenFragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when a wrapper from an earlier attach belongs to a different activity, which means the
    // fragment was kept across activities.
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
    // While the fragment is detached this returns null. When the flag read in setupContext reports
    // the fix as disabled, it falls through and returns the stored wrapper instead.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    setupContext();
    return contextWrapper;
  }
}
