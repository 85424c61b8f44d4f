/*
 * Stand-in for the app's analytics (Firebase Analytics is not served here): each event goes to the log.
 */
package db

import android.content.Context
import android.util.Log

class Analytics(private val context: Context) {

    fun logEvent(action: String, label: String) {
        Log.d("Analytics", "$action: $label")
    }
}
