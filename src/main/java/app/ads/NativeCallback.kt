package app.ads

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import z3.c_2
import z3.m_2

/**
 * Stops the shimmer in both callbacks and logs failures as "native_ad". Loaded ads are handled by
 * the listener in showNativeAd.
 */
class NativeCallback(
    private val layout: ShimmerFrameLayout?,
    private val manager: AdManager
) : c_2() {

    override fun g(loadAdError: m_2) {
        layout?.visibility = View.GONE
        layout?.c(false)
        manager.analyticsManager.logEvent("failed", "native_ad")

        String.format(
            "domain: %s, code: %d, message: %s",
            loadAdError.b(),
            loadAdError.a(),
            loadAdError.c()
        )

    }

    override fun i() {
        layout?.visibility = View.GONE
        layout?.c(false)
    }
}
