/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads.initialization.OnInitializationCompleteListener), which is not served here: only the members the app calls.
 * Initialisation completes; every ad load fails with "no fill", so no ad is ever shown.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
