/*
 * Exercises the data layer against a local AiServer that serves a catalogue read from the
 * ai.catalog system property. Before each test the server starts and its base URL is placed in a
 * system property; only then are the Retrofit client and AIViewModel built. After each test the
 * server is stopped and the property cleared. The tests cover loading the catalogue, generating an
 * image for a known or unknown model, an unreachable server, reading preferences back and a
 * MediaStore paging load.
 */
package com.solnerex.db

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import aiserver.AiServer
import com.solnerex.db.network.NetworkModule
import com.solnerex.db.network.ai.AIRepository
import com.solnerex.db.network.ai.AIViewModel
import com.solnerex.db.network.ai.Result
import com.solnerex.db.network.ai.STATUS
import com.solnerex.db.network.ai.data.generate.ImageOutput
import com.solnerex.db.pref.datastore.AppPreferenceImpl
import com.solnerex.db.pref.datastore.PreferenceViewModel
import com.solnerex.db.pref.datastore.PreferencesKeys
import com.solnerex.db.room.MediaStorePagingSource
import com.solnerex.db.room.data.FileType
import mediastore.MediaStoreStandIn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import java.nio.file.Paths
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private lateinit var server: AiServer
    private lateinit var viewModel: AIViewModel

    @Before
    fun startServer() {
        // Port 0 asks for any free port. The !! fails at once when the catalogue path property is
        // missing.
        server = AiServer.start(0, Paths.get(System.getProperty("ai.catalog")!!))
        System.setProperty(NetworkModule.BASE_URL_SETTING, server.baseUrl())
        val network = NetworkModule()
        val retrofit = network.provideRetrofitAI(network.provideGson(), network.provideOkHttpClient())
        viewModel = AIViewModel(AIRepository(network.provideAIApiService(retrofit)))
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(NetworkModule.BASE_URL_SETTING)
    }

    /**
     * Collects the whole flow. The first emission must be Loading; the last is cast to Success, so
     * an Error result fails with a ClassCastException.
     */
    private fun generate(model: String): ImageOutput = runBlocking {
        val results = viewModel.generateImage(model, "Neon", "a cat, dark", "text-to-image").toList()
        assertEquals(Result.Loading, results.first())
        (results.last() as Result.Success).data
    }

    @Test
    fun loadsTheCatalogue() = runBlocking {
        val home = (viewModel.getHomeData().toList().last() as Result.Success).data
        assertEquals(listOf("Athena XL", "Anime Dream", "Fantasy Realm"), home.models.map { it.model })
        assertEquals(4, home.styles.size)
        assertEquals(listOf("golden hour", "soft light", "studio lighting"), home.keywords[0].prompts)
        assertEquals("Anime Dream", home.inspiration[1].modelId)
        // The inspiration's image URL must download and decode as an image.
        assertNotNull(ImageIO.read(URL(home.inspiration[0].imgUrl)))
        assertEquals(4, home.suggestedPrompts.size)
    }

    @Test
    fun generatesAnImageThatDownloads() {
        val output = generate("Athena XL")
        assertEquals(STATUS.Success.value, output.status)
        val image = ImageIO.read(URL(output.output))
        assertEquals(256, image.width)
    }

    @Test
    fun unknownModelFails() {
        // An unknown model still yields a Success result whose output carries the Failed status
        // and a message naming the model.
        val output = generate("No Such Model")
        assertEquals(STATUS.Failed.value, output.status)
        assertTrue(output.messege!!.contains("No Such Model"))
    }

    @Test
    fun unreachableServerGivesError() = runBlocking {
        // The server is stopped before the request, so the flow ends in Result.Error.
        server.stop()
        assertTrue(viewModel.getHomeData().toList().last() is Result.Error)
    }

    private fun <T> LiveData<T>.await(expected: T): T? {
        // Without an observer the LiveData stays inactive and may never receive a value. This
        // observer is never removed.
        observeForever { }
        // Polls for up to 30 seconds, running the main looper each round. On timeout it returns
        // the current value, so the assertion reports what was actually read.
        val deadline = System.nanoTime() + 30_000_000_000L
        while (value != expected && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value
    }

    @Test
    fun preferencesReadBack() {
        val prefs = PreferenceViewModel(AppPreferenceImpl(ApplicationProvider.getApplicationContext()))
        // Two rounds: false with 2, then true with 1. The default passed to the read is !flag, so
        // only a stored value can satisfy the check.
        for ((flag, mode) in listOf(false to 2, true to 1)) {
            prefs.setBoolean(PreferencesKeys.TOOL_TIP_HOME_KEY, flag)
            prefs.setInt(PreferencesKeys.NIGHT_MODE_KEY, mode)
            assertEquals(flag, prefs.getBoolean(PreferencesKeys.TOOL_TIP_HOME_KEY, !flag).await(flag))
            assertEquals(mode, prefs.getInt(PreferencesKeys.NIGHT_MODE_KEY, 0).await(mode))
        }
    }

    @Test
    fun pagingSourceMovesFromImagesToVideos() = runBlocking {
        MediaStoreStandIn.install()
        val source = MediaStorePagingSource(ApplicationProvider.getApplicationContext())
        source.setupQuery(FileType.IMAGES)
        source.setupQuery(FileType.VIDEOS)
        // A refresh with no key and a load size of 15 loads the first page after the query is
        // switched from images to videos.
        val result = source.load(PagingSource.LoadParams.Refresh(null, 15, false))
        assertTrue("$result", result is PagingSource.LoadResult.Page)
    }
}
