/*
 * Listens for native ad load results: on either outcome it stops and hides the shimmer
 * placeholder, and on failure it also logs a "failed" native_ad event through the manager's
 * analytics logger.
 */
package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

class NativeCallback(
    private val layout: ShimmerFrameLayout?,
    private val manager: AdManager
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        layout?.visibility = View.GONE
        layout?.stopShimmer()
        manager.analyticsManager.logEvent("failed", "native_ad")

        String.format(
            "domain: %s, code: %d, message: %s",
            loadAdError.domain,
            loadAdError.code,
            loadAdError.message
        )

    }

    /**
     * Only the shimmer is handled here; AdManager's forNativeAd block inserts the ad view.
     */
    override fun onAdLoaded() {
        layout?.visibility = View.GONE
        layout?.stopShimmer()
    }
}
