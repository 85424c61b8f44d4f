/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest), which is not served here: only the members the app calls.
 * Initialisation completes; every ad load fails with "no fill", so no ad is ever shown.
 */
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
