package app.generate;

import com.nordanor.smart.ai.ui.generate.GenerateScreenFragment;

import app.ads.AdManager;
import db.Analytics;

public final class GenerateScreenFieldSetter {
    /**
     * These assign fields directly from another package, so adsManager and analytics must
     * stay public in GenerateScreenFragment.
     */
    public static void injectFirst(GenerateScreenFragment instance, AdManager adManager) {
        instance.adsManager = adManager;
    }

    public static void injectSecond(GenerateScreenFragment instance, Analytics analyticsManager) {
        instance.analytics = analyticsManager;
    }
}
