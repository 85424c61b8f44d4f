/*
 * Backs a bottom-sheet screen of advanced settings: a negative-prompt text box with a counter and
 * clear button, scale and steps sliders, a seeds field, aspect-ratio chips and an optional picked
 * image. Any edit to these controls enables the reset control. resetSettings puts the controls
 * back to their defaults and disables that control again. hostActivity is assigned in setupView,
 * and the picker callback, prompt setup and chip building all read it, so setupView has to run
 * before any of them. Opening, closing and each interaction are logged through analytics.
 */
package com.nordanor.smart.ai.ui.home.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ads.AdManager
import db.Analytics
import app.advance.HiltAdvanceSettingBaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nordanor.athena.ai.R
import com.solnerex.db.base.data.ratioList
import app.ui.binding.FragmentAdvanceSettingBinding
import helpers.KeyboardUtils
import helpers.PermissionUtils
import javax.inject.Inject
import app.drawer.ShareKt.launchImagePicker
import utils.FileUtils
import app.util.ViewUtils
import image.ImageLoader
import app.util.showSnackBarLong
import app.util.showSnackBarShort
import app.util.showSnackBarIndefinite

class AdvanceSettingFragment : HiltAdvanceSettingBaseFragment<FragmentAdvanceSettingBinding>() {

    /**
     * Reading this before setupView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var hostActivity: AppCompatActivity

    private val tag = AdvanceSettingFragment::class.java.simpleName

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var adManager: AdManager

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. A cancelled pick, or a result with no data, leaves the path
     * and the views unchanged.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val filePath = FileUtils.getFilePath(context, intent.data)
                uploadedImagePath = filePath
                // On success the upload prompt is swapped for a preview of the chosen file, and
                // reset becomes available.
                binding?.apply {
                    clUploadedImage.isVisible = true
                    tvUpload.isVisible = false
                    ImageLoader.loadImage(hostActivity, ivUploadImage, filePath)
                    tvReset.isEnabled = true
                }
                Log.d(tag, "onActivityResult-> filePath: $filePath")
            }
        }
    }
    /**
     * Null means no image is attached. The picker sets it, and both the remove button and
     * resetSettings clear it.
     */
    private var uploadedImagePath: String? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAdvanceSettingBinding {
        return FragmentAdvanceSettingBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        analytics.logEvent("closed", tag)
    }

    override fun setupView() {
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        hostActivity = requireActivity() as AppCompatActivity
        analytics.logEvent("opened", tag)
        binding?.apply {
            setupNegativePrompt(this)
            addRatioChips(this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        // If binding is null, no listeners are attached at all.
        binding?.let { p_ ->
            p_.ivDown.setOnClickListener {
                analytics.logEvent("clicked", "ivDown_" + tag)
                dismiss()
            }

            p_.tvReset.setOnClickListener {
                analytics.logEvent("clicked", "tvReset_" + tag)

                resetSettings(p_)
            }

            p_.tvUpload.setOnClickListener {
                analytics.logEvent("clicked", "tvUpload_" + tag)
                requestPermission(PermissionUtils.storagePermissions()) {
                    // The picker opens only when the permission callback reports the permission as
                    // granted. A denial does nothing.
                    if (it) launchImagePicker(pickImageLauncher)
                }
            }

            p_.btnRemove.setOnClickListener {
                analytics.logEvent("clicked", "btnRemove_" + tag)
                // Removing the image clears the path and restores the upload prompt. It does not
                // change whether reset is enabled.
                uploadedImagePath = null
                p_.clUploadedImage.isVisible = false
                p_.tvUpload.isVisible = true
            }

            p_.cbFixed.addOnCheckedStateChangedListener { checkBox, state ->
                analytics.logEvent("checked", "cbFixed_" + state + tag)
                p_.tvReset.isEnabled = true
            }

            // fromUser is ignored, so programmatic value changes also enable reset.
            p_.sliderScale.addOnChangeListener { slider, value, fromUser ->
                analytics.logEvent("seek", "sliderScale_" + tag)
                p_.tvReset.isEnabled = true
            }

            p_.sliderSteps.addOnChangeListener { slider, value, fromUser ->
                analytics.logEvent("seek", "sliderSteps_" + tag)
                p_.tvReset.isEnabled = true
            }

            // If bottomSheetBehavior is null, the state callback is never added.
            bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Expanded shows the down button instead of the drag handle. Collapsed
                        // reverses this.
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            p_.flDown.isVisible = true
                            p_.dragHandle.isVisible = false
                            analytics.logEvent("action", "STATE_EXPANDED_" + tag)
                        }

                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            p_.flDown.isVisible = false
                            p_.dragHandle.isVisible = true
                            analytics.logEvent("action", "STATE_COLLAPSED_" + tag)
                        }

                        // A sheet swiped to hidden is dismissed rather than left invisible.
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            dismiss()
                            analytics.logEvent("action", "STATE_HIDDEN_" + tag)
                        }
                    }
                }
            })
        }
    }

    override fun getRootView(): View? {
        return binding?.root
    }

    private fun setupNegativePrompt(p_: FragmentAdvanceSettingBinding) {
        // Any exception during prompt setup is logged and reported to Crashlytics. Steps after the
        // failing one are then skipped.
        runCatching {

            p_.btnClear.imageTintList = ViewUtils.getTintList(hostActivity, R.color.colorOnBackground, R.color.colorOutline)

            val etPrompt = p_.etPrompt
            // The plain text class, combined with the Done action below, gives the keyboard a Done
            // key instead of inserting line breaks.
            etPrompt.setRawInputType(InputType.TYPE_CLASS_TEXT)
            etPrompt.setImeActionLabel(resources.getString(R.string.done), EditorInfo.IME_ACTION_DONE)
            etPrompt.imeOptions = EditorInfo.IME_ACTION_DONE

            // A null event means an IME action. Go and Next are consumed without effect, Done
            // clears focus and hides the keyboard, and other actions pass through. A key event
            // with IME_NULL is consumed, and every other case is left to the default handling.
            etPrompt.setOnEditorActionListener { v, actionId, event ->
                if (event == null) {
                    when (actionId) {
                        EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT -> true

                        EditorInfo.IME_ACTION_DONE -> {
                            etPrompt.clearFocus()
                            KeyboardUtils.hideKeyboard(v)
                            true
                        }

                        else -> false
                    }
                } else if (actionId == EditorInfo.IME_NULL) {
                    if (event.action == KeyEvent.ACTION_DOWN) true else true
                } else false
            }

            // The container's selected state follows focus, so it can be drawn as active.
            etPrompt.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    p_.clPrompt.isSelected = hasFocus
                    Log.d(tag, "initNegativePrompt-> hasFocus: $hasFocus")
                }

            etPrompt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

                @SuppressLint("SetTextI18n")
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                    charSequence?.let { s ->
                        p_.tvCounter.text = "${s.length}/380"
                        p_.btnClear.isEnabled = s.isNotEmpty()

                        // Text over the limit is kept as typed. The keyboard is hidden and a
                        // warning is shown, so pasting 400 characters shows "400/380" plus the
                        // snackbar.
                        if (s.length > 380) {
                            KeyboardUtils.hideKeyboard(etPrompt)
                            p_.clPrompt.showSnackBarLong(getString(R.string.warning_maximum_length))
                        }

                        val prompt = s.toString()
                        // For example, "a\nb" becomes "ab". setText fires onTextChanged again with
                        // the filtered text, and that text has no newline, so the second pass
                        // stops here.
                        if (prompt.contains("\n")) {
                            val filteredText = prompt.replace("\n", "")
                            etPrompt.setText(filteredText)
                        }

                        // Programmatic changes also land here, including btnClear and
                        // resetSettings.
                        p_.tvReset.isEnabled = true
                    }
                }

                override fun afterTextChanged(editable: Editable?) {}
            })

            p_.btnClear.setOnClickListener {
                analytics.logEvent("clicked", "btnClear_" + tag)
                // Clearing triggers onTextChanged, so the counter shows "0/380" and btnClear
                // becomes disabled.
                p_.etPrompt.text.clear()
            }
        }.getOrElse {
            Log.e(tag, "initNegativePrompt: Exception ->  $it")
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    /**
     * Creates one chip per ratioList entry. Each is inflated with the root for layout params but
     * not attached, then added to cgRatio.
     */
    private fun addRatioChips(p_: FragmentAdvanceSettingBinding) {
        ratioList.forEach { item ->
            val chip = hostActivity.layoutInflater.inflate(R.layout.item_ratio, p_.root, false) as Chip
            chip.text = item.ratio
            chip.chipIcon = ContextCompat.getDrawable(hostActivity, item.drawable)
            // Fires on both check and uncheck, so clearing the group in resetSettings also calls
            // it.
            chip.setOnCheckedChangeListener { buttonView, isChecked ->
                val selectedRatio = buttonView.text.toString()
                p_.tvReset.isEnabled = true
            }

            p_.cgRatio.addView(chip)
        }
    }

    private fun resetSettings(p_: FragmentAdvanceSettingBinding) {
        // Slider throws if a value lies outside its range or off its step, so 10.0 must be valid
        // for both sliders.
        p_.sliderScale.value = 10.0f
        p_.sliderSteps.value = 10.0f
        p_.etPrompt.setText("")
        p_.etSeeds.setText("")
        p_.etPrompt.clearFocus()
        p_.etSeeds.clearFocus()
        p_.switchUpload.isChecked = false
        p_.cgRatio.clearCheck()
        // This must come last. The slider, text and chip listeners fired by the lines above all
        // set tvReset enabled again.
        p_.tvReset.isEnabled = false
        uploadedImagePath = null
    }
}
