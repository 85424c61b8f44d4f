/*
 * Static setters that assign each dependency directly to a PremiumActivity field, one setter per
 * field. They do no null checks, so each field holds whatever the caller passes. Writing the
 * fields directly requires them to be visible from this package.
 */
package com.solnerex.gms.ui;

import app.ads.AdManager;
import ads.AdsPreferences;

import billing.AppBillingClient;

import data.AppFlowData;

import db.Analytics;

public final class PremiumActivityFieldInjector {

    public static void injectAdManager(PremiumActivity premiumActivity, AdManager adManager) {
        premiumActivity.adManager = adManager;
    }

    public static void injectAnalytics(PremiumActivity premiumActivity, Analytics analytics) {
        premiumActivity.analytics = analytics;
    }

    public static void injectBillingClient(PremiumActivity premiumActivity, AppBillingClient appBillingClient) {
        premiumActivity.appBillingClient = appBillingClient;
    }

    public static void injectAppFlowData(PremiumActivity premiumActivity, AppFlowData appFlowData) {
        premiumActivity.appFlowData = appFlowData;
    }

    /**
     * An AdsPreferences argument is stored in the field named preferences.
     */
    public static void injectPreferences(PremiumActivity premiumActivity, AdsPreferences appPreferences) {
        premiumActivity.preferences = appPreferences;
    }

}
