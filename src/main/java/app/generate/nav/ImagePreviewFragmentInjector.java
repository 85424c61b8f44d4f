/*
 * Static setters that assign the ad manager and analytics dependencies into an
 * ImagePreviewFragment's fields, one per method.
 */
package app.generate.nav;

import app.ads.AdManager;

import com.nordanor.smart.ai.ui.generate.finals.ImagePreviewFragment;

import db.Analytics;

public final class ImagePreviewFragmentInjector {
  public static void injectPreferences(ImagePreviewFragment fragment, AdManager preferences) {
    fragment.adsManager = preferences;
  }

  public static void injectAnalyticsManager(ImagePreviewFragment fragment,
      Analytics analyticsManager) {
    fragment.analytics = analyticsManager;
  }
}
