/*
 * Each static setter copies its argument into one public field of the given fragment with no null
 * check, so a later call overwrites an earlier one; injectAdLoader fills adsConsentManager.
 */
package app.start;

import ads.AdsConsentManager;
import app.ads.AdManager;
import com.nordanor.smart.ai.ui.start.StartFragment;
import db.Analytics;

/**
 * Writes the injected values into StartFragment's fields.
 */
public final class StartFragmentInjector {
  public static void injectAnalytics(StartFragment fragment, Analytics value) {
    fragment.analytics = value;
  }

  public static void injectAdManager(StartFragment fragment, AdManager value) {
    fragment.adsManager = value;
  }

  public static void injectAdLoader(StartFragment fragment, AdsConsentManager value) {
    fragment.adsConsentManager = value;
  }
}
