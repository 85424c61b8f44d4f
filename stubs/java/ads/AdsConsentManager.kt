/*
 * Stand-in for the app's ad-consent manager, which wraps Google's consent SDK (not served here):
 * consent is in place, so ads may be requested, and gathering consent ends with no error.
 */
package ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.FormError

class AdsConsentManager(private val context: Context) {

    fun canRequestAds(): Boolean = true

    fun gatherConsent(activity: Activity, debug: Boolean, onConsentGatheringCompleteListener: (FormError?) -> Unit) {
        onConsentGatheringCompleteListener(null)
    }
}
