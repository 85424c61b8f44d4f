package com.solnerex.gms.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BindingBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BindingHiltActivity<VB> extends BindingBaseActivity<VB> implements sb.b_2 {
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    BindingHiltActivity() {
        registerInjectCallback();
    }


    private void registerInjectCallback() {
        D(new b.b_2() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }


    @Override
    public final Object e() {
        return componentManager().generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * Returns the activity's component manager, creating it once under a lock.
     */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock stops two threads from each creating one.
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


    protected void injectActivity() {
        // The flag limits injection to one run even if the callback fires again. The component
        // must implement PremiumInjector.
        if (!injected) {
            injected = true;
            ((PremiumInjector) e()).inject((PremiumActivity) sb.d_2.a(this));
        }
    }

}
