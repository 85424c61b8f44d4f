/*
 * Static setters that store HomeFragment's six injected values: Analytics, AdManager, AppFlowData,
 * ValnoZaDialog, InfoDialog and InspirationDialog, one field each.
 */
package app.home;

import app.ads.AdManager;
import app.valnoza.ValnoZaDialog;
import com.nordanor.smart.ai.ui.home.HomeFragment;
import data.AppFlowData;
import db.Analytics;
import info.InfoDialog;
import inspiration.InspirationDialog;

/**
 * Writes the injected values into HomeFragment's fields.
 */
public final class HomeFragmentInjector {
  public static void injectAnalytics(HomeFragment fragment, Analytics value) {
    fragment.analytics = value;
  }

  /**
   * The AdManager is written to the adsManager field.
   */
  public static void injectAdManager(HomeFragment fragment, AdManager value) {
    fragment.adsManager = value;
  }

  public static void injectAppFlowData(HomeFragment fragment, AppFlowData value) {
    fragment.appFlowData = value;
  }

  public static void injectValnoZaDialog(HomeFragment fragment, ValnoZaDialog value) {
    fragment.valnoZaDialog = value;
  }

  /**
   * The method name does not match the field: this one sets infoDialog.
   */
  public static void injectPromptHelper(HomeFragment fragment, InfoDialog value) {
    fragment.infoDialog = value;
  }

  /**
   * The method name does not match the field either: this one sets inspirationDialog.
   */
  public static void injectHomeHelper(HomeFragment fragment, InspirationDialog value) {
    fragment.inspirationDialog = value;
  }
}
