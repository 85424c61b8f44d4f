/*
 * Static setters that store an Analytics and an AdManager, the latter in the adsManager field,
 * into ModelFragment.
 */
package app.model;

import app.ads.AdManager;
import com.nordanor.smart.ai.ui.home.model.ModelFragment;
import db.Analytics;

/**
 * Writes the injected values into ModelFragment's fields.
 */
public final class ModelFragmentInjector {
  public static void injectAnalytics(ModelFragment fragment, Analytics value) {
    fragment.analytics = value;
  }

  public static void injectAdManager(ModelFragment fragment, AdManager value) {
    fragment.adsManager = value;
  }
}
