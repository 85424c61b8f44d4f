/*
 * Shows a generated image from its navigation arguments and lets the user save it to the gallery,
 * open it in preview, share it to other apps, regenerate or edit it, or go home. Saving asks for
 * storage permission, decodes the file on an IO coroutine, adds a watermark unless ads are removed
 * or a rewarded ad was completed, and reports the stored path through a callback. The fields
 * photoPath, savedPath and isSaved are shared by the save, preview and share handlers, so an image
 * is saved at most once and later actions reuse savedPath. The activity field is assigned in
 * setupView, so anything that touches it or aiViewModel needs setupView to have run first.
 */
package com.nordanor.smart.ai.ui.generate.finals

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.nordanor.athena.ai.R
import com.solnerex.db.network.ai.AIViewModel
import com.solnerex.db.network.ai.data.home.Inspiration
import com.solnerex.db.pref.datastore.PreferenceViewModel
import app.ads.AdManager
import app.drawer.DrawerKt.runIfItemChecked
import app.drawer.ShareKt.shareMedia
import app.generate.LoadingDialog
import app.generate.nav.EditPromptDialog
import app.generate.nav.FinalScreenFragmentArgs
import app.generate.nav.HiltFinalScreenBaseFragment
import app.generate.nav.WatermarkDialog
import androidx.appcompat.content.res.AppCompatResources
import app.common.CoroutineLauncher
import helpers.PermissionUtils
import app.ui.binding.FinalScreenBinding
import app.util.addWatermark
import app.util.decodeFileToBitmap
import app.util.drawableToBitmap
import app.util.saveBitmapToGallery
import app.util.urlToBitmap
import app.util.showSnackBarLong
import app.util.showSnackBarShort
import app.util.showSnackBarIndefinite
import app.util.WatermarkAlignment
import dagger.hilt.android.AndroidEntryPoint
import db.Analytics
import javax.inject.Inject

@AndroidEntryPoint
class FinalScreenFragment : HiltFinalScreenBaseFragment<FinalScreenBinding>() {

    /**
     * Serves as the log tag and as the screen name for analytics, and is appended to every click
     * event name.
     */
    private val tag: String = FinalScreenFragment::class.java.simpleName
    private val args by navArgs<FinalScreenFragmentArgs>()

    /**
     * Assigned in setupView. Reading it earlier throws UninitializedPropertyAccessException, and
     * this includes the first access of aiViewModel.
     */
    lateinit var activity: AppCompatActivity

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var adsManager: AdManager

    @Inject
    lateinit var loadingDialog: LoadingDialog

    @Inject
    lateinit var editPromptDialog: EditPromptDialog

    @Inject
    lateinit var removeWatermarkDialog: WatermarkDialog

    /**
     * Scoped to the activity, so this fragment shares the AIViewModel instance other fragments of
     * that activity get. It is lazy so that creation waits until activity is set.
     */
    private val aiViewModel: AIViewModel by lazy { ViewModelProvider(activity)[AIViewModel::class.java] }
    private val preferenceViewModel by viewModels<PreferenceViewModel>()

    /**
     * Comes from args.imageUrl. The same string is parsed as a Uri for display and decoded as a
     * file in saveImage.
     */
    private var photoPath: String? = null
    /**
     * Holds the value saveBitmapToGallery returned, and stays null until a save completes. Preview
     * and share read it.
     */
    private var savedPath: String? = null
    /**
     * Set together with savedPath once a save succeeds. While it is true, save only shows a
     * message and preview and share reuse savedPath.
     */
    private var isSaved = false
    /**
     * Copied from isRemoveAds in setupWatermarkAndAds. When it is true, the watermark controls are
     * hidden and saveImage stores the image without a watermark.
     */
    private var isWatermarkHidden: Boolean = false
    /**
     * Overwritten by each rewarded-ad result, so a later failed attempt sets it back to false.
     */
    private var isRewardEarned: Boolean = false
    private var inspirations: List<Inspiration>? = null

    override fun onDestroy() {
        super.onDestroy()
        analytics.logEvent("closed", tag)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FinalScreenBinding =
        FinalScreenBinding.inflate(inflater, container, false)

    /**
     * activity is assigned before anything else because aiViewModel and the helpers called below
     * depend on it.
     */
    override fun setupView() {
        activity = requireActivity() as AppCompatActivity
        analytics.logEvent("opened", tag)
        binding?.apply {
            photoPath = args.imageUrl
            inspirations = aiViewModel.mHomeData?.inspiration
            ivGeneratedImage.setImageURI(Uri.parse(photoPath))
            setupBackPressHandler()
            preferenceViewModel.setBoolean("SHOW_NOTIFICATION_KEY", true)
            // Runs after the image is shown, so the ad and watermark setup works on a bound
            // layout.
            setupWatermarkAndAds(this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        binding?.apply {
            ivHome.setOnClickListener {
                analytics.logEvent("clicked", "ivHome_clicked_$tag")
                navigateHome()
            }

            // llWaterMark and btnRemove both start the rewarded-ad flow that can drop the
            // watermark.
            llWaterMark.setOnClickListener {
                analytics.logEvent("clicked", "llWaterMark_clicked_$tag")
                removeWatermark(this)
            }

            btnRemove.setOnClickListener {
                analytics.logEvent("clicked", "btnRemove_clicked_$tag")
                removeWatermark(this)
            }

            ivCreation.setOnClickListener {
                analytics.logEvent("clicked", "ivCreation_clicked_$tag")
                // Navigation happens only when navigator is non-null, and it runs inside
                // runIfItemChecked with this fragment's destination id.
                navigator?.let {
                    runIfItemChecked(it, R.id.finalScreenFragment) {
                        it.navigate(FinalScreenFragmentDirections.actionToCreationsFragment())
                        analytics.logEvent("action", "actionFinalToCreationsScreen")
                    }
                }
            }

            btnPreview.setOnClickListener {
                analytics.logEvent("clicked", "btnPreview_clicked_$tag")
                saveAndMoveToPreview()
            }

            ivGeneratedImage.setOnClickListener {
                analytics.logEvent("clicked", "ivGeneratedImage_clicked_$tag")
                saveAndMoveToPreview()
            }

            flBtnRegenerate.setOnClickListener {
                analytics.logEvent("clicked", "flBtnRegenerate_clicked_$tag")
                navigator?.let {
                    runIfItemChecked(it, R.id.finalScreenFragment) {
                        // Passes the original imageInput argument back, so the generate screen can
                        // run again on the same input.
                        it.navigate(
                            FinalScreenFragmentDirections.actionToGenerateScreenFragment(args.imageInput)
                        )
                        analytics.logEvent("action", "actionFinalToGenerateScreen")
                    }
                }
            }

            flBtnEdit.setOnClickListener {
                analytics.logEvent("clicked", "flBtnEdit_$tag")

                // A true result pops the back stack. Any other result saves the image
                // unless it is already saved.
                editPromptDialog.show(activity, isSaved) { granted ->
                    if (granted) {
                        navigator?.popBackStack()
                    } else {
                        photoPath?.let {
                            if (isSaved) {
                                btnSave.showSnackBarShort(getString(R.string.already_download)
                                )
                            } else {
                                saveImage(it) { path ->
                                    Log.d(tag, "initListener: flBtnEdit -> Saved Path $path")
                                    savedPath = path
                                    isSaved = true
                                    btnSave.showSnackBarShort(getString(R.string.download_successfully)
                                    )
                                }
                            }
                        }
                    }
                }

            }

            btnSave.setOnClickListener {
                analytics.logEvent("clicked", "btnSave_$tag")

                // Does nothing when photoPath is null. After the first successful save, later taps
                // show only the already-downloaded message.
                photoPath?.let {
                    if (isSaved) {
                        btnSave.showSnackBarShort(getString(R.string.already_download)
                        )
                    } else {
                        saveImage(it) { path ->
                            Log.d(tag, "initListener: Saved Path $path")
                            savedPath = path
                            isSaved = true
                            btnSave.showSnackBarShort(getString(R.string.download_successfully)
                            )
                        }
                    }
                }
            }

            // Each share button passes a package name to shareImage. btnShare passes "share" in
            // its place.
            btnFacebook.setOnClickListener {
                analytics.logEvent("clicked", "btnDownload_$tag")

                photoPath?.let { shareImage(this, it, "com.facebook.katana") }
            }

            btnInstagram.setOnClickListener {
                analytics.logEvent("clicked", "btnInstagram_$tag")

                photoPath?.let { shareImage(this, it, "com.instagram.android") }
            }

            btnWhatsapp.setOnClickListener {
                analytics.logEvent("clicked", "btnWhatsapp_$tag")

                photoPath?.let { shareImage(this, it, "com.whatsapp") }
            }

            btnTwitter.setOnClickListener {
                analytics.logEvent("clicked", "btnTwitter_$tag")

                photoPath?.let { shareImage(this, it, "com.twitter.android") }

            }

            btnShare.setOnClickListener {
                analytics.logEvent("clicked", "btnShare_$tag")

                photoPath?.let { shareImage(this, it, "share") }
            }
        }

    }

    override fun getRootView(): View? = binding?.root

    // Ads & Watermark
    private fun setupWatermarkAndAds(binding: FinalScreenBinding) {
        isWatermarkHidden = adsManager.isRemoveAds()
        binding.llWaterMark.isVisible = isWatermarkHidden.not()
        binding.btnRemove.isVisible = isWatermarkHidden.not()

        adsManager.showNativeAd(
            binding.includeAd.adContainer,
            layoutInflater,
            R.layout.ad_medium,
            binding.includeAd.adPlaceholder
        )
        if (adsManager.isRewardedAdIdle()) {
            adsManager.loadRewardedAd(activity)
            Log.d(tag, "The rewarded ad wasn't ready yet.")
        }
    }

    private fun setupBackPressHandler() {
        // Registered with this fragment as lifecycle owner, so the callback goes away with the
        // fragment. Back then leads home rather than to the previous destination.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d(tag, "handleOnBackPressed: ")
                navigateHome()
            }
        })
    }

    private fun navigateHome() {
        navigator?.let { navController ->
            runIfItemChecked(navController, R.id.finalScreenFragment) {
                navController.navigate(FinalScreenFragmentDirections.actionToHomeFragment())
                analytics.logEvent("action", "actionFinalScreenToHome")
            }
        }
    }

    /**
     * Callers reach this only after isSaved is true, and every path that sets isSaved also sets
     * savedPath, so toString converts a real path.
     */
    private fun navigateToPreview() {
        navigator?.let { navController ->
            runIfItemChecked(navController, R.id.finalScreenFragment) {
                navController.navigate(
                    FinalScreenFragmentDirections.actionToImagePreviewFragment(
                        savedPath.toString()
                    )
                )
                analytics.logEvent("action", "actionFinalToPreviewScreen")
            }
        }
    }

    /**
     * Example: the first tap saves the image and then navigates through a main-thread launch,
     * because the save callback runs on the IO coroutine. A second tap finds isSaved true and
     * navigates at once.
     */
    private fun saveAndMoveToPreview() {
        photoPath?.let {
            if (isSaved) {
                navigateToPreview()
            } else {
                saveImage(it) { path ->
                    Log.d(tag, "saveAndMoveToPreview: Saved Path $path")
                    savedPath = path
                    isSaved = true
                    CoroutineLauncher.launchMain { navigateToPreview() }
                }
            }
        }
    }

    private fun saveImage(photoPath: String, block: (String) -> Unit) {
        // If permission is denied, nothing happens: no dialog is shown and block never runs.
        requestPermission(PermissionUtils.storagePermissions()) { grant ->
            if (grant) {
                // Shown on the calling thread before the IO work starts. Both branches below post
                // the dismiss back to the main thread.
                loadingDialog.show(activity)

                CoroutineLauncher.launchIo {
                    // Stamp the watermark unless ads are removed or a reward unlocked it
                    if (isWatermarkHidden.not() && isRewardEarned.not()) {
                        // The watermark is drawn at the bottom-left of the decoded image. The
                        // result is saved under the current millisecond timestamp, and block runs
                        // only if every step yields a value, but the dialog is dismissed either way.
                        photoPath.decodeFileToBitmap()?.let { mainBitmap ->
                            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_watermark)
                                ?.let { drawable ->
                                    drawable.drawableToBitmap()?.let { watermark ->
                                        mainBitmap.addWatermark(watermark,
                                            WatermarkAlignment.BOTTOM,
                                            WatermarkAlignment.LEFT
                                        )?.let { waterBitmap ->
                                            block(
                                                waterBitmap.saveBitmapToGallery(activity,
                                                    System.currentTimeMillis().toString()
                                                )
                                            )
                                        }
                                    }

                                }
                        }
                        // The dismiss runs even when a step in the chain above returned null and
                        // block was skipped.
                        CoroutineLauncher.launchMain { loadingDialog.dismiss() }
                    } else {
                        // Decodes and saves without a watermark. If decoding or saving yields
                        // null, block is skipped, isSaved stays false, and the next tap tries
                        // again.
                        photoPath.decodeFileToBitmap()?.let { bitmap ->
                            bitmap.saveBitmapToGallery(activity,
                                System.currentTimeMillis().toString()
                            )
                        }?.let { block(it) }
                        CoroutineLauncher.launchMain { loadingDialog.dismiss() }
                    }
                }
            }
        }
    }

    /**
     * Shares savedPath once the image is saved. Otherwise it saves first and then calls itself
     * again. If that save produces no path, nothing is shared.
     */
    private fun shareImage(binding: FinalScreenBinding, photoPath: String, pkgName: String) {
        val shareText = getString(R.string.extra_text)
        if (isSaved) {
            savedPath?.let { path ->
                shareMedia(activity, path, shareText, "Application", "image/*", pkgName) {
                    if (it) binding.root.showSnackBarShort(getString(R.string.application_is_not_exist)
                    )
                }
            }
        } else saveImage(photoPath) { path ->
            Log.d(tag, "initListener: Saved Path $path")
            savedPath = path
            isSaved = true
            // This re-entry takes the share branch, because isSaved and savedPath were just set.
            // saveImage invokes this callback on the IO thread, so the share is posted to the main
            // thread.
            CoroutineLauncher.launchMain { shareImage(binding, photoPath, pkgName) }
        }
    }

    /**
     * Maps the reward result to the UI. Example: with isRewardEarned true, the watermark controls
     * are hidden and later saves skip the watermark. With onSuccess true and no reward, the user
     * is asked to watch the full video. With onSuccess false, the user is asked to try again.
     */
    private fun removeWatermark(binding: FinalScreenBinding) {
        watermarkUnlock { onSuccess, isRewardEarned ->
            Log.d(tag, "loadReward-> onSuccess: $onSuccess and isRewardEarned: $isRewardEarned")
            this.isRewardEarned = isRewardEarned
            if (isRewardEarned) {
                binding.apply { llWaterMark.isVisible = false; btnRemove.isVisible = false }
            } else {
                // The rewarded ad is reloaded only after a failed show, and only while the manager
                // reports it idle, so a load already in progress is not started twice.
                if (onSuccess.not() && adsManager.isRewardedAdIdle()) {
                    adsManager.loadRewardedAd(activity)
                    Log.d(tag, "The rewarded ad wasn't ready yet.")
                }
                // Reads the fragment's own binding rather than the parameter, and returns without
                // a snackbar when that binding is null.
                val root = this@FinalScreenFragment.binding?.root ?: return@watermarkUnlock
                root.showSnackBarLong(if (onSuccess.not()) getString(R.string.please_try_again)
                    else getString(R.string.please_watch_complete_video)
                )
            }
        }
    }

    /**
     * Shows the confirmation dialog. Its lambda shows the rewarded ad and passes block through to
     * AdManager, which supplies both flags.
     */
    private fun watermarkUnlock(block: (Boolean, isRewardEarned: Boolean) -> Unit) {
        removeWatermarkDialog.show(activity) {
            adsManager.showRewardedAd(activity, block)
        }
    }

}
