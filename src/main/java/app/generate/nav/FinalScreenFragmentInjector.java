/*
 * Static setters that write each injected dependency directly into a FinalScreenFragment field,
 * one dependency per method. The fields must therefore be reachable from this package.
 */
package app.generate.nav;

import app.ads.AdManager;

import app.generate.LoadingDialog;

import com.nordanor.smart.ai.ui.generate.finals.FinalScreenFragment;

import db.Analytics;

public final class FinalScreenFragmentInjector {
  /**
   * The AdManager argument is stored in the adsManager field.
   */
  public static void injectPreferences(FinalScreenFragment fragment, AdManager preferences) {
    fragment.adsManager = preferences;
  }

  public static void injectAnalyticsManager(FinalScreenFragment fragment,
      Analytics analyticsManager) {
    fragment.analytics = analyticsManager;
  }

  public static void injectEditPromptDialog(FinalScreenFragment fragment,
      EditPromptDialog editPromptDialog) {
    fragment.editPromptDialog = editPromptDialog;
  }

  /**
   * Assigns the LoadingDialog to the loadingDialog field; no view model is touched.
   */
  public static void injectViewModel(FinalScreenFragment fragment, LoadingDialog loadingDialog) {
    fragment.loadingDialog = loadingDialog;
  }

  public static void injectWatermarkDialog(FinalScreenFragment fragment,
      WatermarkDialog watermarkDialog) {
    fragment.removeWatermarkDialog = watermarkDialog;
  }
}
