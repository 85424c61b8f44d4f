/*
 * Starts the app under Robolectric through AppRule and checks startup. The injected application
 * answers its billing restore as unpaid, and MainActivity lands on Home with the first model and
 * the inspirations loaded. A stored night mode is applied only on the main thread, and with the
 * server stopped the start screen stays up with an error message. Every check polls through the
 * rule's waitFor, which idles the main looper between tries, so work posted there runs only while
 * a wait is in progress.
 */
package com.nordanor.smart.ai

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.FragmentHomeBinding
import com.nordanor.athena.ai.R
import com.nordanor.smart.ai.di.App
import com.nordanor.smart.ai.ui.home.HomeFragment
import com.solnerex.db.pref.datastore.AppPreferenceImpl
import com.solnerex.db.pref.datastore.PreferencesKeys
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val app = AppRule()

    /**
     * Goes through the nav host's primary navigation fragment and casts it to HomeFragment, so
     * callers use it only after waiting for Home to be the current destination.
     */
    private fun homeBinding(): FragmentHomeBinding {
        val host = app.activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment)!!
        return (host.childFragmentManager.primaryNavigationFragment as HomeFragment).binding!!
    }

    @Test
    fun startLoadsTheCatalogueAndOpensHome() {
        val application = ApplicationProvider.getApplicationContext<App>()
        // the application was created from the manifest and injected
        assertNotNull(application.appBillingClient)
        // the billing restore ran and answered unpaid
        app.waitFor("billing restore") { application.currentSubscription == null && !application.preferences.getBoolean("remove_ads", true) }

        // The launch comes only after the restore check, so the activity starts with billing
        // already answered.
        val activity = app.launch()
        assertTrue(activity.findViewById<View>(R.id.drawerLayout) is DrawerLayout)
        app.waitFor("home") { app.currentDestination() == R.id.homeFragment }
        // Both values come from the catalogue that the rule's server loads from the ai.catalog
        // path, so they change if that catalogue changes.
        app.waitFor("the first model") { homeBinding().tvModel.text.toString() == "Athena XL" }
        app.waitFor("the inspirations") { (homeBinding().rvStyle.adapter?.itemCount ?: 0) == 4 }
    }

    @Test
    fun storedNightModeIsAppliedAtStart() {
        // App.onCreate collected the stored value; a new value is applied as it is stored
        val application = ApplicationProvider.getApplicationContext<App>()
        app.launch()
        // Both modes are stored in turn, so at least one of them differs from the mode in force
        // before, whatever the default was.
        for (mode in listOf(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES)) {
            val before = AppCompatDelegate.getDefaultNightMode()
            runBlocking { AppPreferenceImpl(application).setInt(PreferencesKeys.NIGHT_MODE_KEY, mode) }
            // applied on the main thread, as it recreates the open activity: real time alone leaves it
            Thread.sleep(600)
            // The main looper is not idled during the sleep, so the mode must still be the old
            // one; waitFor then idles it until the new mode shows.
            assertEquals(before, AppCompatDelegate.getDefaultNightMode())
            app.waitFor("night mode $mode") { AppCompatDelegate.getDefaultNightMode() == mode }
        }
    }

    @Test
    fun startStaysWithAMessageWhenTheServerIsDown() {
        // With the server stopped before launch, the app's first request fails.
        app.server.stop()
        app.launch()
        app.waitFor("the error message") { app.findText(app.activity.getString(R.string.something_went_wrong)) != null }
        // The app must stay on the start destination and not finish.
        assertEquals(R.id.startFragment, app.currentDestination())
        assertFalse(app.activity.isFinishing)
    }
}
