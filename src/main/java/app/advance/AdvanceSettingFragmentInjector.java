/*
 * Static setters that each store one injected value, an Analytics or an AdManager, into the
 * matching field of an AdvanceSettingFragment.
 */
package app.advance;

import app.ads.AdManager;
import com.nordanor.smart.ai.ui.home.setting.AdvanceSettingFragment;
import db.Analytics;

/**
 * Writes the injected values into AdvanceSettingFragment's fields.
 */
public final class AdvanceSettingFragmentInjector {
  public static void injectAnalytics(AdvanceSettingFragment fragment, Analytics value) {
    fragment.analytics = value;
  }

  public static void injectAdManager(AdvanceSettingFragment fragment, AdManager value) {
    fragment.adManager = value;
  }
}
