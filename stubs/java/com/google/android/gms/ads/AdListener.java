/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdListener), which is not served here: only the members the app calls.
 * Initialisation completes; every ad load fails with "no fill", so no ad is ever shown.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
