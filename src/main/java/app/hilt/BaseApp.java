/*
 * Application base that owns the root dependency graph and injects itself at startup. The
 * component manager builds DaggerAppComponent from an ApplicationContextModule wrapping this
 * application. onCreate calls injectIfNeeded, which casts the component to AppInjector and injects
 * this object as an App, so at run time it must be an App or the call fails with a
 * ClassCastException.
 */
package app.hilt;

import android.app.Application;

public abstract class BaseApp extends Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * The factory builds the application component from a dagger.hilt.android.internal.modules.ApplicationContextModule that wraps this application;
     * generatedComponent() reaches it through the manager.
     */
    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(
                    new dagger.hilt.android.internal.managers.ComponentSupplier() {
                        @Override
                        public Object get() {
                            return DaggerAppComponent.builder()
                                    .appModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApp.this))
                                    .build();
                        }
                    });

    private boolean injected = false;

    @Override
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return componentManager;
    }

    // Injects the application's fields on the first call only.
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a reentrant call returns at once and an injection that
            // throws is not run a second time.
            injected = true;
            ((AppInjector) generatedComponent())
                    .inject(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate(), so a subclass that calls super.onCreate() first already
        // has its fields set when its own body runs.
        injectIfNeeded();
        super.onCreate();
    }
}
