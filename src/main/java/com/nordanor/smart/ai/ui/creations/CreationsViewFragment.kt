/*
 * Shows a viewer that steps through the shared creations list in MediaStoreViewModel, starting at
 * the position passed in the navigation arguments. Previous and next move currentIndex, and
 * showItem redraws the image and button visibility from that index. Deleting goes through
 * FileUtils.deleteFile. If it returns 1, the item is removed at once; otherwise a RESULT_OK from
 * the launched intent sender request removes it. removeItem edits the shared list, sets "result"
 * on the previous back-stack entry, and then shows a neighbouring item or navigates up. setupView
 * must store the activity before anything reads hostActivity.
 */
package com.nordanor.smart.ai.ui.creations

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nordanor.athena.ai.R
import com.solnerex.db.room.MediaStoreViewModel
import app.ads.AdManager
import app.creations.HiltCreationsViewBaseFragment
import app.ui.binding.FragmentCreationsViewBinding
import db.Analytics
import app.drawer.DrawerKt.runIfItemChecked
import utils.FileUtils
import app.util.showSnackBarLong
import app.util.showSnackBarShort
import app.util.showSnackBarIndefinite
import javax.inject.Inject

class CreationsViewFragment : HiltCreationsViewBaseFragment<FragmentCreationsViewBinding>() {

    /**
     * Assigned only through setActivity from setupView. Reading hostActivity before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: AppCompatActivity
    private val logTag = CreationsViewFragment::class.java.simpleName
    /**
     * Index into allViewList, shared by the next, previous and delete handlers. Next and previous
     * do not clamp it; showItem only draws an image when it is in range.
     */
    private var currentIndex = 0

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var adsManager: AdManager

    /**
     * Despite its name, this holds the navigation arguments, and only its position is read.
     */
    private val sharedViewModel by navArgs<CreationsViewFragmentArgs>()
    /**
     * Scoped to the host activity, so the list it holds is shared with other screens using that
     * activity. It is lazy, so hostActivity is first read on use inside setupView, after
     * setActivity has run.
     */
    private val mediaStoreViewModel: MediaStoreViewModel by lazy { ViewModelProvider(hostActivity)[MediaStoreViewModel::class.java] }


    private fun onPremiumClick(it: View?) {
        analytics.logEvent("clicked", "lottePremium_$logTag")
        navigator?.let { navController ->
            runIfItemChecked(navController, R.id.creationsViewFragment
            ) {
                navController.navigate(
                    CreationsViewFragmentDirections.Companion.toPaymentActivity()
                )
                analytics.logEvent("action", "actionCreationsViewToPayment")
            }
        }

    }


    private fun registerBackCallback() {
        (dialog as ComponentDialog).onBackPressedDispatcher.addCallback(
            this@CreationsViewFragment
        ) {
            Log.d(logTag, "handleOnBackPressed: ")
            adsManager.showInterstitialAd(hostActivity)
            dismiss()
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * which the Activity Result API requires.
     */
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            handleActivityResult(result)
        }

    private fun handleActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancelled confirmation, leaves the list and
        // currentIndex unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            binding?.let { removeItem(it) } // Remove the item once the user confirmed the deletion
        }
    }

    private fun onBackClick(it: View?) {
        analytics.logEvent("clicked", "ivBack_$logTag")
        navigator?.navigateUp()
    }

    private fun onNextClick(binding: FragmentCreationsViewBinding, it: View?) {
        // Pre-increment writes the field first, because showItem chooses button visibility from
        // currentIndex rather than from its index argument.
        showItem(binding, ++currentIndex)
    }

    private fun onPreviousClick(binding: FragmentCreationsViewBinding, it: View?) {
        showItem(binding, --currentIndex)
    }

    private fun onDeleteClick(binding: FragmentCreationsViewBinding, it: View?) {
        try {
            // isDeleted is null when the item has no fileUri. An out-of-range currentIndex throws
            // here and is caught below.
            val isDeleted = mediaStoreViewModel.allViewList[currentIndex].fileUri?.let {
                FileUtils.deleteFile(
                    hostActivity,
                    activityResultLauncher,
                    it
                )
            }
            Log.d(logTag, "initListener:isDeleted-> $isDeleted")
            // Only a return of 1 counts as an immediate delete; any other value leaves removal to
            // handleActivityResult.
            if (isDeleted == 1) {
                binding.ivDelete.showSnackBarShort(getString(R.string.file_delete))
                this.binding?.let { removeItem(it) }
            }
        } catch (ex: Throwable) {
            Log.e(logTag, "initListener: Exception-> ${ex.message}")
        }
    }

    private fun removeItem(binding: FragmentCreationsViewBinding) {
        try {
            binding.ivDelete.showSnackBarShort(getString(R.string.file_delete))

            navigator?.previousBackStackEntry?.savedStateHandle?.set("result", true) // Tells the previous screen that an item was deleted

            // *Nothing left to show => navigate up:
            if (mediaStoreViewModel.allViewList.size == 0) navigator?.navigateUp()
            else {
                mediaStoreViewModel.allViewList.removeAt(currentIndex)
                // Steps back so the viewer lands on the previous item. Deleting index 2 of 3
                // leaves 2 items at index 1; deleting index 0 of 3 keeps index 0, which now holds
                // the former second item.
                if (currentIndex != 0) currentIndex--

                // *Check if the list is now empty => navigate up: else show the current item
                if (mediaStoreViewModel.allViewList.size != currentIndex) showItem(
                    binding,
                    currentIndex
                )
                else navigator?.navigateUp()
            }
        } catch (ex: Throwable) {
            Log.e(logTag, "removeItem: Exception -> $ex")
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    private fun showItem(binding: FragmentCreationsViewBinding, index: Int) {
        try {
            val list = mediaStoreViewModel.allViewList
            // The single-item case must be tested first, because there index 0 is also the last
            // index and would match the next branch.
            if (list.size == 1) {
                binding.apply {
                    flBtnPrevious.isGone = true
                    flBtnNext.isGone = true
                }
            } else if (currentIndex == list.size - 1) binding.apply {
                flBtnNext.isGone = true
                flBtnPrevious.isVisible = true
            }
            else if (currentIndex == 0) binding.apply {
                flBtnPrevious.isGone = true
                flBtnNext.isVisible = true
            }
            else binding.apply {
                flBtnPrevious.isVisible = true
                flBtnNext.isVisible = true
            }
            // An index pushed out of range by next or previous leaves the previous image on
            // screen.
            if (index in list.indices) {
                binding.myImageView.setImageURI(list[index].fileUri)
            }
        } catch (ex: Throwable) {
            Log.e(logTag, "setImage: Exception -> $ex")
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        analytics.logEvent("closed", logTag)
    }

    fun setActivity(activity: AppCompatActivity) {
        this.activity = activity
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        binding?.apply {
            ivBack.setOnClickListener { onBackClick(it) }
            flBtnNext.setOnClickListener { onNextClick(this, it) }
            flBtnPrevious.setOnClickListener { onPreviousClick(this, it) }
            ivDelete.setOnClickListener { onDeleteClick(this, it) }
            lottePremium.setOnClickListener { onPremiumClick(it) }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCreationsViewBinding.inflate(inflater, container, false)

    override fun setupView() {
        // Must run first, because showItem reads mediaStoreViewModel, whose lazy initializer needs
        // hostActivity.
        setActivity(requireActivity() as AppCompatActivity)
        analytics.logEvent("opened", logTag)
        currentIndex = sharedViewModel.position
        binding?.also {
            showItem(it, currentIndex)
            // The premium button is hidden when ads have been removed.
            it.lottePremium.isGone = adsManager.isRemoveAds()
            adsManager.showNativeAd(
                it.includeAd.adContainer,
                layoutInflater,
                R.layout.ad_medium,
                it.includeAd.adPlaceholder
            )
            registerBackCallback()
        }
    }

    val hostActivity: AppCompatActivity
        get() = activity

    override fun getRootView(): View? = binding?.root
}
