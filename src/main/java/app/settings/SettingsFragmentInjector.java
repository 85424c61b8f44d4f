/*
 * Static setters for SettingsFragment: one stores Analytics, the other stores the AdManager in its
 * adsManager field.
 */
package app.settings;

import app.ads.AdManager;
import com.nordanor.smart.ai.ui.settings.SettingsFragment;
import db.Analytics;

/**
 * Writes the injected values into SettingsFragment's fields.
 */
public final class SettingsFragmentInjector {
  public static void injectAnalytics(SettingsFragment fragment, Analytics value) {
    fragment.analytics = value;
  }

  public static void injectAdManager(SettingsFragment fragment, AdManager value) {
    fragment.adsManager = value;
  }
}
