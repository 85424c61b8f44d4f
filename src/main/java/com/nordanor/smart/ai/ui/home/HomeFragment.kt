/*
 * Runs the home screen where the user builds an image-generation request from a prompt, a model, a
 * style and tags. setupView fills the model and style labels from the activity-scoped UIViewModel,
 * or from the home data in AIViewModel, then starts the preference observers and the inspiration
 * grid. setupListeners wires the buttons: most navigate through runIfItemChecked with
 * R.id.homeFragment, and a Selection returned under "result" in this back stack entry is written
 * into the form. Ads are set up only when the observed home tooltip flag is false. Generating
 * reads the label texts as shown, appends the stored tags to the prompt and passes an ImageInput
 * to the generate screen.
 */
package com.nordanor.smart.ai.ui.home

import app.inspiration.InspirationAdapter
import app.ads.AdManager
import db.Analytics
import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.home.HiltHomeBaseFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nordanor.athena.ai.R
import com.solnerex.db.base.UIViewModel
import com.solnerex.db.network.ai.AIViewModel
import com.solnerex.db.network.ai.data.generate.ImageInput
import com.solnerex.db.network.ai.data.home.Inspiration
import com.solnerex.db.pref.datastore.PreferenceViewModel
import app.ui.binding.FragmentHomeBinding
import app.util.copyToClipboard
import app.util.showSnackBarLong
import app.util.showSnackBarShort
import app.util.showSnackBarIndefinite
import data.AppFlowData
import info.InfoDialog
import info.InfoType
import inspiration.InspirationDialog
import javax.inject.Inject
import kotlinx.coroutines.delay
import app.drawer.DrawerState
import app.drawer.Selection
import app.drawer.DrawerKt.runIfItemChecked
import app.valnoza.ValnoZaDialog
import util.AppStatus
import app.common.CoroutineLauncher
import util.NotificationTags

class HomeFragment : HiltHomeBaseFragment<FragmentHomeBinding>() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var adsManager: AdManager

    @Inject
    lateinit var appFlowData: AppFlowData

    @Inject
    lateinit var valnoZaDialog: ValnoZaDialog

    @Inject
    lateinit var infoDialog: InfoDialog

    @Inject
    lateinit var inspirationDialog: InspirationDialog

    /**
     * Both preference LiveData instances are kept in fields so onDestroyView can detach their
     * observers.
     */
    private var notificationLiveData: LiveData<Boolean>? = null
    private var toolTipLiveData: LiveData<Boolean>? = null
    private var inspirationAdapter: InspirationAdapter? = null
    /**
     * inspirations and suggestedPrompts are snapshots of AIViewModel.mHomeData taken once in
     * setupView, and both stay null when that home data is null.
     */
    private var inspirations: List<Inspiration>? = null

    private var suggestedPrompts: List<String>? = null

    /**
     * Assigned at the start of setupView. Both lazy view models below read it on first access, so
     * touching them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appActivity: AppCompatActivity

    /**
     * Built with the activity as owner, so it is the activity's shared instance and not one tied
     * to this fragment.
     */
    private val aiViewModel: AIViewModel by lazy {
        ViewModelProvider(appActivity)[AIViewModel::class.java]
    }

    /**
     * Unlike the two lazy view models, this one is scoped to the fragment itself.
     */
    private val preferenceViewModel: PreferenceViewModel by viewModels()

    private val uiViewModel: UIViewModel by lazy {
        ViewModelProvider(appActivity)[UIViewModel::class.java]
    }

    override fun onPause() {
        super.onPause()
        // Fires on every pause, including when another app or dialog covers the screen, not only
        // when the user leaves home.
        analytics.logEvent("closed", TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        notificationLiveData?.removeObservers(this)
        toolTipLiveData?.removeObservers(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun setupView() {
        // Must run before any access to aiViewModel or uiViewModel.
        appActivity = requireActivity() as AppCompatActivity
        analytics.logEvent("opened", TAG)

        inspirations = aiViewModel.mHomeData?.inspiration
        suggestedPrompts = aiViewModel.mHomeData?.suggestedPrompts

        binding?.apply {
            // A model chosen earlier takes precedence. Otherwise the first model in the home data
            // is used, and if mHomeData is null the label keeps its layout text.
            if (uiViewModel.mSelectedModel.isNotEmpty()) {
                tvModel.text = uiViewModel.mSelectedModel
            } else {
                aiViewModel.mHomeData?.let {
                    tvModel.text = it.models[0].model
                }
            }
            tvModel.isSelected = true


            // An empty style shows the add_style placeholder. navigateToGenerate later maps that
            // exact text back to an empty style, so the placeholder also means "no style".
            tvStyle.text = if (uiViewModel.mSelectedStyle.isNotEmpty()) {
                uiViewModel.mSelectedStyle
            } else {
                getString(R.string.add_style)
            }
            tvStyle.isSelected = true

            // Tags chosen earlier in the activity keep their count on the label.
            showTagCount(this, uiViewModel.mSelectedTagList.size)

            // The preference observers start before the grid is built. The ad setup depends on the
            // tooltip flag observed here.
            observeFlags(this)
            PromptToolTipHelperKt.initPrompt(this, analytics)
            initRv(this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        binding?.apply {
            ivDrawer.setOnClickListener {
                analytics.logEvent("clicked", "ivDrawer_$TAG")
                // Opening the drawer does not navigate. It only posts a DrawerState(false, true)
                // under "REFRESH_DRAWER" through appFlowData.
                appFlowData.post(
                    bundleOf(
                        "REFRESH_DRAWER" to DrawerState(
                            false,
                            true
                        )
                    )
                )
            }

            lottePremium.setOnClickListener {
                analytics.logEvent("clicked", "lottePremium_$TAG")
                navigator?.apply {
                    // Every navigation from this screen, including generation, goes through
                    // runIfItemChecked with R.id.homeFragment as the item to check.
                    runIfItemChecked(this, R.id.homeFragment) {
                        navigate(HomeFragmentDirections.actionToPaymentActivity())
                        analytics.logEvent("action", "actionHomeFragmentToPaymentActivity")
                    }
                }
            }

            ivSettings.setOnClickListener {
                analytics.logEvent("clicked", "ivSettings_$TAG")
                navigator?.apply {
                    runIfItemChecked(this, R.id.homeFragment) {
                        navigate(HomeFragmentDirections.actionToSettingsFragment())
                        analytics.logEvent("action", "actionHomeFragmentToSettingsFragment")
                    }
                }
            }

            tvPromptInfo.setOnClickListener {
                analytics.logEvent("clicked", "tvPrompt_$TAG")
                valnoZaDialog.show(appActivity)
            }

            tvStyleInfo.setOnClickListener {
                analytics.logEvent("clicked", "tvStyleInfo_$TAG")
                infoDialog.show(appActivity, InfoType.STYLE)
            }

            tvModelInfo.setOnClickListener {
                analytics.logEvent("clicked", "tvModelInfo_$TAG")
                infoDialog.show(appActivity, InfoType.MODEL)
            }
            btnSuggest.setOnClickListener {
                analytics.logEvent("clicked", "btnSuggest_$TAG")
                suggestedPrompts?.let {
                    if (it.isNotEmpty()) {
                        // The index is drawn from 0 up to at most 10. With 3 prompts it picks from
                        // indices 0..2, and with 25 prompts only the first 11 can ever be chosen.
                        // The labelled return skips the fixed fallback below.
                        val randIndex = (0..minOf(10, it.lastIndex)).random()
                        etPrompt.setText(it[randIndex])
                        return@setOnClickListener
                    }
                }

                // Fixed fallback text, used only when the suggestion list is null or empty.
                etPrompt.setText("A girl surrounded by koi, red koi, (real person CG) antique girl, beautiful peach blossom eyes, exquisite facial features, red dress, (high-quality picture quality) (master's masterpiece) sky, pink lips, long hair, (8k resolution)")

            }

            tvUseTag.setOnClickListener {
                analytics.logEvent("clicked", "tvUseTag_$TAG")
                navigator?.apply {
                    runIfItemChecked(this, R.id.homeFragment) {
                        navigate(HomeFragmentDirections.actionToKeywordFragment())
                        analytics.logEvent("action", "actionHomeFragmentToKeywordFragment")
                    }
                }

            }

            clStyle.setOnClickListener {
                analytics.logEvent("clicked", "clStyle_$TAG")
                navigator?.apply {
                    runIfItemChecked(this, R.id.homeFragment) {
                        navigate(HomeFragmentDirections.actionToStyleFragment())
                        analytics.logEvent("action", "actionHomeFragmentToStyleFragment")
                    }
                }
            }

            clModel.setOnClickListener {
                analytics.logEvent("clicked", "clModel_$TAG")
                navigator?.apply {
                    runIfItemChecked(this, R.id.homeFragment) {
                        navigate(HomeFragmentDirections.actionToModelFragment())
                        analytics.logEvent("action", "actionHomeFragmentToModelFragment")
                    }
                }
            }

            clSettings.setOnClickListener {
                analytics.logEvent("clicked", "clSettings_$TAG")
                navigator?.apply {
                    runIfItemChecked(this, R.id.homeFragment) {
                        navigate(HomeFragmentDirections.actionToAdvanceSettingFragment())
                        analytics.logEvent("action", "actionHomeToAdvanceSettingFragment")
                    }
                }
            }

            btnGenerate.setOnClickListener {
                analytics.logEvent("clicked", "btnGenerate_$TAG")
                // Generate clicks are ignored while the tooltip view is showing. A prompt longer
                // than 380 characters only shows a warning, and exactly 380 passes.
                if (toolTipView2.visibility != View.VISIBLE) {
                    if (etPrompt.length() > 380) {
                        clPrompt.showSnackBarLong(getString(R.string.warning_maximum_length))
                    } else {
                        navigateToGenerate(this)
                    }
                }
            }

            // A Selection stored under "result" in this entry's saved state is applied to the
            // matching field. Because it is LiveData, a newly attached observer also receives the
            // last stored value.
            navigator?.currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Selection>("result")
                ?.observe(viewLifecycleOwner) {
                    Log.d(TAG, "getNavigationResult: $it")
                    when (it) {
                        is Selection.KeywordSelection -> showTagCount(this, it.size)

                        is Selection.ModelSelection -> {
                            tvModel.text = it.name
                            tvModel.isSelected = true
                        }

                        is Selection.PromptSelection -> {
                            etPrompt.setText(it.name)
                        }

                        is Selection.StyleSelection -> {
                            // An empty style name resets the label to the placeholder but leaves
                            // its selected state as it was.
                            if (it.name.isNotEmpty()) {
                                tvStyle.text = it.name
                                tvStyle.isSelected = true
                            } else {
                                tvStyle.text = getString(R.string.add_style)
                            }
                        }

                        else -> {}
                    }
                }

        }
    }

    override fun getRootView(): View? {
        return binding?.root
    }

    /**
     * With size 3, tvTag is cleared and tvUseTag shows the tags string formatted with 3. With 0,
     * both labels go back to their prompt texts.
     */
    private fun showTagCount(binding: FragmentHomeBinding, size: Int) {
        if (size > 0) {
            binding.tvTag.text = ""
            binding.tvUseTag.text = getString(R.string.tags, size)
        } else {
            binding.tvTag.text = getString(R.string.no_idea)
            binding.tvUseTag.text = getString(R.string.use_tag)
        }
    }

    private fun observeFlags(binding: FragmentHomeBinding) {
        // Defaults to false, so no dialog appears until the flag is stored as true. Even then it
        // opens only while AppStatus.isReady() is true.
        notificationLiveData = preferenceViewModel.getBoolean("SHOW_NOTIFICATION_KEY", false)
        notificationLiveData?.observe(viewLifecycleOwner) { showNotification ->
            Log.d(TAG, "init: ShowNotification -> $showNotification")
            if (AppStatus.isReady()) {
                if (showNotification) showNotificationDialog(NotificationTags.homeTag()) {}
            }
        }

        // Defaults to true, so the tooltip shows until the key is written. The callback handed to
        // setToolTipView stores false, and each false emission hides the tooltip state and runs
        // initAd.
        toolTipLiveData = preferenceViewModel.getBoolean("TOOL_TIP_HOME_KEY", true)
        toolTipLiveData?.observe(viewLifecycleOwner) { isToolTipShow ->
            Log.d(TAG, "init: TooTip -> $isToolTipShow")
            PromptToolTipHelperKt.setToolTipView(binding, appActivity, isToolTipShow, analytics) {
                preferenceViewModel.setBoolean("TOOL_TIP_HOME_KEY", false)
            }
            if (isToolTipShow.not()) {
                // initAd runs on every false emission, not once per view.
                initAd(binding)
            }
        }
    }

    private fun initAd(binding: FragmentHomeBinding) {
        binding.includeAd.also { ad ->
            adsManager.showBannerAd(appActivity, ad.adFrame, ad.adShimmer)
        }

        // One check drives two things: without ad removal, the premium animation is visible and
        // the generate button carries the reward-ad icon.
        val isRemoveAds = adsManager.isRemoveAds()
        binding.lottePremium.visibility = if (isRemoveAds.not()) View.VISIBLE else View.GONE
        binding.btnGenerate.apply {
            if (isRemoveAds) {
                icon = null
            } else {
                icon = ContextCompat.getDrawable(appActivity, R.drawable.ic_reward_ad)
            }
        }

        // After a one-second wait, a rewarded ad is loaded only if the manager reports it idle, so
        // a load already in progress is not restarted.
        CoroutineLauncher.launchMain {
            delay(1000)
            if (adsManager.isRewardedAdIdle()) {
                adsManager.loadRewardedAd(appActivity)
                Log.d(TAG, "The rewarded ad wasn't ready yet.")
            }
        }
    }

    /**
     * Shows the shimmer, waits 500 ms, then builds the adapter, attaches it to a two-column grid
     * and submits the snapshot before hiding the shimmer. runCatching surrounds the launch call.
     */
    private fun initRv(binding: FragmentHomeBinding) {
        runCatching {
            CoroutineLauncher.launchMain {
                binding.includeShimmerInspirations.apply {
                    shimmerView.isVisible = true
                    shimmerView.startShimmer()
                }
                Log.d(TAG, "initRv: InspirationAdapter -> $inspirationAdapter")
                delay(500)
                inspirationAdapter = InspirationAdapter(adsManager) { inspiration, isCopy ->
                    if (isCopy) {
                        analytics.logEvent("clicked", "btn_copy_clicked_${TAG}")
                        appActivity.copyToClipboard(inspiration.prompt.toString())
                        binding.clPrompt.showSnackBarLong(getString(R.string.text_copy_clipboard))
                    } else {
                        analytics.logEvent("clicked", "inspiration_view_clicked_copy_$TAG")

                        inspirationDialog.show(appActivity, inspiration = inspiration) {
                            bindInspiration(binding, inspiration)
                        }
                    }
                }
                binding.rvStyle.apply {
                    setHasFixedSize(true)
                    layoutManager = GridLayoutManager(context, 2)
                    adapter = inspirationAdapter
                }
                inspirationAdapter?.submitList(inspirations)

                binding.includeShimmerInspirations.apply {
                    shimmerView.isVisible = false
                    shimmerView.stopShimmer()
                }
            }
        }.onFailure { exception ->
            Log.e(TAG, "initRv: Exception ${exception.message}")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * Overwrites the prompt, model and style labels, using the placeholder for a null or empty
     * style, then scrolls to the top. UIViewModel selections and tags are left unchanged.
     */
    private fun bindInspiration(binding: FragmentHomeBinding, inspiration: Inspiration) {
        binding.etPrompt.setText(inspiration.prompt.toString())
        binding.tvModel.text = inspiration.modelId
        binding.tvStyle.text = inspiration.style.takeIf { !it.isNullOrEmpty() }
            ?: binding.root.context.getString(R.string.add_style)
        binding.nestedScrollView.scrollTo(0, 0)
    }

    /**
     * The request uses the label texts exactly as shown. With prompt "cat" and tags ["red", "8k"]
     * the prompt becomes "cat, red, 8k". An empty prompt with tag "red" gives ", red".
     */
    private fun navigateToGenerate(binding: FragmentHomeBinding) {
        navigator?.apply {
            runIfItemChecked(this, R.id.homeFragment) {
                var prompt = binding.etPrompt.text.toString()
                val model = binding.tvModel.text.toString()
                val style = binding.tvStyle.text.toString()
                uiViewModel.mSelectedTagList.forEach { tag ->
                    prompt = "$prompt, $tag"
                }
                // The style placeholder becomes an empty string, so only a style the user actually
                // chose is sent.
                val imageInput = ImageInput(
                    model,
                    style.takeIf { it != getString(R.string.add_style) } ?: "",
                    prompt
                )

                Log.d(TAG, "imageInput: $imageInput")
                navigate(HomeFragmentDirections.actionToGenerateScreen(imageInput))
                analytics.logEvent("action", "actionHomeToGenerateScreen")
            }
        }
    }

    companion object {
        /**
         * The simple class name serves as the log tag and as the suffix of the analytics event
         * names in this class.
         */
        val TAG: String = HomeFragment::class.java.simpleName
    }

}
