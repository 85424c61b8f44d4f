package com.nordanor.smart.ai

import aiserver.AiServer
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.nordanor.athena.ai.R
import com.nordanor.smart.ai.ui.MainActivity
import com.nordanor.smart.ai.ui.home.HomeFragment
import com.solnerex.db.pref.datastore.AppPreferenceImpl
import com.solnerex.db.pref.datastore.PreferencesKeys
import kotlinx.coroutines.runBlocking
import mediastore.MediaStoreStandIn
import com.solnerex.db.network.NetworkModule
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.file.Paths
import java.time.Duration

/**
 * Runs the app as Android would start it, against the AI server stand-in on this machine.
 */
class AppRule : ExternalResource() {
    lateinit var server: AiServer
    lateinit var mediaStore: MediaStoreStandIn
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    override fun before() {
        mediaStore = MediaStoreStandIn.install()
        server = AiServer.start(0, Paths.get(System.getProperty("ai.catalog")!!))
        System.setProperty(NetworkModule.BASE_URL_SETTING, server.baseUrl())
    }

    private val others = mutableListOf<ActivityController<*>>()

    /** Starts another activity; like the main one it is destroyed after the test. */
    fun <T : Activity> start(activity: Class<T>): T = Robolectric.buildActivity(activity).setup().also { others += it }.get()

    override fun after() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        others.forEach { it.pause().stop().destroy() }
        // What the destroyed windows posted runs now: a snackbar still up clears Material's
        // process-wide snackbar queue, which the next test's snackbars would otherwise wait on.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        System.clearProperty(NetworkModule.BASE_URL_SETTING)
    }

    /** Stores a preference as the app's DataStore holds it, before or while the app runs. */
    fun storeBoolean(key: String, value: Boolean) = runBlocking {
        AppPreferenceImpl(ApplicationProvider.getApplicationContext()).setBoolean(key, value)
    }

    /** Starts the app and waits for Home; the onboarding tooltip is already done unless asked for. */
    fun launchHome(tooltip: Boolean = false, imageMade: Boolean = false): HomeFragment {
        storeBoolean(PreferencesKeys.TOOL_TIP_HOME_KEY, tooltip)
        storeBoolean(PreferencesKeys.SHOW_NOTIFICATION_KEY, imageMade)
        launch()
        waitFor("home") { currentDestination() == R.id.homeFragment && fragment<HomeFragment>().binding != null }
        return fragment()
    }

    /** The nav host's newest fragment: the screen, or the sheet or dialog shown over it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> fragment(): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment)!!
        return host.childFragmentManager.fragments.last() as T
    }

    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /** Lets the main looper (its clock too) and the app's background work run until check holds. */
    fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.nanoTime() + 30_000_000_000L
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun currentDestination(): Int? = activity.navController.currentDestination?.id

    fun findText(text: String, root: View = activity.window.decorView): TextView? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(text, root.getChildAt(i))?.let { return it }
        return null
    }
}
