/*
 * Runs the start screen: setupView picks a light or dark loading animation, checks ad consent, and
 * then loads home data, either in the consent callback or at once when ads can already be
 * requested. getHomeData initializes the ad manager, collects the AIViewModel home-data flow,
 * stores a successful result in aiViewModel.mHomeData and navigates to home, or shows a snackbar
 * on error. The view models are scoped to the activity, so the stored data is held by that
 * activity's instance. activity must be assigned in setupView before either lazy view model is
 * first read.
 */
package com.nordanor.smart.ai.ui.start

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import ads.AdsConsentManager
import app.drawer.DrawerKt.runIfItemChecked
import app.ui.binding.StartBinding
import app.util.showSnackBarLong
import app.common.CoroutineLauncher
import app.common.JsonUtils
import network.isNetworkAvailable
import com.nordanor.athena.ai.R
import com.solnerex.db.base.UIViewModel
import com.solnerex.db.network.ai.AIViewModel
import com.solnerex.db.network.ai.Result
import db.Analytics
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.start.HiltStartBaseFragment

class StartFragment : HiltStartBaseFragment<StartBinding>() {
    private val tag = StartFragment::class.java.simpleName
    lateinit var activity: AppCompatActivity

    lateinit var analytics: Analytics

    lateinit var adsManager: AdManager

    lateinit var adsConsentManager: AdsConsentManager

    /**
     * Lazy, so the activity field set in setupView exists when this is first accessed.
     */
    private val aiViewModel by lazy { ViewModelProvider(activity)[AIViewModel::class.java] }
    private val uiViewModel by lazy { ViewModelProvider(activity)[UIViewModel::class.java] }

    override fun getRootView(): View? = binding?.root

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): StartBinding {
        return StartBinding.inflate(inflater, container, false)
    }


    private suspend fun getHomeData() {
        adsManager.init()

        val flow = aiViewModel.getHomeData()
        // collectLatest cancels handling of an earlier emission when a new one arrives; Loading
        // emissions do nothing.
        flow.collectLatest { result ->
            when (result) {
                Result.Loading -> {}
                is Result.Error -> {
                    Log.e(tag, "getHomeData: Error-> ${JsonUtils.toJson(result)}")
                    CoroutineLauncher.launchMain {
                        binding?.root?.let {
                            it.showSnackBarLong(
                                if (!activity.isNetworkAvailable()) {
                                    getString(R.string.internet_not_available)
                                } else {
                                    getString(R.string.something_went_wrong)
                                }
                            )
                        }
                    }
                }

                is Result.Success -> {
                    // The data is stored before navigation is requested.
                    aiViewModel.mHomeData = result.data
                    Log.d(tag, "getHomeData: Success-> ${JsonUtils.toJson(result)}")

                    CoroutineLauncher.launchMain {
                        navigator?.let { nav ->
                            runIfItemChecked(nav, R.id.startFragment) {
                                nav.navigate(StartFragmentDirections.Companion.actionToHomeFragment())
                                analytics.logEvent("action", "actionStartToHome")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        analytics.logEvent("closed", tag)

    }

    override fun setupView() {
        activity = requireActivity() as AppCompatActivity
        analytics.logEvent("opened", tag)

        binding?.run {
            // Lottie Animation
            lotteStartLoading.setAnimation(
                if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) R.raw.animation_loader_dark
                else R.raw.animation_loader_light
            )
            val canRequestAds = adsConsentManager.canRequestAds()
            Log.d(tag, "init: canRequestAds : $canRequestAds")

            if (!canRequestAds) {
                // Home data loads in this callback whether or not consent gathering returned an
                // error; an error is only logged as a warning.
                adsConsentManager.gatherConsent(activity, false) { error ->
                    error?.let {
                        Log.w(tag, "${it.errorCode}: ${it.message}")
                    }
                    // lifecycleScope cancels the load if the fragment is destroyed.
                    lifecycleScope.launch {
                        getHomeData()
                    }
                }
            } else {
                // Consent already allows ad requests, so data loads right away.
                lifecycleScope.launch {
                    getHomeData()
                }
            }
        }

    }


}
