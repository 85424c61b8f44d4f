/*
 * Robolectric tests cover the ad manager with ads removed and with a failing rewarded load, and
 * addWatermark placement. They also cover ImageSaver's temporary PNG and how AdsPreferences stores
 * the remove_ads flag. Each test gets one resumed activity, torn down in destroy. adManager stores
 * remove_ads before building the manager through ServiceModule and calling init. idle runs the
 * main looper's queued work so posted callbacks finish before asserting.
 */
package app.ads

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import ads.AdsPreferences
import app.di.ServiceModule
import app.image.ImageSaver
import app.util.WatermarkAlignment
import app.util.addWatermark
import com.facebook.shimmer.ShimmerFrameLayout
import com.nordanor.athena.ai.R
import config.RemoteConfigs
import db.Analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdsAndHelpersTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity = controller.get().apply { setTheme(R.style.NoActionBarTheme) }

    @After
    fun destroy() {
        controller.pause().stop().destroy()
    }

    private fun adManager(removeAds: Boolean): AdManager {
        val preferences = AdsPreferences(activity).apply { putBoolean("remove_ads", removeAds) }
        return ServiceModule().provideAdManager(activity, preferences, Analytics(activity), RemoteConfigs()).apply { init() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun removedAdsShowAndLoadNothing() {
        val ads = adManager(removeAds = true)
        val frame = FrameLayout(activity)
        val shimmer = ShimmerFrameLayout(activity)
        ads.showBannerAd(activity, frame, shimmer)
        ads.showNativeAd(frame, activity.layoutInflater, R.layout.ad_medium, shimmer)
        ads.loadRewardedAd(activity)
        idle()
        assertEquals(0, frame.childCount)
        assertEquals(View.GONE, shimmer.visibility)
        assertTrue(ads.isRewardedAdIdle())
        var result: Pair<Boolean, Boolean>? = null
        // The callback fires before any idle, so with ads removed it is called at once with showed
        // and earned both true.
        ads.showRewardedAd(activity) { showed, earned -> result = showed to earned }
        assertEquals(true to true, result)
    }

    @Test
    fun failedRewardedAdStillLetsTheGenerationGoAhead() {
        val ads = adManager(removeAds = false)
        ads.loadRewardedAd(activity)
        assertTrue(!ads.isRewardedAdIdle())
        var result: Pair<Boolean, Boolean>? = null
        // Showing while the load is still pending answers false and false at once, without waiting
        // for the load.
        ads.showRewardedAd(activity) { showed, earned -> result = showed to earned }
        assertEquals(false to false, result)
        idle()
        // the load failed with no fill: the manager is idle again and can retry
        assertTrue(ads.isRewardedAdIdle())
        val shimmer = ShimmerFrameLayout(activity)
        ads.showBannerAd(activity, FrameLayout(activity), shimmer)
        idle()
        // A banner whose load fails also ends with its shimmer hidden.
        assertEquals(View.GONE, shimmer.visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun watermarkGoesWhereTheAlignmentSays() {
        // A local function, so each placement draws on its own white 1000 by 800 image.
        fun image() = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val mark = Bitmap.createBitmap(36, 12, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val bottomLeft = image().addWatermark(mark, WatermarkAlignment.BOTTOM, WatermarkAlignment.LEFT)!!
        // The red and white probes put the mark's left edge between x 25 and 35. It covers at
        // least x 35 to 385 and y 655 to 765, far more than its 36 by 12 bitmap.
        assertEquals(Color.RED, bottomLeft.getPixel(35, 800 - 150 + 5))
        assertEquals(Color.RED, bottomLeft.getPixel(30 + 355, 800 - 30 - 5))
        assertEquals(Color.WHITE, bottomLeft.getPixel(25, 800 - 150 + 5))
        assertEquals(Color.WHITE, bottomLeft.getPixel(35, 5))
        val topRight = image().addWatermark(mark, WatermarkAlignment.TOP, WatermarkAlignment.RIGHT)!!
        // Top-right: red 35 px in from the right and top edges, and nothing in the bottom-left
        // spot.
        assertEquals(Color.RED, topRight.getPixel(1000 - 30 - 5, 35))
        assertEquals(Color.WHITE, topRight.getPixel(35, 800 - 150 + 5))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun temporaryImageIsAPngThatDecodesBack() {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val path = ImageSaver.saveImageTemporary(bitmap, activity)!!
        assertTrue(File(path).name.endsWith(".png"))
        val decoded = BitmapFactory.decodeFile(path)
        assertEquals(64, decoded.width)
        assertEquals(Color.BLUE, decoded.getPixel(10, 10))
    }

    @Test
    fun adsRemovalIsStored() {
        // Each call builds a new AdsPreferences and reads with a default opposite to the expected
        // value, so the asserts pass only if the flag was really stored.
        AdsPreferences(activity).putBoolean("remove_ads", true)
        assertTrue(AdsPreferences(activity).getBoolean("remove_ads", false))
        AdsPreferences(activity).putBoolean("remove_ads", false)
        assertTrue(!AdsPreferences(activity).getBoolean("remove_ads", true))
    }
}
