/*
 * Static setters for CreationsViewFragment: one stores Analytics, the other stores the AdManager
 * in its adsManager field.
 */
package app.creations;

import app.ads.AdManager;
import com.nordanor.smart.ai.ui.creations.CreationsViewFragment;
import db.Analytics;

/**
 * Writes the injected values into CreationsViewFragment's fields.
 */
public final class CreationsViewFragmentInjector {
  public static void injectAnalytics(CreationsViewFragment fragment, Analytics value) {
    fragment.analytics = value;
  }

  public static void injectAdManager(CreationsViewFragment fragment, AdManager value) {
    fragment.adsManager = value;
  }
}
