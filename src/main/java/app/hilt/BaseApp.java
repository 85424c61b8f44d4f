package app.hilt;

import android.app.Application;

public abstract class BaseApp extends Application implements sb.b_2 {
    /**
     * The factory builds the application component from a qb.a_2 that wraps this application; e
     * reaches it through a.
     */
    private final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(
                    new dagger.hilt.android.internal.managers.e_2() {
                        @Override
                        public Object get() {
                            return DaggerAppComponent.builder()
                                    .appModule(new qb.a_2(BaseApp.this))
                                    .build2();
                        }
                    });

    private boolean injected = false;

    public final dagger.hilt.android.internal.managers.d_2 a() {
        return componentManager;
    }

    // Injects the application's fields on the first call only.
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a repeated call from inside inject does nothing.
            injected = true;
            ((AppInjector) e())
                    .inject(sb.d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return a().e();
    }

    @Override
    public void onCreate() {
        // Fields are injected before the superclass onCreate runs.
        injectIfNeeded();
        super.onCreate();
    }
}
