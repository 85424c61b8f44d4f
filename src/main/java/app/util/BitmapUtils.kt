/*
 * Builds bitmaps from drawables, file paths and URLs, stamps a scaled watermark onto a bitmap, and
 * writes bitmaps to shared pictures storage. addWatermark copies the source through
 * toMutableBitmap when needed and resizes the mark with scaleBitmap. It then places the mark at a
 * pixel offset chosen for each axis by the two compute helpers. Saving branches on
 * VersionUtils.isQOrLater(): one path inserts a MediaStore row and streams PNG data into it, the
 * other writes a file directly and asks the media scanner to index it. Failures in watermarking
 * and decoding are logged under TAG and returned as null.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import app.version.VersionUtils
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

private const val TAG = "BitmapUtils"

/**
 * Adds a watermark to a bitmap using another bitmap.
 *
 * @param watermarkBitmap the watermark bitmap; it can be created from a drawable resource, e.g.
 * with BitmapFactory.decodeResource.
 * @param verticalPos vertical position of watermark.
 * @param horizontalPos horizontal position of watermark.
 * @param width the width of the watermark bitmap that suits your image (Optional, default value is
 * 360).
 * @param height the height of the watermark bitmap that suits your image (Optional, default value
 * is 120).
 * @param padding offset for vertical / horizontal position (Optional, default value is 30).

 * @return the output bitmap with the watermark, or null on failure.
 */

fun Bitmap.addWatermark(
    watermarkBitmap: Bitmap,
    verticalPos: WatermarkAlignment,
    horizontalPos: WatermarkAlignment,
    width: Int = 360,
    height: Int = 120,
    padding: Int = 30,
): Bitmap? {
    return try {
        // A Canvas can only draw onto a mutable bitmap. An immutable receiver is copied first, so
        // the caller's own bitmap is drawn on only when it is already mutable.
        val outputBitmap = toMutableBitmap(this)
        if (outputBitmap != null) {
            val scaledWatermark = watermarkBitmap.scaleBitmap(width, height)
            val canvas = Canvas(outputBitmap)
            if (scaledWatermark != null) {
                canvas.drawBitmap(
                    scaledWatermark,
                    computeHorizontalOffset(outputBitmap, scaledWatermark, padding, horizontalPos)
                        .toFloat(),
                    computeVerticalOffset(outputBitmap, scaledWatermark, padding, verticalPos)
                        .toFloat(),
                    null,
                )
            }
        }
        outputBitmap
    } catch (e: Throwable) {
        Log.e(TAG, "addWatermark: Exception ${e.message}")
        null
    }
}

fun toMutableBitmap(immutableBitmap: Bitmap): Bitmap? {
    // The copy call with isMutable set to true is what yields a mutable ARGB_8888 bitmap.
    return if (immutableBitmap.isMutable) immutableBitmap
    else Bitmap.createBitmap(immutableBitmap).copy(Bitmap.Config.ARGB_8888, true)
}

private fun computeVerticalOffset(
    container: Bitmap,
    watermark: Bitmap,
    padding: Int,
    alignment: WatermarkAlignment,
): Int = when (alignment) {
    // Example: with a container 1080 high, a mark 120 high and padding 30, BOTTOM gives 1080 - 150
    // = 930, so the mark ends 30 px above the edge. CENTER_VERTICAL gives 540 - 60 = 480 and
    // ignores padding. Any other alignment falls back to padding from the top.
    WatermarkAlignment.BOTTOM -> container.height - (watermark.height + padding)
    WatermarkAlignment.CENTER_VERTICAL -> container.height / 2 - watermark.height / 2
    else -> padding
}

private fun computeHorizontalOffset(
    container: Bitmap,
    watermark: Bitmap,
    padding: Int,
    alignment: WatermarkAlignment,
): Int = when (alignment) {
    // Example: with a container 1080 wide, a mark 360 wide and padding 30, RIGHT gives 690 and
    // CENTER_HORIZONTAL gives 540 - 180 = 360. Any other alignment sits padding pixels from the
    // left.
    WatermarkAlignment.RIGHT -> container.width - (watermark.width + padding)
    WatermarkAlignment.CENTER_HORIZONTAL -> container.width / 2 - watermark.width / 2
    else -> padding
}

fun Bitmap.scaleBitmap(width: Int, height: Int): Bitmap {
    // Each axis is scaled on its own, target over source, so the aspect ratio is not kept. For
    // example, 720x120 to 360x120 gives factors of 0.5 and 1.0.
    val scaleWidth = width.toFloat() / this.width
    val scaleHeight = height.toFloat() / this.height
    val matrix = Matrix()
    matrix.postScale(scaleWidth, scaleHeight)
    // Passing false for filter turns off bilinear filtering when the pixels are resampled.
    val scaledBitmap = Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, false)
    return scaledBitmap
}


fun Bitmap.saveBitmapToGallery(
    context: Context, name: String,
    mimeType: String = ".png",
    folderName: String = "AI Athena"
) : String {

    // The MediaStore branch uses RELATIVE_PATH to place the image under Pictures/folderName
    // through the content resolver.
    if (VersionUtils.isQOrLater()) {
        // Add meta data to file path.
        val resolver = context.contentResolver
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        // The stored MIME type is always PNG. The mimeType parameter only supplies the file name
        // suffix for the returned path.
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        contentValues.put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_PICTURES + File.separator + folderName
        )

        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        val outputStream = imageUri?.let { resolver.openOutputStream(it) }

        this.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream?.flush()
        outputStream?.close()

        // Retrieving the path
        val photoPath = Environment.getExternalStorageDirectory()
            .toString() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + folderName

        val file = File(photoPath)
        if (!file.exists()) {
            file.mkdir()
        }
        return File(photoPath, "$name$mimeType").absolutePath

    } else {

        // Retrieving the path
        val photoPath = Environment.getExternalStorageDirectory()
            .toString() + File.separator + Environment.DIRECTORY_PICTURES

        val file = File(photoPath)

        if (!file.exists()) {
            file.mkdir()
        }
        val image = File(photoPath, "$name$mimeType")
        val outputStream = FileOutputStream(image)
        this.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.flush()
        outputStream.close()

        // The scan lets gallery apps index the new file. It runs asynchronously with empty
        // callbacks, so the path is returned without waiting for it.
        MediaScannerConnection.scanFile(
            context, arrayOf(image.absolutePath),
            null,
            object :
                MediaScannerConnection.MediaScannerConnectionClient {
                override fun onMediaScannerConnected() {
                }

                override fun onScanCompleted(path: String?, uri: Uri?) {
                }
            })

        return image.absolutePath
    }
}

fun Drawable.drawableToBitmap(): Bitmap {
    val width = this.intrinsicWidth
    val height = this.intrinsicHeight
    // The bounds are saved and restored so that drawing at intrinsic size leaves the drawable's
    // layout elsewhere unchanged.
    val oldBounds = Rect(this.bounds)
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    this.setBounds(0, 0, width, height)
    val canvas = Canvas(output)

    this.draw(canvas)
    this.bounds = oldBounds
    return output
}

fun String.decodeFileToBitmap(): Bitmap? {
    return try {
        val options = BitmapFactory.Options().apply {
            // The first pass only fills outWidth and outHeight and returns null. The second pass
            // decodes the full-size pixels, because no sample size is set.
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(this, options)
        options.inJustDecodeBounds = false
        BitmapFactory.decodeFile(this, options)
    } catch (e: Throwable) {
        Log.d(TAG, "decodeFileToBitmap-> Exception: ")
        null
    }
}

fun URL.urlToBitmap(): Bitmap? {
    var urlConnection: HttpURLConnection? = null
    var bitmap : Bitmap? = null

    try {
        // The connection is wrapped by Firebase Performance so the request is recorded. The use
        // block closes the stream, finally always disconnects, and any exception leaves bitmap
        // null.
        urlConnection = FirebasePerfUrlConnection.instrument(openConnection()) as HttpURLConnection
        urlConnection.doInput = true
        urlConnection.connect()
        val input = urlConnection.inputStream
        bitmap = input.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        Log.e(TAG, "toBitmap: Exception-> $e")
        e.message
    } finally {
        urlConnection?.disconnect()
    }
    return bitmap
}
