/*
 * Shows the prompt, model and style passed in the navigation arguments, requires a rewarded ad
 * before generating, and then runs AI image generation. setupView copies the argument into
 * imageInput, which is shared state, then blocks the back button, shows a banner and starts the ad
 * flow. The reward callback calls generateImage, which collects the view model's flow on an IO
 * coroutine. A successful result then goes through handleImageOutput, then saveBitmap (download
 * the URL and save it as a temporary file) and finally moveToFinalScreen. Every failure goes
 * through showMessage, which shows a snackbar and then leaves the screen.
 */
package com.nordanor.smart.ai.ui.generate

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ads.AdManager
import app.common.CoroutineLauncher
import app.common.JsonUtils
import app.drawer.DrawerKt.runIfItemChecked
import app.generate.GenerateScreenFragmentArgs
import app.generate.HiltBaseFragment
import app.image.ImageSaver
import app.ui.binding.GenerateScreenBinding
import app.util.addWatermark
import app.util.decodeFileToBitmap
import app.util.drawableToBitmap
import app.util.saveBitmapToGallery
import app.util.urlToBitmap
import app.util.showSnackBarLong
import app.util.showSnackBarShort
import app.util.showSnackBarIndefinite
import com.nordanor.athena.ai.R
import com.solnerex.db.network.ai.AIViewModel
import com.solnerex.db.network.ai.Result
import com.solnerex.db.network.ai.STATUS
import com.solnerex.db.network.ai.data.generate.ImageInput
import com.solnerex.db.network.ai.data.generate.ImageOutput
import dagger.hilt.android.AndroidEntryPoint
import db.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.net.URL

@AndroidEntryPoint
class GenerateScreenFragment: HiltBaseFragment<GenerateScreenBinding>() {
    /**
     * Serves both as the log tag and as the suffix of the analytics event names.
     */
    private val TAG = javaClass.simpleName
    private val viewModel: AIViewModel by viewModels()
    private val args: GenerateScreenFragmentArgs by navArgs()
    /**
     * Assigned in setupView; the ad calls and ImageSaver use it, so setupView must run before any
     * of them.
     */
    lateinit var activity: AppCompatActivity
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var adsManager: AdManager

    /**
     * Holds the navigation argument; when it is null, generateImage and moveToFinalScreen do
     * nothing.
     */
    private var imageInput: ImageInput?=null

    override fun setupView() {
        activity = requireActivity() as AppCompatActivity
        analytics.logEvent("opened", TAG)
        binding?.let {
            args.imageInput.let { inputData->
                it.tvPrompt.text = inputData.prompt
                it.tvModel.text = inputData.modelName
                it.tvModel.isSelected = true
                // An empty style name is shown as the n_a string instead of a blank field.
                it.tvStyle.text = inputData.styleName.ifEmpty {  getString(R.string.n_a) }
                it.tvStyle.isSelected = true
                imageInput = inputData

                // The back handler is registered before the ad flow starts, so a back press during
                // the ad or during generation shows a wait message instead of leaving.
                setupBackHandler()
                loadReward()
                it.includeAd.let { itAd->
                    adsManager.showBannerAd(activity, itAd.adFrame, itAd.adShimmer)
                }
                // The paid fast-processing entry point is shown only while ads have not been
                // removed.
                it.lotteFastProcessing.isVisible = !adsManager.isRemoveAds()
            }

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        binding?.let {
            it.ivClose.setOnClickListener {
                onCloseClick()
            }

            it.lotteFastProcessing.setOnClickListener {
                onProcessingClick()
            }

        }
    }

    override fun getRootView(): View? {
        return binding?.root
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): GenerateScreenBinding {
        return GenerateScreenBinding.inflate(inflater, container, false)
    }

    private fun onCloseClick() {
        analytics.logEvent("clicked", "ivClose_${TAG}")
        navigator?.navigateUp()
    }

    private fun onProcessingClick() {
        analytics.logEvent("clicked", "lotteFastProcessing_${TAG}")
        navigator?.apply {
            runIfItemChecked(this, R.id.generateScreenFragment) {
                navigate(GenerateScreenFragmentDirections.actionToPaymentActivity())
                analytics.logEvent("action", "actionGenerateScreenToPayment")
            }
        }
    }

    private fun loadReward() {
        adsManager.apply {
            // A load is requested only when the rewarded ad is idle, but showRewardedAd is still
            // called right after, so its callback decides what happens next.
            if(isRewardedAdIdle()) {
                loadRewardedAd(activity)
                Log.d(TAG, "The rewarded ad wasn't ready yet.")
            }

            // The outcomes are: (reward earned) generates; (isSuccess=false, no reward), meaning
            // the ad failed, also generates; (isSuccess=true, no reward) shows the
            // watch-completely message, and because showMessage navigates up, the screen closes.
            showRewardedAd(activity) { isSuccess, isRewardEarned ->
                Log.d(TAG, "loadReward-> onSuccess: $isSuccess and isRewardEarned: $isRewardEarned")
                lifecycleScope.launch {
                    // Only a successful ad that was not watched to the end blocks the generation
                    if(isRewardEarned) generateImage()
                    else if(!isSuccess)  generateImage()
                    else showMessage(getString(R.string.please_watch_complete_video))
                }
            }
        }
    }

    private fun moveToFinalScreen(imagePath: String) {
        Log.d(TAG, "moveToFinalScreen: path -> $imagePath")
        // This is reached from the IO coroutine through saveBitmap, so navigation is moved onto
        // the main thread.
        CoroutineLauncher.launchMain {
            imageInput?.let { inputData->
                navigator?.apply {
                    runIfItemChecked(this, R.id.generateScreenFragment) {
                        Log.d(TAG, "moveToFinalScreen")
                        navigate(GenerateScreenFragmentDirections.actionToFinalScreenFragment(imagePath, inputData))
                        analytics.logEvent("action", "actionGenerateToFinalScreen")
                    }
                }
            }
        }
    }

    private fun setupBackHandler() {
        // The callback is tied to this fragment's lifecycle and starts enabled, so back presses
        // are consumed here; only ivClose and showMessage navigate away.
        requireActivity().onBackPressedDispatcher.addCallback(this@GenerateScreenFragment, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d(TAG, "handleOnBackPressed: ")
                binding?.let {
                    it.root.showSnackBarShort(getString(R.string.please_wait))
                }
            }
        })
    }

    /**
     * Each call also navigates up, so every error path ends the screen. withDismiss selects an
     * indefinite snackbar with a dismiss action instead of a long one.
     */
    private fun showMessage(message: String, withDismiss: Boolean=false) {
        CoroutineLauncher.launchMain {
            binding?.let {
                if(withDismiss) it.root.showSnackBarIndefinite(message, getString(R.string.dismiss))
                else it.root.showSnackBarLong(message)
            }
            navigator?.navigateUp()
        }
    }

    //region AI Image Generate
    private suspend fun generateImage() {
        // The function is suspend but does not suspend itself; it starts a separate IO coroutine
        // and returns at once.
        CoroutineLauncher.launchIo {
            try{
                imageInput?.let {inputData->
                    Log.d(TAG, "generateImage: Input-> ${JsonUtils.toJson(inputData)}")
                    // The fixed mode string is "text-to-image". Loading emissions are ignored, and
                    // each Success emission is handled on this IO coroutine.
                    viewModel.generateImage(inputData.modelName, inputData.styleName, inputData.prompt, "text-to-image").collect {
                        when(it) {
                            is Result.Error -> {
                                Log.e(TAG, "generateImage: Error-> ${JsonUtils.toJson(it)}")
                                showMessage(getString(R.string.something_went_wrong))
                            }
                            is Result.Loading -> {
                            }
                            is Result.Success -> {
                                Log.d(TAG, "generateImage: Success-> ${JsonUtils.toJson(it)}")
                                handleImageOutput(it.data)
                            }
                        }
                    }
                }
            } catch (exception: Throwable) {
                Log.e(TAG, "generateImage: Exception-> $exception")
                showMessage(getString(R.string.something_went_wrong))
            }
        }
    }

    private fun handleImageOutput(imageOutput: ImageOutput) {
        // When status is null, no branch runs, so no message and no navigation follow.
        imageOutput.status?.let { status ->
            when(status) {
                STATUS.Failed.value -> {
                    showMessage(getString(R.string.something_went_wrong))
                }
                STATUS.Profanity.value -> {
                    // A profanity result with a null message shows nothing. Otherwise the server's
                    // text stays on screen until it is dismissed.
                    imageOutput.messege?.let {
                        showMessage(it, true)
                    }
                }
                STATUS.Success.value -> saveBitmap(imageOutput)
                else -> showMessage(getString(R.string.something_went_wrong))
            }
        }
    }
    //endregion

    private fun saveBitmap(imageOutput: ImageOutput) {
        // Runs on the IO coroutine from generateImage, so the blocking URL download below does not
        // run on the main thread.
        try {
            Log.d(TAG, "saveBitmap: Called")
            imageOutput.output?.let { path->
                Log.d(TAG, "saveBitmap: path $path")
                // An empty output path counts as a failure.
                if(path.isNotEmpty()) {
                    val bitmap = URL(path).urlToBitmap()
                    // If the download yields a null bitmap, downloadPath is null, and that takes
                    // the error branch below.
                    val downloadPath = bitmap?.let { ImageSaver.saveImageTemporary(bitmap, activity) }
                    Log.d(TAG, "saveImageTemporary: path $downloadPath")
                    if(downloadPath!=null) moveToFinalScreen(downloadPath)
                    else showMessage(getString(R.string.something_went_wrong))
                } else showMessage(getString(R.string.something_went_wrong))
            }
        } catch (exception: Throwable) {
            Log.e(TAG, "saveBitmap: Exception-> $exception")
            showMessage(getString(R.string.something_went_wrong))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the "opened" event logged in setupView.
        analytics.logEvent("closed", TAG)
    }
}
