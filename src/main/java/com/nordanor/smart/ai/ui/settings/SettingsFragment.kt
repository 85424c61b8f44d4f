/*
 * Runs the settings screen: setupView logs an "opened" event, hides the premium entry when ads
 * have been removed and fills the version label, while setupListeners gives each row its own
 * private click handler. Each handler opens a rating, share, more-apps or web target through the
 * drawer helpers, using the activity captured in setupView, and logs a "clicked" event. The
 * activity field is lateinit and only assigned in setupView, so handlers depend on setupView
 * having run first. analytics and adsManager are read in setupView, so they must be initialized
 * before it. onPause logs the matching "closed" event.
 */
package com.nordanor.smart.ai.ui.settings

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.ads.AdManager
import app.drawer.ShareKt.openMoreApps
import app.drawer.ShareKt.openRateUs
import app.drawer.ShareKt.openWebUrl
import app.drawer.DrawerKt.runIfItemChecked
import app.drawer.ShareKt.shareApp
import app.ui.binding.FragmentSettingsBinding
import com.nordanor.athena.ai.R
import db.Analytics
import app.settings.HiltSettingsBaseFragment

class SettingsFragment : HiltSettingsBaseFragment<FragmentSettingsBinding>() {
    /**
     * The class's simple name is appended to each event label in this fragment, so labels such as
     * "clShare_" say which screen was tapped.
     */
    private val tag = SettingsFragment::class.java.simpleName
    lateinit var activity: AppCompatActivity

    lateinit var analytics: Analytics

    lateinit var adsManager: AdManager

    override fun getRootView(): View? = binding?.root
    private fun handleCloseClick(it: View?) {
        analytics.logEvent("clicked", "ivClose_$tag")
        // navigator is nullable; when it is null only the event is logged and nothing navigates.
        navigator?.navigateUp()
    }

    private fun handleRateUsClick(it: View?) {
        openRateUs(activity)
        analytics.logEvent("clicked", "clRateUs_$tag")
    }

    private fun handleShareAppClick(it: View?) {
        shareApp(activity, getString(R.string.app_name))
        analytics.logEvent("clicked", "clShare_$tag")
    }

    private fun handleMoreAppsClick(it: View?) {
        openMoreApps(activity)
        analytics.logEvent("clicked", "clMoreApps_$tag")
    }

    private fun handleTermsClick(it: View?) {
        openWebUrl(activity, "https://www.company.example/terms-and-conditions")
        analytics.logEvent("clicked", "clTerms_$tag")
    }

    private fun handlePrivacyClick(it: View?) {
        openWebUrl(activity, "https://www.company.example/ai-privacypolicy-html")
        analytics.logEvent("clicked", "clPrivacy_$tag")
    }

    private fun handleCommunityClick(it: View?) {
        openWebUrl(activity, "https://www.company.example/communityguidelines-html")
        analytics.logEvent("clicked", "clCommunity_$tag")
    }

    private fun handlePremiumClick(it: View?) {
        // The click is logged before the navigation check, so it is counted even when navigation
        // is skipped.
        analytics.logEvent("clicked", "clPremium_$tag")
        navigator?.let { nav ->
            runIfItemChecked(nav, R.id.settingsFragment) {
                nav.navigate(SettingsFragmentDirections.Companion.actionToPaymentActivity())
                analytics.logEvent("action", "actionSettingsToPayment")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        analytics.logEvent("closed", tag)

    }

    @SuppressLint("SetTextI18n")
    override fun setupView() {
        // The cast throws if the host activity is not an AppCompatActivity; the result is kept for
        // the click handlers.
        activity = requireActivity() as AppCompatActivity
        analytics.logEvent("opened", tag)
        binding?.run {

            // Setting Views
            clBtnPremium.isVisible = !adsManager.isRemoveAds()

            // Set version name
            binding?.tvVersionName?.text = getString(R.string.version_name, "1.1.0")

        }
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding {
        // Passing false leaves attaching the root view to the caller.
        return FragmentSettingsBinding.inflate(inflater, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        // binding is nullable; if it is null no listeners are attached.
        binding?.run {

            // Click Listeners
            clBtnPremium.setOnClickListener {
                handlePremiumClick(it)
            }
            ivClose.setOnClickListener {
                handleCloseClick(it)
            }
            clRateUs.setOnClickListener {
                handleRateUsClick(it)
            }
            clShare.setOnClickListener {
                handleShareAppClick(it)
            }
            clMoreApps.setOnClickListener {
                handleMoreAppsClick(it)
            }
            clTerms.setOnClickListener {
                handleTermsClick(it)
            }
            clPrivacy.setOnClickListener {
                handlePrivacyClick(it)
            }
            clCommunity.setOnClickListener {
                handleCommunityClick(it)
            }

        }
    }

}
