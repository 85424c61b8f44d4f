package com.nordanor.smart.ai.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base activity that creates its component manager lazily and injects its fields once, from a
 * callback registered in the constructor.
 */
public abstract class BindingBaseActivity<VB> extends BaseActivity<VB> implements
    sb.b_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  BindingBaseActivity() {
    registerInjectCallback();
  }

  private void registerInjectCallback() {
    D(new b.b_2() {
          @Override
          public void a(Context context) {
            injectOnce();
          }
        });
  }

  @Override
  public final Object e() {
    return getComponentManager().e();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pb.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // The volatile field and the double-checked lock ensure at most one manager is created, even
    // when several threads call this.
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
    // The flag makes repeated callback runs inject only once.
    if(!injected) {
      injected = true;
      ((MainActivityInjector) e()).inject(((MainActivity) sb.d_2.a(this)));
    }
  }
}
