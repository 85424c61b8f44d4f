/*
 * Static setters that put an Analytics and an AdManager into CreationsFragment. The AdManager goes
 * into the adsManager field.
 */
package app.creations;

import app.ads.AdManager;
import com.nordanor.smart.ai.ui.creations.CreationsFragment;
import db.Analytics;

/**
 * Writes the injected values into CreationsFragment's fields.
 */
public final class CreationsFragmentInjector {
  public static void injectAnalytics(CreationsFragment fragment, Analytics value) {
    fragment.analytics = value;
  }

  public static void injectAdManager(CreationsFragment fragment, AdManager value) {
    fragment.adsManager = value;
  }
}
