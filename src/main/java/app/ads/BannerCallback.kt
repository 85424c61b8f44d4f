/*
 * Stops and hides the shimmer placeholder once a banner load finishes, whether it succeeded or
 * failed, without logging anything. A null layout makes both callbacks do nothing.
 */
package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

class BannerCallback(private val layout: ShimmerFrameLayout?) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        layout?.visibility = View.GONE
        layout?.stopShimmer()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        layout?.visibility = View.GONE
        layout?.stopShimmer()
    }
}
