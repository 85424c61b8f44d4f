/*
 * Tests the creations gallery against images written through the app's own saveBitmapToGallery
 * into the MediaStore that the rule installs. The tests cover an empty gallery, saved images
 * listed newest first, the viewer stepping through the list and opening the premium screen, and a
 * delete confirmed as on Android 11+ that reloads the list. The helpers are called in order:
 * saveThree before openGallery so the list loads with the images, then items or openViewer. NATIVE
 * graphics mode makes the bitmaps real pixels that can be encoded and saved.
 */
package com.nordanor.smart.ai.ui.creations

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.util.saveBitmapToGallery
import com.nordanor.athena.ai.R
import com.nordanor.smart.ai.AppRule
import com.solnerex.db.room.data.FilesData
import com.solnerex.gms.ui.PremiumActivity
import media.MediaAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreationsTest {
    @get:Rule
    val app = AppRule()

    /** Three images saved through the app's own save path, a second apart, oldest first. */
    private fun saveThree(): List<String> = listOf(Color.RED, Color.GREEN, Color.BLUE).mapIndexed { i, color ->
        if (i > 0) Thread.sleep(1100)
        // Each image gets its own colour and the name creation0 to creation2. The sleep puts each
        // save in a later second, and the returned paths are in save order, so reversing them
        // gives the expected newest-first list.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .saveBitmapToGallery(ApplicationProvider.getApplicationContext(), "creation$i")
    }

    /**
     * Home is launched first, with the tooltip already done, then navigation goes straight to the
     * gallery; waiting for the binding ensures its views exist before callers read them.
     */
    private fun openGallery(): CreationsFragment {
        app.launchHome()
        app.activity.navController.navigate(R.id.creationsFragment)
        app.waitFor("gallery") { app.currentDestination() == R.id.creationsFragment && app.fragment<CreationsFragment>().binding != null }
        return app.fragment()
    }

    /**
     * Reads what the adapter holds right now, so callers poll it inside waitFor until the expected
     * count has loaded.
     */
    private fun items(gallery: CreationsFragment): List<FilesData> =
        (gallery.binding!!.rvMedia.adapter as MediaAdapter).snapshot().items

    /**
     * A row's holder exists only after the list has laid it out, so the helper waits for it before
     * tapping and then waits for the viewer's binding.
     */
    private fun openViewer(gallery: CreationsFragment, position: Int): CreationsViewFragment {
        val rv = gallery.binding!!.rvMedia
        app.waitFor("rows") { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        app.waitFor("viewer") { app.currentDestination() == R.id.creationsViewFragment && app.fragment<CreationsViewFragment>().binding != null }
        return app.fragment()
    }

    @Test
    fun emptyGalleryShowsTheEmptyView() {
        val gallery = openGallery()
        app.waitFor("empty view") { gallery.binding!!.llEmpty.visibility == View.VISIBLE }
    }

    @Test
    fun galleryListsSavedImagesNewestFirst() {
        val paths = saveThree()
        val gallery = openGallery()
        app.waitFor("three images") { items(gallery).size == 3 }
        // Saved in order 0, 1, 2, the gallery must list 2, 1, 0.
        assertEquals(paths.reversed(), items(gallery).map { it.filePath })
        assertEquals(View.GONE, gallery.binding!!.llEmpty.visibility)
    }

    @Test
    fun viewerMovesThroughTheListAndBackReturns() {
        saveThree()
        val gallery = openGallery()
        app.waitFor("three images") { items(gallery).size == 3 }
        // Position 0 is the newest image, the first of three.
        val viewer = openViewer(gallery, 0).binding!!
        // the viewer fills the screen
        app.waitFor("picture laid out") { viewer.myImageView.run { width > 0 && height > 0 } }
        assertEquals(app.activity.window.decorView.width, viewer.root.rootView.width)
        // On the first of three items only next shows; after one next both show; after a second
        // next, on the last item, only previous shows.
        assertFalse(viewer.flBtnPrevious.isShown)
        assertTrue(viewer.flBtnNext.isShown)
        viewer.flBtnNext.performClick()
        assertTrue(viewer.flBtnPrevious.isShown && viewer.flBtnNext.isShown)
        viewer.flBtnNext.performClick()
        assertFalse(viewer.flBtnNext.isShown)
        viewer.flBtnPrevious.performClick()
        assertTrue(viewer.flBtnNext.isShown)
        viewer.lottePremium.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(app.activity).nextStartedActivity.component!!.className)
        viewer.ivBack.performClick()
        app.waitFor("gallery again") { app.currentDestination() == R.id.creationsFragment }
    }

    @Test
    fun deleteRemovesTheImageAndTheGalleryReloads() {
        val paths = saveThree()
        val gallery = openGallery()
        app.waitFor("three images") { items(gallery).size == 3 }
        val viewer = openViewer(gallery, 1)
        // Delete is tapped on position 1, the middle image, which is paths[1].
        viewer.binding!!.ivDelete.performClick()
        // Android 11+: the system asks the user; the user allows it
        val request = shadowOf(app.activity).lastIntentSenderRequest
        app.mediaStore.confirmDeleteRequest()
        app.activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)
        // The confirmation is searched for in the viewer's own dialog window, because the viewer's
        // views live there and not under the activity's window.
        app.waitFor("deleted") { app.findText(app.activity.getString(R.string.file_delete), viewer.dialog!!.window!!.decorView) != null }
        viewer.binding!!.ivBack.performClick()
        app.waitFor("reloaded gallery") { app.currentDestination() == R.id.creationsFragment && items(gallery).size == 2 }
        // With the middle image gone, newest first leaves paths[2] then paths[0].
        assertEquals(listOf(paths[2], paths[0]), items(gallery).map { it.filePath })
        // The store itself is queried too, so the image must be gone from it and not only from the
        // list.
        val left = ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver
            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count }
        assertEquals(2, left)
    }
}
