package app.ads

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import z3.c_2
import z3.m_2

/**
 * Hides and stops the shimmer in both callbacks, so the placeholder ends whether the banner loads
 * or fails.
 */
class BannerCallback(private val layout: ShimmerFrameLayout?) : c_2() {

    override fun g(loadAdError: m_2) {
        super.g(loadAdError)
        layout?.visibility = View.GONE
        layout?.c(false)
    }

    override fun i() {
        super.i()
        layout?.visibility = View.GONE
        layout?.c(false)
    }
}
