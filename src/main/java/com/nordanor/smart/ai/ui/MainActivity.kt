/*
 * Hosts the app's navigation graph and side drawer, and wires up drawer actions, back handling and
 * app-wide refresh signals. initView takes the NavController from the host fragment, installs the
 * back callback and starts listening to AppFlowData bundles that can restart the activity or
 * change the drawer's state. setupListeners logs each drawer click to Analytics, then opens a
 * link, shares, or navigates. The dark-mode switch mirrors a stored night-mode value and writes it
 * back when toggled. The back callback and the premium and creations clicks read navController, so
 * they rely on initView having assigned it.
 */
package com.nordanor.smart.ai.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isGone
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ads.AdsPreferences
import db.Analytics
import com.nordanor.athena.ai.R
import com.solnerex.db.pref.datastore.PreferenceViewModel
import app.drawer.DrawerState
import app.drawer.DrawerKt.closeDrawerStart
import app.drawer.ShareKt.openMoreApps
import app.drawer.ShareKt.openRateUs
import app.drawer.ShareKt.openWebUrl
import app.drawer.ShareKt.shareApp
import data.AppFlowData
import app.ui.binding.ActivityMainBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nav.Destinations
import utils.PremiumFeatures
import app.common.CoroutineLauncher

class MainActivity : BindingBaseActivity<ActivityMainBinding>() {

    /**
     * Used both as the log tag and as the suffix of every analytics label, so its value,
     * "MainActivity", ends up in event names such as "clShare_MainActivity".
     */
    private val tag = MainActivity::class.java.simpleName

    @Inject lateinit var analytics: Analytics
    @Inject
    lateinit var adsPreferences: AdsPreferences
    @Inject
    lateinit var appFlowData: AppFlowData
    @Inject
    lateinit var exitDialog: ExitDialogHelper
    /**
     * Scoped to this activity, so the same PreferenceViewModel instance survives configuration
     * changes such as the recreation caused by a night-mode switch.
     */
    private val viewModel: PreferenceViewModel by viewModels()

    /**
     * Assigned only inside initView when binding is non-null; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    override fun initView() {
        analytics.logEvent("opened", tag)
        exitDialog.show(themedContext)
        binding?.let { binding ->
            val navHostFragment = supportFragmentManager.findFragmentById(
                R.id.mainHostFragment
            ) as NavHostFragment

            navController = navHostFragment.navController
            registerBackHandler()
            refreshView(binding)

            // The premium button is hidden only when "remove_ads" is stored as true; a missing key
            // defaults to false and keeps the button visible.
            binding.navView.btnPremium.isGone = adsPreferences.getBoolean("remove_ads", false)
        }
    }

    override fun createBinding(): ActivityMainBinding {
        // The theme is set before inflation so that the inflated views pick up its attributes.
        setTheme(R.style.NoActionBarTheme)
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        analytics.logEvent("closed", tag)
    }

    override fun setupListeners() {
        binding?.let {
            with(it.navView) {

                btnPremium.setOnClickListener {
                    binding?.let { binding ->
                        closeDrawerStart(binding.drawerLayout)
                    }
                    analytics.logEvent("clicked", "btnPremium_$tag")
                    analytics.logEvent("action", "moveToPaymentActivity_$tag")
                    // Both events are logged before navigating, so they are recorded even if
                    // navigation to the payment destination fails.
                    navController.navigate(Destinations.payment())
                }

                clRateUs.setOnClickListener {
                    openRateUs(this@MainActivity)
                    binding?.let { binding ->
                        closeDrawerStart(binding.drawerLayout)
                    }
                    analytics.logEvent("clicked", "clRateUs_$tag")
                }

                clShare.setOnClickListener {
                    shareApp(this@MainActivity, getString(R.string.app_name))
                    binding?.let { binding ->
                        closeDrawerStart(binding.drawerLayout)
                    }
                    analytics.logEvent("clicked", "clShare_$tag")
                }

                clMore.setOnClickListener {
                    openMoreApps(this@MainActivity)
                    binding?.let { binding ->
                        closeDrawerStart(binding.drawerLayout)
                    }
                    analytics.logEvent("clicked", "clMore_$tag")
                }

                clPrivacy.setOnClickListener {
                    openWebUrl(this@MainActivity, "https://www.vendor.example/ai-privacypolicy-html")
                    binding?.let { binding ->
                        closeDrawerStart(binding.drawerLayout)
                    }
                    analytics.logEvent("clicked", "clPrivacy_$tag")
                }

                clTerms.setOnClickListener {
                    openWebUrl(this@MainActivity, "https://www.vendor.example/terms-and-conditions")
                    binding?.let { binding ->
                        closeDrawerStart(binding.drawerLayout)
                    }
                    analytics.logEvent("clicked", "clTerms_$tag")
                }

                clCommunityGuidelines.setOnClickListener {
                    openWebUrl(themedContext, "https://www.vendor.example/communityguidelines-html")
                    analytics.logEvent("clicked", "clCommunityGuidelines_$tag")
                }

                clCreations.setOnClickListener {
                    analytics.logEvent("clicked", "clCreations_$tag")
                    // Navigation to home and closing the drawer happen only when the callback
                    // passes true; with false, the click has no effect beyond the analytics event.
                    checkPremium(PremiumFeatures.creations(), doOnPremium = {
                        if (it) {
                            binding?.drawerLayout?.let { closeDrawerStart(it) }
                            navController.navigate(Destinations.home())
                        }
                    })
                }

                // Set dark and bright theme mode when user select it.
                viewModel.getInt("NIGHT_MODE_KEY", 0)
                    .observe(themedContext) { value ->
                        val checked = when (value) {
                            // Only MODE_NIGHT_YES ticks the switch; the default and every other
                            // stored mode leave it off.
                            AppCompatDelegate.MODE_NIGHT_YES -> true
                            else -> false
                        }
                        Log.d(
                            tag,
                            "initListener: checked -> ${AppCompatDelegate.getDefaultNightMode()}"
                        )
                        // isChecked is set before the new listener is attached. On the first
                        // emission no listener exists yet, so restoring the stored value does not
                        // trigger a theme change. Each later emission replaces the previous
                        // listener.
                        switchDarkMode.isChecked = checked
                        switchDarkMode.setOnCheckedChangeListener { _, isChecked ->
                            binding?.let { binding ->
                                closeDrawerStart(binding.drawerLayout)
                            }
                            // Waits 250 ms after asking the drawer to close before changing the
                            // mode. setDefaultNightMode recreates running AppCompat activities, so
                            // the close starts before the activity is rebuilt.
                            CoroutineLauncher.launchMain {
                                delay(250)
                                if (isChecked) {
                                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                                    // Storing the mode makes the observer above fire again, which
                                    // keeps the switch in sync with the saved value.
                                    viewModel.setInt(
                                        "NIGHT_MODE_KEY",
                                        AppCompatDelegate.MODE_NIGHT_YES
                                    )

                                } else {
                                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                                    viewModel.setInt(
                                        "NIGHT_MODE_KEY",
                                        AppCompatDelegate.MODE_NIGHT_NO
                                    )
                                }
                            }

                        }
                    }


            }
        }
    }

    override fun getRootView(): View? {
        return binding?.root
    }

    private fun registerBackHandler() {
        // Registered as enabled and bound to this activity's lifecycle, so it replaces the default
        // back behaviour; the activity finishes only through the exit dialog.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d(tag, "handleOnBackPressed: ")
                // With no current destination, back does nothing. On any destination other than
                // home, back pops one entry from the nav back stack.
                navController.currentDestination?.let { destination ->
                    when (destination.id) {
                        // On the home screen, back finishes the activity only if the dialog
                        // callback reports true.
                        R.id.homeFragment -> exitDialog.showWithCallback {
                            if (it) {
                                finish()
                            }
                        }
                        else -> navController.popBackStack()
                    }
                }
            }
        })
    }

    private fun refreshView(binding: ActivityMainBinding) {
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed and
        // restarts with the next instance's initView.
        lifecycleScope.launch {
            appFlowData.flow().collect() {
                Log.d(tag, "SharedFlowData: BundleDetails $it")
                // REFRESH_MAIN is checked first, so a bundle carrying both keys restarts the
                // activity and ignores the drawer request.
                if (it.containsKey("REFRESH_MAIN")) {
                    val intent = Intent(themedContext, MainActivity::class.java)
                    startActivity(intent)
                    // The new instance is started before this one finishes, which leaves a
                    // MainActivity on screen throughout.
                    finish()
                    val bundle = Bundle()
                    // An empty bundle is emitted after handling the key, so the latest value
                    // carries neither key and both branches ignore it.
                    appFlowData.emit(bundle)
                }
                else if (it.containsKey("REFRESH_DRAWER")) {
                    // The value under REFRESH_DRAWER must be a DrawerState; any other type throws
                    // ClassCastException here. isOpen asks for the drawer to be opened, then it is
                    // locked closed or unlocked depending on isLock().
                    val drawerState = it.get("REFRESH_DRAWER") as DrawerState
                    // A false isOpen leaves the drawer as it is rather than closing it; only the
                    // lock mode below is always applied.
                    if (drawerState.isOpen()) binding.drawerLayout.openDrawer(GravityCompat.START)
                    binding.drawerLayout.setDrawerLockMode(if (drawerState.isLock()) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
                    val bundle = Bundle()
                    appFlowData.emit(bundle)
                }
            }
        }
    }

}
