/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest), which is not served here: only the members the app calls.
 * Initialisation completes; every ad load fails with "no fill", so no ad is ever shown.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
