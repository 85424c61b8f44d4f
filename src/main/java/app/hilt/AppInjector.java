/*
 * Injects an App; BaseApp.injectIfNeeded calls it on AppComponentImpl.
 */
package app.hilt;

import com.nordanor.smart.ai.di.App;

public interface AppInjector {
    void inject(App app);
}
