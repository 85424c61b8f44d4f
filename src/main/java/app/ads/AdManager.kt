/*
 * Loads and displays AdMob banner, large banner, native, interstitial and rewarded ads, and
 * reports outcomes to the analytics logger. init must run first: it reads the "remove_ads"
 * preference once, the load and show paths all check that cached flag, and the loads also check
 * connectivity before touching the SDK. Interstitial and rewarded ads are loaded ahead of time
 * into nullable fields and consumed by the show methods. Callbacks drop those references once an
 * ad has been shown or has failed. Interstitials are also gated by a call counter compared with a
 * remote-config threshold. The banner and native methods show a shimmer placeholder while loading
 * and hide it on either outcome.
 */
package app.ads

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.nordanor.athena.ai.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import ads.AdsPreferences
import config.RemoteConfigs
import db.Analytics

class AdManager(
    private val context: Context,
    private val preferences: AdsPreferences,
    val analyticsManager: Analytics,
    private val remoteConfigs: RemoteConfigs
) {
    companion object Keys {
        /**
         * Log tag shared with InterstitialCallback, which reads it as AdManager.TAG.
         */
        internal val TAG = AdManager::class.java.simpleName
    }

    /**
     * Counts showInterstitialAd calls since the last dismissed interstitial. It starts at 1 and
     * InterstitialCallback resets it to 1 on dismissal, so with a remote threshold of 3 the first
     * two calls only increment it and the third shows the ad.
     */
    var interstitialCounter = 1
    /**
     * Holds the ready interstitial. It is internal so InterstitialCallback can null it once the ad
     * is on screen, and then the next showInterstitialAd call requests a fresh one.
     */
    internal var interstitialAd: InterstitialAd? = null
    /**
     * True only between loadRewardedAd starting a request and either load callback firing, which
     * lets isRewardedAdIdle keep requests from overlapping.
     */
    var rewardLoading = false
    /**
     * Cached copy of the "remove_ads" preference; it is false until init runs and is not refreshed
     * afterwards.
     */
    private var removeAds = false
    private var rewardedAd: RewardedAd? = null
    /**
     * The reward listener sets this during a showing, it is reset when the ad appears, and it is
     * read on dismissal to tell the handler whether the reward was granted.
     */
    var isRewardEarned = false


    /**
     * Must run before any load or show call for the cached flag to be honoured; when ads are
     * removed the Mobile Ads SDK is never initialized.
     */
    fun init() {
        removeAds = preferences.getBoolean("remove_ads", false)
        Log.d(TAG, "init: isRemoveAd -> $removeAds")
        if (!removeAds) {
            MobileAds.initialize(context) { Log.d(TAG, "onInitializationComplete() -> success") }
        }
    }

    fun isRemoveAds(): Boolean = removeAds

    private fun getAdSize(activity: Activity): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels
        // Converts the screen width from pixels to dp for the adaptive size. For example, 1080 px
        // at density 2.75 gives 392.7, which is truncated to 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    private fun isNetworkAvailable(context: Context?): Boolean {
        // A null context counts as offline, so every caller treats it as "no ads".
        if (context == null) return false
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    @SuppressLint("VisibleForTests")
    internal fun loadInterstitialAd() {
        // Returns silently when offline or ads are removed, leaving interstitialAd unchanged.
        if (isNetworkAvailable(context) && !removeAds) {
            val extras = Bundle()
            // The AdMob "npa" extra set to "1" requests non-personalized ads, and it applies only
            // to this interstitial request; the banner, rewarded and native requests are built
            // without it.
            extras.putString("npa", "1")
            val adRequest = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
            InterstitialAd.load(context,
                context.getString(R.string.interstitial_ad),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.i(TAG, loadAdError.message)
                        analyticsManager.logEvent("failed", "interstitial_ad")
                        // Clearing the slot on failure means the next showInterstitialAd call
                        // starts another load.
                        interstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        analyticsManager.logEvent("loaded", "interstitial_ad")
                        this@AdManager.interstitialAd = interstitialAd
                        Log.i(TAG, "onAdLoaded")
                        if (this@AdManager.interstitialAd != null) {
                            // InterstitialCallback supplies the counter reset and reload after
                            // dismissal, and it nulls the slot once the ad is shown.
                            this@AdManager.interstitialAd!!.setFullScreenContentCallback(InterstitialCallback(this@AdManager))
                        }
                    }
                })
        }
    }

    /**
     * Binds the ad's assets into the inflated layout, which must contain views with these IDs of
     * the cast types. A missing optional asset hides its view with INVISIBLE, which keeps the
     * space. The icon is the exception and uses GONE, so it collapses. Any exception, such as a
     * ClassCastException from a view of another type, is only logged, and every step after it is
     * skipped, including the nativeAd assignment.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        try {
            adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
            (adView.headlineView as TextView).text = nativeAd.headline
            val mediaContent: MediaContent? = nativeAd.mediaContent
            if (mediaContent != null) {
                if (adView.mediaView != null) {
                    adView.mediaView!!.mediaContent = mediaContent
                }
            }
            if (nativeAd.body == null) {
                if (adView.bodyView != null) {
                    adView.bodyView!!.visibility = View.INVISIBLE
                }
            } else {
                if (adView.bodyView != null) {
                    adView.bodyView!!.visibility = View.VISIBLE
                }
                (adView.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                if (adView.callToActionView != null) {
                    adView.callToActionView!!.visibility = View.INVISIBLE
                }
            } else {
                if (adView.callToActionView != null) {
                    adView.callToActionView!!.visibility = View.VISIBLE
                }
                (adView.callToActionView as Button).text = nativeAd.callToAction
            }
            if (nativeAd.icon == null) {
                if (adView.iconView != null) {
                    adView.iconView!!.visibility = View.GONE
                }
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                if (adView.iconView != null) {
                    adView.iconView!!.visibility = View.VISIBLE
                }
            }
            if (nativeAd.price == null) {
                if (adView.priceView != null) {
                    adView.priceView!!.visibility = View.INVISIBLE
                }
            } else {
                if (adView.priceView != null) {
                    adView.priceView!!.visibility = View.VISIBLE
                }
                (adView.priceView as TextView).text = nativeAd.price
            }
            if (nativeAd.store == null) {
                if (adView.storeView != null) {
                    adView.storeView!!.visibility = View.INVISIBLE
                }
            } else {
                if (adView.storeView != null) {
                    adView.storeView!!.visibility = View.VISIBLE
                }
                (adView.storeView as TextView).text = nativeAd.store
            }
            if (nativeAd.starRating == null) {
                if (adView.starRatingView != null) {
                    adView.starRatingView!!.visibility = View.INVISIBLE
                }
            } else {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                if (adView.starRatingView != null) {
                    adView.starRatingView!!.visibility = View.VISIBLE
                }
            }
            if (nativeAd.advertiser == null) {
                if (adView.advertiserView != null) {
                    adView.advertiserView!!.visibility = View.INVISIBLE
                }
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                if (adView.advertiserView != null) {
                    adView.advertiserView!!.visibility = View.VISIBLE
                }
            }
            // This runs after all the asset views are set, since the SDK registers those views
            // when the ad is assigned.
            adView.nativeAd = nativeAd
            val vc = nativeAd.mediaContent?.videoController
            // Only ads with video content get the lifecycle callback.
            if (vc != null && vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(VideoLifecycleCallback())
            }
        } catch (e: Exception) {
            Log.e(TAG, "populateNativeAdView: ${e.message}")
        }
    }

    /**
     * Calls handler with (shown, rewarded). With ads removed it reports (true, true) at once, as
     * if the ad had been watched and rewarded. With no loaded ad or no network it reports (false,
     * false). Otherwise the content callback reports later: dismissal gives (true, isRewardEarned)
     * and a show failure gives (false, false). It never loads a replacement, so callers must use
     * loadRewardedAd.
     */
    fun showRewardedAd(
        activity: AppCompatActivity,
        handler: (isShowed: Boolean, isRewardEarned: Boolean) -> Unit
    ) {

        if (removeAds) {
            handler(true, true)
            return
        }

        if (isNetworkAvailable(activity) && rewardedAd != null) {
            Log.d(TAG, "The rewarded ad ready ")
            rewardedAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    analyticsManager.logEvent("dismissed", "reward_ad")
                    Log.d(TAG, "onAdDismissedFullScreenContent")
                    // Called when fullscreen content is dismissed.
                    // Set the ad reference to null so you don't show the ad a second time.
                    rewardedAd = null
                    // isRewardEarned holds whatever the reward listener set while the ad was on
                    // screen, and nulling the ad above makes isRewardedAdIdle true again.
                    handler(true, isRewardEarned)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    analyticsManager.logEvent("failed", "reward_ad")
                    Log.d(TAG, "onAdFailedToShowFullScreenContent")
                    // Set the ad reference to null so you don't show the ad a second time.
                    rewardedAd = null
                    handler(false, false)
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    analyticsManager.logEvent("showed", "reward_ad")
                    Log.d(TAG, "onAdShowedFullScreenContent")
                    // Reset at each showing so a reward from an earlier ad does not carry over to
                    // this one.
                    isRewardEarned = false

                }
            })

            // The listener only records the reward; the handler is not called until dismissal.
            rewardedAd?.show(activity) { rewardItem: RewardItem ->
                Log.d(TAG, "The user earned the reward.")
                val rewardAmount = rewardItem.amount
                val rewardType = rewardItem.type
                isRewardEarned = true

            }
        } else {
            handler(false, false)
        }

    }


    /**
     * Starts a load only when online and ads are not removed. Callers can check isRewardedAdIdle
     * first to avoid a second request while one is pending or an ad is already held.
     */
    fun loadRewardedAd(context: Context) {
        if (isNetworkAvailable(context) && !removeAds) {
            rewardLoading = true
            // Unlike the interstitial request, this one carries no network extras.
            val adRequest = AdManagerAdRequest.Builder().build()
            RewardedAd.load(context,
                context.getString(R.string.reward_ad),
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        analyticsManager.logEvent("failed", "reward_ad")
                        // Handle the error.
                        Log.d(TAG, "loadRewardedAd-> ${loadAdError.message}")
                        rewardedAd = null
                        rewardLoading = false
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        analyticsManager.logEvent("loaded", "reward_ad")
                        this@AdManager.rewardedAd = ad
                        rewardLoading = false
                        Log.d(TAG, "loadRewardedAd -> onAdLoaded")
                    }
                })
        }
    }

    /**
     * True when no rewarded ad is held and no load is in flight, for example after a dismissal or
     * a failed load.
     */
    fun isRewardedAdIdle(): Boolean = rewardedAd == null && !rewardLoading

    /**
     * Shows the shimmer and swaps in a new adaptive banner sized to the screen width, then hides
     * the shimmer when the load succeeds or fails. When offline, with ads removed, or with a null
     * frame, it hides the shimmer straight away.
     */
    fun showBannerAd(activity: Activity, adView: FrameLayout?, sf: ShimmerFrameLayout?) {
        if (isNetworkAvailable(activity) && !removeAds && adView != null) {

            sf?.visibility = View.VISIBLE
            sf?.startShimmer()
            val bannerView = AdView(activity)
            bannerView.setAdUnitId(activity.getString(R.string.banner_ad))
            // Clearing the frame first keeps repeated calls from stacking banners in it.
            adView.removeAllViews()
            adView.addView(bannerView)
            bannerView.setAdSize(getAdSize(activity))
            val adRequest = AdRequest.Builder().build()
            bannerView.loadAd(adRequest)
            bannerView.setAdListener(object : AdListener() {

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    analyticsManager.logEvent("failed", "banner_ad_failed")
                    Log.d(TAG, "onAdFailedToLoad: showBannerAd : Exception -> $loadAdError")
                    sf?.visibility = View.GONE
                    sf?.stopShimmer()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.d(TAG, "onAdLoaded: showBannerAd ")
                    analyticsManager.logEvent("loaded", "banner_ad_loaded")
                    sf?.visibility = View.GONE
                    sf?.stopShimmer()

                }

            })
        } else {
            sf?.visibility = View.GONE
            sf?.stopShimmer()
        }
    }

    /**
     * Follows the same flow as showBannerAd but uses the fixed LARGE_BANNER size (320x100 dp) and
     * its own ad unit. BannerCallback hides the shimmer without logging any analytics event.
     */
    fun showLargeBannerAd(context: Context, adView: FrameLayout?, sf: ShimmerFrameLayout?) {
        if (isNetworkAvailable(context) && !removeAds && adView != null) {

            sf?.visibility = View.VISIBLE
            sf?.startShimmer()
            val bannerView = AdView(context)
            bannerView.setAdUnitId(context.getString(R.string.banner_ad_large))
            adView.removeAllViews()
            adView.addView(bannerView)
            bannerView.setAdSize(AdSize.LARGE_BANNER)
            val adRequest = AdRequest.Builder().build()
            bannerView.loadAd(adRequest)
            bannerView.setAdListener(BannerCallback(sf))
        } else {
            sf?.visibility = View.GONE
            sf?.stopShimmer()
        }
    }

    /**
     * With a ready ad and a null activity it does nothing at all. With no ad, or with ads removed,
     * it calls loadInterstitialAd, which returns without loading when ads are removed. Showing
     * does not change the counter; only InterstitialCallback's dismissal handler resets it.
     */
    fun showInterstitialAd(activity: Activity?) {
        if (interstitialAd != null && !removeAds) {
            if (activity != null) {
                val remoteAdCounter = remoteConfigs.getAdCounter()
                Log.d(TAG, "loadInterstitialAd: adInterstitialCounter-> $interstitialCounter")
                Log.d(TAG, "loadInterstitialAd: remoteAdCounter-> $remoteAdCounter")
                // With a threshold of 1 or less, every call shows a ready ad. With a threshold of
                // 3, the counter goes 1, 2, 3 and the third call shows.
                if (interstitialCounter >= remoteAdCounter) {
                    interstitialAd?.show(activity)
                } else {
                    interstitialCounter++
                }
            }
        } else {
            loadInterstitialAd()
            Log.d(TAG, "The interstitial ad wasn't ready yet.")
        }
    }

    /**
     * Requests one native ad. When it arrives, the code inflates layoutId into a NativeAdView,
     * fills it through populateNativeAdView and replaces the frame's contents with it. The loader
     * uses the manager's own context rather than the inflater's.
     */
    fun showNativeAd(
        adFrame: FrameLayout?,
        layoutInflater: LayoutInflater,
        layoutId: Int,
        s_f: ShimmerFrameLayout?
    ) {
        if (isNetworkAvailable(context) && !removeAds && adFrame != null) {
            val adLoader = AdLoader.Builder(context, context.getString(R.string.native_ad))


            s_f?.visibility = View.VISIBLE
            s_f?.startShimmer()
            adLoader.forNativeAd { nativeAd: NativeAd ->
                analyticsManager.logEvent("loaded", "native_ad")
                val adView =
                    layoutInflater.inflate(layoutId, null) as NativeAdView

                populateNativeAdView(nativeAd, adView)

                adFrame.removeAllViews()
                adFrame.addView(adView)
                // Only GONE is changed, so a frame left INVISIBLE stays hidden.
                if (adFrame.visibility == View.GONE) {
                    adFrame.visibility = View.VISIBLE
                }

            }
            // Video assets in native ads start muted.
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()
            val adOptions =
                NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
            adLoader.withNativeAdOptions(adOptions)
            // NativeCallback hides the shimmer on either outcome and logs failures to analytics.
            adLoader
                .withAdListener(NativeCallback(s_f, this))
                .build()
                .loadAd(AdRequest.Builder().build())

        } else {
            s_f?.visibility = View.GONE
            s_f?.stopShimmer()
        }
    }

}
