/*
 * Static setters that fill KeywordFragment's analytics, adsManager and infoDialog fields from
 * injected values.
 */
package app.keyword;

import app.ads.AdManager;
import com.nordanor.smart.ai.ui.home.tag.KeywordFragment;
import db.Analytics;
import info.InfoDialog;

/**
 * Writes the injected values into KeywordFragment's fields.
 */
public final class KeywordFragmentInjector {
  public static void injectAnalytics(KeywordFragment fragment, Analytics value) {
    fragment.analytics = value;
  }

  public static void injectAdManager(KeywordFragment fragment, AdManager value) {
    fragment.adsManager = value;
  }

  /**
   * Despite its name, this sets the infoDialog field.
   */
  public static void injectPromptHelper(KeywordFragment fragment, InfoDialog value) {
    fragment.infoDialog = value;
  }
}
