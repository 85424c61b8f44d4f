/*
 * Video callback that only defers to the default end-of-video handling.
 */
package app.ads

import com.google.android.gms.ads.VideoController

class VideoLifecycleCallback : VideoController.VideoLifecycleCallbacks() {

    override fun onVideoEnd() {
        super.onVideoEnd()
    }
}
