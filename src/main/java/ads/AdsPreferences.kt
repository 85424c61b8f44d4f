/*
 * Reads and writes boolean flags in the private ads_preferences SharedPreferences file. putBoolean
 * uses apply(), so the new value is seen by reads at once while the disk write happens in the
 * background.
 */
package ads

import android.content.Context

/**
 * The synchronous ads-removal store ("remove_ads"), kept in SharedPreferences.
 */
class AdsPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("ads_preferences", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
