package utils

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import java.io.File

object FileUtils {
    private val IMAGE_EXTENSIONS = setOf("png", "jpg", "jpeg", "webp", "bmp")

    fun isImageFile(path: String): Boolean = File(path).extension.lowercase() in IMAGE_EXTENSIONS

    fun isGifFile(path: String): Boolean = File(path).extension.equals("gif", ignoreCase = true)

    fun getFileName(path: String): String = File(path).name

    /**
     * Deletes a MediaStore item. Returns 1 when it is deleted now; otherwise the system asks the
     * user through launcher (Android 11+, or Android 10 when the app doesn't own it) and 0 is
     * returned.
     */
    fun deleteFile(activity: Activity, launcher: ActivityResultLauncher<IntentSenderRequest>, uri: Uri): Int {
        val resolver = activity.contentResolver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val request = MediaStore.createDeleteRequest(resolver, listOf(uri))
            launcher.launch(IntentSenderRequest.Builder(request.intentSender).build())
            return 0
        }
        return try {
            if (resolver.delete(uri, null, null) > 0) 1 else 0
        } catch (e: SecurityException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                launcher.launch(IntentSenderRequest.Builder(e.userAction.actionIntent.intentSender).build())
            }
            0
        }
    }

    /** A path the image loader can read for a picked document: its file path, else the URI text. */
    fun getFilePath(context: Context?, uri: Uri?): String? {
        if (context == null || uri == null) return null
        if (uri.scheme == "file") return uri.path
        return try {
            val file = File(context.cacheDir, "picked_" + System.currentTimeMillis())
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            uri.toString()
        }
    }
}
