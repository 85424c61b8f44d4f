package app.ads

import z3.y_2

/**
 * Registered in populateNativeAdView. Its only override just calls the base method.
 */
class VideoLifecycleCallback : y_2.a_2() {

    override fun a() {
        super.a()
    }
}
