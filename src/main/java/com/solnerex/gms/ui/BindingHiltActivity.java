/*
 * Adds Hilt field injection to a view-binding activity. The constructor registers a
 * context-available listener, and when it fires, injectActivity injects once through the generated
 * component cast to PremiumInjector. The component manager is created lazily with double-checked
 * locking, and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.solnerex.gms.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BindingHiltActivity<VB> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first read in componentManager sees a fully constructed instance.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    BindingHiltActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        registerInjectCallback();
    }


    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is given the superclass factory, so it has a factory to fall
        // back on.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * Returns the activity's component manager, creating it once under a lock.
     */
    public final ActivityComponentManager componentManager() {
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
        if (!injected) {
            // The flag is set before inject runs, so a second callback is a no-op even if the
            // first inject threw.
            injected = true;
            ((PremiumInjector) generatedComponent()).inject((PremiumActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

}
