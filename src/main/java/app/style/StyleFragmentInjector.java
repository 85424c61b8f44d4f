/*
 * Each static setter copies its argument into one public StyleFragment field with no null check,
 * so a repeat call overwrites the earlier value.
 */
package app.style;

import app.ads.AdManager;
import com.nordanor.smart.ai.ui.home.style.StyleFragment;
import db.Analytics;

/**
 * Writes the injected values into StyleFragment's fields.
 */
public final class StyleFragmentInjector {
  public static void injectAnalytics(StyleFragment fragment, Analytics value) {
    fragment.analytics = value;
  }

  public static void injectAdManager(StyleFragment fragment, AdManager value) {
    fragment.adsManager = value;
  }
}
