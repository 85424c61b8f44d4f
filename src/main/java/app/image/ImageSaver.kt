package app.image

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import java.io.File
import java.io.FileOutputStream

/**
 * Keeps a generated image in the app's cache until the user saves it.
 */
object ImageSaver {

    /** Writes the bitmap as a PNG and returns its absolute path, or null when it can't. */
    fun saveImageTemporary(bitmap: Bitmap, context: Context): String? = try {
        val file = File(context.cacheDir, "generated_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.absolutePath
    } catch (e: Exception) {
        Log.e("ImageSaver", "saveImageTemporary: $e")
        null
    }
}
