package app.ads

import android.util.Log
import z3.a_2
import z3.l_2

/**
 * The ad reference is dropped once shown, so a show call before dismissal triggers a reload.
 * Dismissal resets the counter to 1 and preloads the next ad.
 */
class InterstitialCallback(private val manager: AdManager) : l_2() {


    override fun b() {
        // Called when the ad is dismissed.
        Log.d(AdManager.TAG, "The ad was dismissed.")
        manager.analyticsManager.logEvent("dismissed", "interstitial_ad")
        manager.interstitialCounter = 1
        manager.loadInterstitialAd()

    }

    override fun c(adError: a_2) {
        // Called when the ad failed to show full screen content.
        Log.d(AdManager.TAG, "The ad failed to show.")
        manager.analyticsManager.logEvent("failed", "interstitial_ad")
    }

    override fun e() {
        // Called when the ad is showed.
        manager.analyticsManager.logEvent("showed", "interstitial_ad")
        manager.interstitialAd = null

        Log.d(AdManager.TAG, "The ad was shown.")
    }
}
