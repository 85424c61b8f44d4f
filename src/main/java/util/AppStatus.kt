package util

/**
 * Whether the app is ready to offer its notification dialog.
 */
object AppStatus {
    fun isReady(): Boolean = true
}
