/*
 * Covers the screens and actions around Home: the drawer and its links, the premium entries, the
 * dark mode switch, settings, back handling, the REFRESH_MAIN restart, and the premium screen's
 * plans and purchase. Most tests launch Home through AppRule, open the drawer with openDrawer, tap
 * an entry and then read the started intent back from the application's shadow.
 * nextStartedActivity removes the intent it returns, so successive reads walk through started
 * activities in order. The last two tests drive a PremiumActivity that the rule starts, and the
 * paid case sets the shared AppBillingClient.paid flag only for its own run.
 */
package com.nordanor.smart.ai.ui.drawer

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.test.core.app.ApplicationProvider
import ads.AdsPreferences
import billing.AppBillingClient
import com.nordanor.athena.ai.R
import com.nordanor.smart.ai.AppRule
import com.nordanor.smart.ai.ui.MainActivity
import com.nordanor.smart.ai.ui.settings.SettingsFragment
import com.solnerex.db.pref.datastore.AppPreferenceImpl
import com.solnerex.db.pref.datastore.PreferencesKeys
import com.solnerex.gms.ui.PremiumActivity
import databinding.ActivityPremiumBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AroundHomeTest {
    @get:Rule
    val app = AppRule()
    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The drawer comes from the activity's binding, so it is read fresh after each launch.
     */
    private fun drawer() = app.activity.binding!!.drawerLayout

    private fun openDrawer() {
        // Opens through Home's drawer icon, so Home must be the current screen when this is
        // called.
        app.fragment<com.nordanor.smart.ai.ui.home.HomeFragment>().binding!!.ivDrawer.performClick()
        // each frame moves the drawer's slide on
        app.waitFor("drawer open") { drawer().computeScroll(); drawer().isDrawerOpen(GravityCompat.START) }
    }

    /** The links are started half a second after the tap. */
    private fun started(): Intent {
        // Idling 600 ms of looper time lets the delayed start run; the read then removes that
        // intent, so the next call sees the following one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return shadowOf(application).nextStartedActivity
    }

    /**
     * Fixes the screen at a phone's size in dp, so the layout checks below do not depend on
     * Robolectric's default screen.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun drawerIconOpensTheDrawer() {
        app.launchHome()
        assertFalse(drawer().isDrawerOpen(GravityCompat.START))
        openDrawer()
        // on a phone's screen the panel is the window's height, with all its rows on screen
        val panel = app.activity.findViewById<View>(R.id.navView)
        // The panel is waited for until its height matches the drawer, as layout may not be done
        // when the drawer reports open.
        app.waitFor("panel laid out") { panel.height == drawer().height }
        val rows = app.activity.binding!!.navView.llTop
        // getGlobalVisibleRect returns false for a view with no part on screen, so every row must
        // be at least partly visible.
        for (i in 0 until rows.childCount) assertTrue(rows.getChildAt(i).getGlobalVisibleRect(Rect()))
    }

    @Test
    fun drawerLinksStartTheirIntentsAndCloseTheDrawer() {
        app.launchHome()
        val nav = app.activity.binding!!.navView
        // Pairs each drawer row with the exact data string its view intent must carry.
        val expected = listOf(
            nav.clRateUs to "https://t.me/ExampleChannel/com.nordanor.athena.ai",
            nav.clMore to "market://developer?id=DEVELOPER_ID",
            nav.clPrivacy to "https://www.vendor.example/ai-privacypolicy-html",
            nav.clTerms to "https://www.vendor.example/terms-and-conditions",
        )
        // Each pass reopens the drawer and then waits for it to close, since these rows close it
        // after the tap.
        for ((item, url) in expected) {
            openDrawer()
            item.performClick()
            val intent = started()
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
            app.waitFor("drawer closed") { drawer().computeScroll(); !drawer().isDrawerVisible(GravityCompat.START) }
        }
        openDrawer()
        // Unlike the four rows above, the community guidelines link leaves the drawer open.
        nav.clCommunityGuidelines.performClick()
        assertEquals("https://www.vendor.example/communityguidelines-html", started().dataString)
        assertTrue(drawer().isDrawerOpen(GravityCompat.START))
        nav.clShare.performClick()
        // Share wraps its send intent in a chooser; the text carries the install message and the
        // package name.
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Install this App \n com.nordanor.athena.ai", send.getStringExtra(Intent.EXTRA_TEXT))
        // with no app for the link, rate us falls back to the system's chooser
        shadowOf(application).checkActivities(true)
        shadowOf(application.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "ChooserActivity" } })
        openDrawer()
        nav.clRateUs.performClick()
        assertEquals(Intent.ACTION_CHOOSER, started().action)
    }

    @Test
    fun premiumEntriesAndCreationsBehindThePremiumCheck() {
        val home = app.launchHome().binding!!
        home.lottePremium.performClick()
        // Home's premium icon starts the screen at once, while the drawer button is waited for
        // before its intent is read.
        assertEquals(PremiumActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
        openDrawer()
        app.activity.binding!!.navView.btnPremium.performClick()
        app.waitFor("premium from the drawer") { shadowOf(application).peekNextStartedActivity() != null }
        assertEquals(PremiumActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
        // unpaid: the creations item shows the premium screen and stays where it is
        openDrawer()
        app.activity.binding!!.navView.clCreations.performClick()
        // The premium screen is checked first, then the destination, to show that the tap did not
        // navigate.
        assertEquals(PremiumActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
        assertEquals(R.id.homeFragment, app.currentDestination())
    }

    @Test
    fun darkModeSwitchStoresAndAppliesTheMode() {
        app.launchHome()
        openDrawer()
        val switch = app.activity.binding!!.navView.switchDarkMode
        // The target mode is the opposite of the switch's current state: an unchecked switch leads
        // to MODE_NIGHT_YES. The assertNotEquals below ensures the tap really changes the mode, so
        // the later wait cannot pass without it.
        val checked = !switch.isChecked
        val mode = if (checked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        val before = AppCompatDelegate.getDefaultNightMode()
        assertNotEquals(mode, before)
        switch.performClick()
        // the mode is set on the main thread: real time alone leaves it as it was
        Thread.sleep(600)
        assertEquals(before, AppCompatDelegate.getDefaultNightMode())
        // Each poll idles a further 50 ms and needs both the applied mode and the value stored
        // under NIGHT_MODE_KEY. The stored value is the flow's first emission, with 0 as the
        // default.
        app.waitFor("mode applied") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            AppCompatDelegate.getDefaultNightMode() == mode &&
                runBlocking { AppPreferenceImpl(application).getInt(PreferencesKeys.NIGHT_MODE_KEY, 0).first() } == mode
        }
    }

    @Test
    fun settingsScreenLinksVersionPremiumAndBack() {
        app.launchHome().binding!!.ivSettings.performClick()
        app.waitFor("settings") { app.currentDestination() == R.id.settingsFragment && app.fragment<SettingsFragment>().binding != null }
        val settings = app.fragment<SettingsFragment>().binding!!
        // The version label must match this text exactly.
        assertEquals("Version 1.1.0", settings.tvVersionName.text.toString())
        // Each settings link is read through started(), so any delay after the tap is covered by
        // its 600 ms idle.
        settings.clTerms.performClick()
        assertEquals("https://www.company.example/terms-and-conditions", started().dataString)
        settings.clRateUs.performClick()
        assertEquals(Intent.ACTION_VIEW, started().action)
        settings.clBtnPremium.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
        // Close returns to Home rather than leaving the activity.
        settings.ivClose.performClick()
        app.waitFor("home") { app.currentDestination() == R.id.homeFragment }
    }

    @Test
    fun backOnHomeAsksBeforeExitingAndElsewherePops() {
        val home = app.launchHome().binding!!
        home.ivSettings.performClick()
        app.waitFor("settings") { app.currentDestination() == R.id.settingsFragment }
        // Back from Settings only pops to Home; the next back press on Home opens the exit dialog
        // instead.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitFor("home") { app.currentDestination() == R.id.homeFragment }
        app.activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // No must dismiss the dialog and keep the activity; Yes, on a fresh dialog from the next
        // back press, finishes it.
        dialog.findViewById<View>(R.id.btnNo).performClick()
        assertFalse(dialog.isShowing || app.activity.isFinishing)
        app.activity.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        assertTrue(app.activity.isFinishing)
    }

    @Test
    fun refreshMainRestartsTheScreen() {
        app.launchHome()
        // REFRESH_MAIN makes MainActivity finish and start itself again; the new instance is seen
        // only as a started intent, since Robolectric does not launch it.
        app.activity.appFlowData.post(bundleOf("REFRESH_MAIN" to true))
        app.waitFor("restart") { app.activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }

    /**
     * Starting through the rule means this activity is destroyed with the main one after the test.
     */
    private fun premiumScreen(): PremiumActivity = app.start(PremiumActivity::class.java)

    private fun premiumBinding(premium: PremiumActivity): ActivityPremiumBinding {
        // The weekly price reading $1.99 marks that the plan prices have arrived from billing.
        app.waitFor("prices") { premium.binding!!.tvWeeklyPrice.text.toString() == "$1.99" }
        return premium.binding!!
    }

    @Test
    fun premiumScreenListsPlansAndThePurchaseEndsUnpaid() {
        app.launchHome()
        val premium = premiumScreen()
        val binding = premiumBinding(premium)
        // The four plans must show in the order weekly, monthly, quarterly, yearly.
        assertEquals(listOf("$1.99", "$4.99", "$11.99", "$29.99"),
            listOf(binding.tvWeeklyPrice, binding.tvMonthlyPrice, binding.tvQuarterlyPrice, binding.tvYearlyPrice).map { it.text.toString() })
        // Choosing yearly shows its discount label and sets the continue button to best_offer_for
        // formatted with the yearly price.
        binding.clYearly.performClick()
        app.waitFor("highlight") { binding.tvDiscountYearly.visibility == View.VISIBLE }
        assertEquals(application.getString(R.string.best_offer_for, "$29.99"), binding.btnContinue.text.toString())
        // While unpaid, the purchase leaves the screen open. remove_ads is read with true as the
        // default, so only a stored false passes.
        binding.btnContinue.performClick()
        assertFalse(premium.isFinishing)
        assertFalse(AdsPreferences(application).getBoolean("remove_ads", true))
        binding.flBtnClose.performClick()
        assertTrue(premium.isFinishing)
    }

    @Test
    fun paidPurchaseRemovesAdsAndRefreshesMain() {
        app.launchHome()
        // paid is shared by the whole process, so it is reset in finally and later tests see
        // unpaid even if an assertion fails.
        AppBillingClient.paid = true
        try {
            val premium = premiumScreen()
            premiumBinding(premium).btnContinue.performClick()
            assertTrue(premium.isFinishing)
            // Read with false as the default, this passes only if true was stored.
            assertTrue(AdsPreferences(application).getBoolean("remove_ads", false))
            app.waitFor("main restarted") { app.activity.isFinishing }
        } finally {
            AppBillingClient.paid = false
        }
    }
}
