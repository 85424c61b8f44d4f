/*
 * Reports whether the running Android release is at or above API levels Q and M.
 */
package app.version

import android.os.Build

object VersionUtils {
    @JvmStatic
    fun isQOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun useImmutableFlag(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
