package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import android.util.Log

/**
 * The ad reference is dropped once shown, so a show call before dismissal triggers a reload.
 * Dismissal resets the counter to 1 and preloads the next ad.
 */
class InterstitialCallback(private val manager: AdManager) : FullScreenContentCallback() {


    override fun onAdDismissedFullScreenContent() {
        // Called when the ad is dismissed.
        Log.d(AdManager.TAG, "The ad was dismissed.")
        manager.analyticsManager.logEvent("dismissed", "interstitial_ad")
        manager.interstitialCounter = 1
        manager.loadInterstitialAd()

    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when the ad failed to show full screen content.
        Log.d(AdManager.TAG, "The ad failed to show.")
        manager.analyticsManager.logEvent("failed", "interstitial_ad")
    }

    override fun onAdShowedFullScreenContent() {
        // Called when the ad is showed.
        manager.analyticsManager.logEvent("showed", "interstitial_ad")
        manager.interstitialAd = null

        Log.d(AdManager.TAG, "The ad was shown.")
    }
}
