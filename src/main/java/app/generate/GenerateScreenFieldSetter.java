package app.generate;

import com.nordanor.smart.ai.ui.generate.GenerateScreenFragment;

import app.ads.AdManager;
import db.Analytics;

public final class GenerateScreenFieldSetter {
    /**
     * These assign fields directly from another package, so adManager and analyticsManager must
     * stay public in GenerateScreenFragment.
     */
    public static void injectAdManager(GenerateScreenFragment instance, AdManager adManager) {
        instance.adManager = adManager;
    }

    public static void injectAnalyticsManager(GenerateScreenFragment instance, Analytics analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
