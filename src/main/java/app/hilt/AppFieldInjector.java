/*
 * Static setters that write a billing client, an AppPreference and an AdsPreferences into three
 * fields of an App; AppComponentImpl.injectApp calls all three when the application is injected.
 */
package app.hilt;

import ads.AdsPreferences;
import billing.AppBillingClient;

import com.nordanor.smart.ai.di.App;
import com.solnerex.db.pref.datastore.AppPreference;

public final class AppFieldInjector {
    public static void injectSettings(App instance, AppBillingClient settings) {
        instance.appBillingClient = settings;
    }

    public static void injectPreference(App instance, AppPreference preference) {
        instance.appPreferenceImpl = preference;
    }

    public static void injectUserSession(App instance, AdsPreferences userSession) {
        instance.preferences = userSession;
    }
}
