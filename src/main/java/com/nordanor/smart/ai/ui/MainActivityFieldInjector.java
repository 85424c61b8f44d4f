/*
 * Static setters that each write one injected dependency straight into a MainActivity field. A
 * setter's name does not always match its field; for example, injectRemoteConfig sets
 * adsPreferences.
 */
package com.nordanor.smart.ai.ui;

import ads.AdsPreferences;

import db.Analytics;

import data.AppFlowData;

public final class MainActivityFieldInjector {
  public static void injectRemoteConfig(MainActivity instance, AdsPreferences field) {
    instance.adsPreferences = field;
  }

  public static void injectAnalytics(MainActivity instance, Analytics field) {
    instance.analytics = field;
  }

  public static void injectPreferences(MainActivity instance, AppFlowData field) {
    instance.appFlowData = field;
  }

  public static void injectExitDialog(MainActivity instance, ExitDialogHelper field) {
    instance.exitDialog = field;
  }
}
