package com.nordanor.smart.ai.ui;

import ads.RemoteConfigManager;

import db.Analytics;

import appdata.AppFlowData;

/**
 * Static setters that assign each dependency to its MainActivity field, overwriting any earlier
 * value.
 */
public final class MainActivityFieldInjector {
  public static void injectRemoteConfig(MainActivity instance, RemoteConfigManager field) {
    instance.remoteConfigManager = field;
  }

  public static void injectAnalytics(MainActivity instance, Analytics field) {
    instance.analyticsManager = field;
  }

  public static void injectPreferences(MainActivity instance, AppFlowData field) {
    instance.appFlowData = field;
  }

  public static void injectExitDialog(MainActivity instance, ExitDialogHelper field) {
    instance.exitDialogHelper = field;
  }
}
