package com.nordanor.smart.ai

import aiserver.AiServer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.nordanor.smart.ai.ui.MainActivity
import com.solnerex.db.network.NetworkModule
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.file.Paths

/**
 * Runs the app as Android would start it, against the AI server stand-in on this machine.
 */
class AppRule : ExternalResource() {
    lateinit var server: AiServer
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    override fun before() {
        server = AiServer.start(0, Paths.get(System.getProperty("ai.catalog")!!))
        System.setProperty(NetworkModule.BASE_URL_SETTING, server.baseUrl())
    }

    override fun after() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
        System.clearProperty(NetworkModule.BASE_URL_SETTING)
    }

    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /** Lets the main looper and the app's background work run until check holds. */
    fun waitFor(what: String, check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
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
