/*
 * Puts plain text on the system clipboard as the primary clip, under a label that defaults to
 * "Label".
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun Context.copyToClipboard(text: String, label: String = "Label") {
    val clipboard =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    val clip = ClipData.newPlainText(label, text)

    clipboard.setPrimaryClip(clip)
}
