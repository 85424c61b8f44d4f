/*
 * Shows one image, given as a URL string in the navigation arguments, inside a dialog, together
 * with a native ad. setupView reads the argument, loads the image, requests the ad and registers a
 * back-press handler. setupListeners wires the back and premium buttons. Every view step runs
 * inside `binding?.apply`, so nothing happens while the binding is null. Analytics events pair
 * "opened" in setupView with "closed" in onDestroyView, and each click logs the control name
 * followed by the class's simple name.
 */
package com.nordanor.smart.ai.ui.generate.finals

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.navArgs
import app.ads.AdManager
import app.drawer.DrawerKt.runIfItemChecked
import app.generate.nav.HiltImagePreviewBaseFragment
import app.generate.nav.ImagePreviewFragmentArgs
import app.ui.binding.FragmentImagePreviewBinding
import com.nordanor.athena.ai.R
import dagger.hilt.android.AndroidEntryPoint
import db.Analytics
import javax.inject.Inject

@AndroidEntryPoint
public class ImagePreviewFragment : HiltImagePreviewBaseFragment<FragmentImagePreviewBinding>() {
    @Inject
    public lateinit var analytics: Analytics

    @Inject
    public lateinit var adsManager: AdManager

    private val navArgs: ImagePreviewFragmentArgs by navArgs()

    /**
     * Assigned in setupView and read later by the back-press callback. setupView must run before
     * back is pressed, or reading this lateinit throws.
     */
    public lateinit var activity: AppCompatActivity

    /**
     * Refreshed from the navigation arguments on each setupView and used only to load the image.
     */
    private var imageUrl: String? = null

    /**
     * Doubles as the Log tag and as the analytics suffix, giving labels such as
     * "ivBack_ImagePreviewFragment".
     */
    private val logTag = ImagePreviewFragment::class.java.simpleName

    override fun onDestroyView() {
        super.onDestroyView()
        analytics.logEvent("closed", logTag)
    }

    override fun setupView() {
        activity = requireActivity() as AppCompatActivity
        analytics.logEvent("opened", logTag)
        imageUrl = navArgs.imageUrl
        binding?.apply {
            // The string goes straight to ImageView.setImageURI with no separate download step, so
            // it must be a URI that the view can open itself.
            myImageView.setImageURI(Uri.parse(imageUrl))
            val frameLayout = includeAd.adContainer
            val inflater = layoutInflater
            adsManager.showNativeAd(
                frameLayout,
                inflater,
                R.layout.ad_medium,
                includeAd.adPlaceholder
            )
            // Registered inside the binding block, so no back handler is added when the binding is
            // null.
            registerBackPressCallback()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        binding?.apply {
            ivBack.setOnClickListener { onBackClick(it) }
            lottePremium.setOnClickListener { onPremiumClick(it) }

        }
    }

    override fun getRootView(): View? = binding?.root

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentImagePreviewBinding {
        return FragmentImagePreviewBinding.inflate(inflater, container, false)
    }

    private fun onBackClick(view: View) {
        analytics.logEvent("clicked", "ivBack_$logTag")
        // When navigator is null the click is only logged and nothing navigates.
        navigator?.navigateUp()
    }

    private fun onPremiumClick(view: View) {
        analytics.logEvent("clicked", "lottePremium_$logTag")
        // The navigate call and its "actionPreviewToPayment" event are handed together, with this
        // destination's id, to runIfItemChecked. The event is logged after navigate returns.
        navigator?.let { navController ->
            runIfItemChecked(navController, R.id.imagePreviewFragment
            ) {
                navController.navigate(
                    ImagePreviewDirections.actions.toPaymentActivity()
                )
                analytics.logEvent("action", "actionPreviewToPayment")
            }
        }
    }

    private fun registerBackPressCallback() {
        // The dialog must be a ComponentDialog; the cast throws for any other dialog type or when
        // no dialog exists.
        val componentDialog = dialog as ComponentDialog
        // Back press on the dialog shows an interstitial ad before closing the preview.
        componentDialog.onBackPressedDispatcher.addCallback(this) {
            Log.d(logTag, "handleOnBackPressed: ")
            adsManager.showInterstitialAd(activity)
            // dismiss runs as soon as showInterstitialAd returns.
            dismiss()
        }
    }
}
