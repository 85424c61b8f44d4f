package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.ImageView
import app.common.CoroutineLauncher
import com.nordanor.athena.ai.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Loads an image from an http(s) URL or a file path into an ImageView, off the main thread; the
 * placeholder shows until it arrives, and stays when it can't be loaded.
 */
object ImageLoader {

    @JvmOverloads
    fun loadImage(context: Context, imageView: ImageView, url: String?, placeholder: Int = R.drawable.ic_placeholder) {
        imageView.setImageResource(placeholder)
        imageView.tag = url
        if (url.isNullOrEmpty()) return
        CoroutineLauncher.launchMain {
            val bitmap = withContext(Dispatchers.IO) { decode(url) }
            if (bitmap != null && imageView.tag == url) imageView.setImageBitmap(bitmap)
        }
    }

    private fun decode(url: String): Bitmap? = try {
        if (url.startsWith("http")) URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        else BitmapFactory.decodeFile(url)
    } catch (e: Exception) {
        Log.e("ImageLoader", "loadImage: $url -> $e")
        null
    }
}
