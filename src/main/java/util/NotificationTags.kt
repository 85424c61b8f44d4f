/*
 * Returns the same fixed tag string, notification_home, on every call.
 */
package util

object NotificationTags {
    fun homeTag(): String = "notification_home"
}
