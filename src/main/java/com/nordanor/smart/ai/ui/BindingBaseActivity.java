/*
 * Hilt base activity that lazily creates one ActivityComponentManager per activity and uses its
 * component to inject MainActivity's fields once a context is available. The constructor registers
 * the context listener, the listener calls injectOnce, and injectOnce reaches the component
 * through generatedComponent and getComponentManager.
 */
package com.nordanor.smart.ai.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BindingBaseActivity<VB> extends BaseActivity<VB> implements
    dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Declared volatile so the double-checked locking in getComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so any later call to injectOnce does nothing.
   */
  private boolean injected = false;

  BindingBaseActivity() {
    registerInjectCallback();
  }

  private void registerInjectCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectOnce();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory through Hilt so this activity's ViewModels can receive injected
    // dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // Checked once without the lock and again inside it, so two threads racing here create only
    // one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnce() {
    if(!injected) {
      // The cast of this to MainActivity is checked, so injectOnce requires the concrete activity
      // to be a MainActivity and throws ClassCastException otherwise.
      injected = true;
      ((MainActivityInjector) generatedComponent()).inject(((MainActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
