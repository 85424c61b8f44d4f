/*
 * Tests image generation from Home through the final screen and what follows, against the rule's
 * AI server. The made image lands in the cache directory and shows with the watermark, and
 * failures return to Home with a message. Back is refused while waiting, a save stamps the mark
 * into the gallery once, and a share goes through a chooser. Preview, regenerate, edit, watermark
 * removal and the home and creations buttons move between screens. generate() launches Home, fills
 * the prompt, optionally overrides the model label and taps generate; finalScreen() then waits for
 * the result. Where a second message follows a first, the test waits for the first to leave,
 * because Material shows queued snackbars one at a time.
 */
package com.nordanor.smart.ai.ui.generate

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.nordanor.smart.ai.ui.home.HomeFragment
import androidx.test.core.app.ApplicationProvider
import app.generate.nav.FinalScreenFragmentArgs
import com.nordanor.athena.ai.R
import com.nordanor.smart.ai.AppRule
import com.nordanor.smart.ai.ui.generate.finals.FinalScreenFragment
import com.nordanor.smart.ai.ui.generate.finals.ImagePreviewFragment
import com.solnerex.db.pref.datastore.AppPreferenceImpl
import com.solnerex.db.pref.datastore.PreferencesKeys
import com.solnerex.gms.ui.PremiumActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GenerateAndResultTest {
    @get:Rule
    val app = AppRule()
    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun grantStorage() {
        // Granting READ_MEDIA_IMAGES before each test means the app finds the permission already
        // held.
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    private fun generate(prompt: String = "a cat on a roof", model: String? = null) {
        val binding = app.launchHome().binding!!
        binding.etPrompt.setText(prompt)
        // Writing the label directly chooses the model sent with the request; an unknown name
        // drives the failure path.
        model?.let { binding.tvModel.text = it }
        binding.btnGenerate.performClick()
    }

    private fun finalScreen(): FinalScreenFragment {
        app.waitFor("final screen") { app.currentDestination() == R.id.finalScreenFragment && app.fragment<FinalScreenFragment>().binding != null }
        return app.fragment()
    }

    private fun snackbar(textId: Int) = app.waitFor("message") { app.findText(app.activity.getString(textId)) != null }

    /** The next snackbar then shows on its own, not queued behind this one. */
    private fun snackbarGone(textId: Int) = app.waitFor("message gone") { app.findText(app.activity.getString(textId)) == null }

    /**
     * Counts the gallery rows and checks that each row's file lies under the app's Pictures
     * folder.
     */
    private fun galleryRows(): Int = application.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use { c ->
        var n = 0
        while (c.moveToNext()) { assertTrue(c.getString(0).contains("/Pictures/AI Athena/")); n++ }
        n
    }

    @Test
    fun generationOpensTheFinalScreenWithTheImage() {
        generate()
        val final = finalScreen()
        // The image path comes from the navigation arguments; it must be under the cache directory
        // and decode to the width 256.
        val path = FinalScreenFragmentArgs.fromBundle(final.requireArguments()).imageUrl
        assertTrue(path.startsWith(application.cacheDir.path))
        assertEquals(256, BitmapFactory.decodeFile(path).width)
        assertNotNull(final.binding!!.ivGeneratedImage.drawable)
        assertEquals(View.VISIBLE, final.binding!!.llWaterMark.visibility)
        // launchHome stored this flag as false, so it turns true only after the generation
        // finishes.
        app.waitFor("notification flag") { runBlocking { AppPreferenceImpl(application).getBoolean(PreferencesKeys.SHOW_NOTIFICATION_KEY, false).first() } }
    }

    @Test
    fun failedStatusAndUnreachableServerReturnWithAMessage() {
        generate(model = "No Such Model")
        snackbar(R.string.something_went_wrong)
        app.waitFor("back home") { app.currentDestination() == R.id.homeFragment }
        snackbarGone(R.string.something_went_wrong)
        // With the server stopped, the retry from Home cannot connect and must come back to Home
        // with the message again.
        app.server.stop()
        app.fragment<HomeFragment>().binding!!.btnGenerate.performClick()
        app.waitFor("back home again") { app.currentDestination() == R.id.homeFragment && app.findText(app.activity.getString(R.string.something_went_wrong)) != null }
    }

    @Test
    fun backWhileWaitingAsksToWaitAndFastProcessingOpensPremium() {
        app.launchHome()
        // as soon as the generate screen is up, and before its request can answer
        val host = app.activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment)!!
        var stayed = false
        // The callback sits on the nav host's child manager, where destinations live. It presses
        // back, records whether the screen stayed, then taps fast processing; false keeps it to
        // that manager's own fragments.
        host.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f !is GenerateScreenFragment) return
                app.activity.onBackPressedDispatcher.onBackPressed()
                stayed = app.currentDestination() == R.id.generateScreenFragment
                f.binding!!.lotteFastProcessing.performClick()
            }
        }, false)
        app.fragment<HomeFragment>().binding!!.apply { etPrompt.setText("a cat") }.btnGenerate.performClick()
        app.waitFor("premium screen") { shadowOf(app.activity).peekNextStartedActivity() != null }
        // stayed is set inside the callback, so it is checked only after the premium screen has
        // started.
        assertTrue(stayed)
        snackbar(R.string.please_wait)
        assertEquals(PremiumActivity::class.java.name, shadowOf(app.activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun saveStampsTheWatermarkIntoTheGalleryOnce() {
        generate()
        val final = finalScreen()
        // an image that can't be read any more: the loading dialog still goes away
        val made = File(FinalScreenFragmentArgs.fromBundle(final.requireArguments()).imageUrl)
        // Moving the image aside makes the save fail to read it; the gallery must stay empty.
        val aside = File(made.path + ".aside")
        assertTrue(made.renameTo(aside))
        final.binding!!.btnSave.performClick()
        app.waitFor("loading dialog gone") { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(0, galleryRows())
        // With the file back in place, the second save succeeds and adds exactly one row.
        assertTrue(aside.renameTo(made))
        final.binding!!.btnSave.performClick()
        snackbar(R.string.download_successfully)
        assertEquals(1, galleryRows())
        val saved = application.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        val image = BitmapFactory.decodeFile(saved)
        val mark = BitmapFactory.decodeResource(application.resources, R.drawable.ic_watermark)
        // A pixel of the watermark drawable must appear in the saved file at the position checked
        // here, so the mark is in the saved image itself.
        assertEquals(mark.getPixel(1, 1), image.getPixel(30 + 5, image.height - 150 + 5))
        snackbarGone(R.string.download_successfully)
        // A third save reports already_download and adds no row.
        final.binding!!.btnSave.performClick()
        snackbar(R.string.already_download)
        assertEquals(1, galleryRows())
    }

    @Test
    fun shareSendsTheSavedImageAndReportsAMissingApp() {
        generate()
        val final = finalScreen()
        final.binding!!.btnShare.performClick()
        // the image is saved off the main thread once the loading dialog is up; the share waits for the main thread
        val shown = ShadowDialog.getShownDialogs().size
        // Main-looper tasks run one at a time only until a new dialog shows, so the share's
        // follow-up on the main thread stays held while the background save runs.
        while (ShadowDialog.getShownDialogs().size == shown) shadowOf(Looper.getMainLooper()).runOneTask()
        val deadline = System.nanoTime() + 30_000_000_000L
        while (galleryRows() == 0 && System.nanoTime() < deadline) Thread.sleep(20)
        // After the row appears, 300 ms of real time with the looper not idled must start nothing,
        // showing that the chooser waits for the main thread.
        Thread.sleep(300)
        assertNull(shadowOf(application).peekNextStartedActivity())
        app.waitFor("chooser") { shadowOf(application).peekNextStartedActivity() != null }
        val chooser = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/*", send.type)
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream must be a content URI under the app's provider authority, not a file path.
        assertEquals("com.nordanor.athena.ai.provider", stream.authority)
        // From here startActivity fails for an intent nothing resolves, so the btnFacebook share
        // finds no app and reports it.
        shadowOf(application).checkActivities(true)
        final.binding!!.btnFacebook.performClick()
        snackbar(R.string.application_is_not_exist)
    }

    @Test
    fun previewShowsTheSavedImageAndBackReturns() {
        generate()
        finalScreen().binding!!.btnPreview.performClick()
        app.waitFor("preview") { app.currentDestination() == R.id.imagePreviewFragment && app.fragment<ImagePreviewFragment>().binding != null }
        val preview = app.fragment<ImagePreviewFragment>()
        // The preview must already hold a drawable, then fill the screen's width once laid out.
        assertNotNull(preview.binding!!.myImageView.drawable)
        // the preview fills the screen
        app.waitFor("picture laid out") { preview.binding!!.myImageView.run { width > 0 && height > 0 } }
        assertEquals(app.activity.window.decorView.width, preview.binding!!.root.rootView.width)
        preview.binding!!.lottePremium.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(app.activity).nextStartedActivity.component!!.className)
        preview.binding!!.ivBack.performClick()
        app.waitFor("final again") { app.currentDestination() == R.id.finalScreenFragment }
    }

    @Test
    fun regenerateMakesTheImageAgain() {
        generate()
        val first = finalScreen()
        first.binding!!.flBtnRegenerate.performClick()
        // A new FinalScreenFragment instance, not first, shows that regenerate produced and opened
        // a fresh result.
        app.waitFor("a new image") { app.currentDestination() == R.id.finalScreenFragment && app.fragment<FinalScreenFragment>() !== first && app.fragment<FinalScreenFragment>().binding != null }
    }

    @Test
    fun editPromptReturnsToTheForm() {
        generate("a dog")
        finalScreen().binding!!.flBtnEdit.performClick()
        // Edit asks in a dialog; its edit prompt button returns to Home.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnEditPrompt).performClick()
        app.waitFor("home") { app.currentDestination() == R.id.homeFragment }
    }

    @Test
    fun watermarkStaysWithoutARewardedAd() {
        generate()
        val final = finalScreen()
        final.binding!!.llWaterMark.performClick()
        // With no rewarded ad available, watching asks to try again and the watermark stays.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnWatchAd).performClick()
        snackbar(R.string.please_try_again)
        assertEquals(View.VISIBLE, final.binding!!.llWaterMark.visibility)
    }

    @Test
    fun homeAndCreationsButtons() {
        generate()
        finalScreen().binding!!.ivCreation.performClick()
        app.waitFor("creations") { app.currentDestination() == R.id.creationsFragment }
        // Back from creations returns to the final screen, which finalScreen() waits for before
        // the home button is tapped.
        app.activity.onBackPressedDispatcher.onBackPressed()
        finalScreen().binding!!.ivHome.performClick()
        app.waitFor("home") { app.currentDestination() == R.id.homeFragment }
    }
}
