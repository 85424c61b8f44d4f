/*
 * Presents keyword groups as tabs in a bottom sheet and lets the user pick prompt chips from the
 * selected tab, keeping the picks in the activity-scoped UIViewModel. setupView reads the groups
 * from AIViewModel and adds one tab per group. Choosing a tab rebuilds the chip group from that
 * group's prompts and records the tab index in mSelectedPosition. Checking or unchecking a chip
 * adds or removes its text in mSelectedTagList, which also decides whether Clear all is enabled.
 * Because the selection lives in the view model, the tab and checked chips are restored when the
 * sheet opens again. On dismissal, the number of picked keywords goes to the previous back stack
 * entry under "result".
 */
package com.nordanor.smart.ai.ui.home.tag

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.ads.AdManager
import app.drawer.Selection
import app.ui.binding.KeywordBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import info.InfoDialog
import info.InfoType
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.nordanor.athena.ai.R
import com.solnerex.db.base.UIViewModel
import com.solnerex.db.network.ai.AIViewModel
import com.solnerex.db.network.ai.data.home.Keyword
import dagger.hilt.android.AndroidEntryPoint
import db.Analytics
import app.keyword.HiltKeywordBaseFragment
import javax.inject.Inject

@AndroidEntryPoint
class KeywordFragment : HiltKeywordBaseFragment<KeywordBinding>() {

    @Inject
    lateinit var activity: AppCompatActivity

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var adsManager: AdManager

    @Inject
    lateinit var infoDialog: InfoDialog

    private var keywords: List<Keyword>? = null

    private val tag = KeywordFragment::class.java.simpleName

    /**
     * Scoped to the activity, so mSelectedPosition and mSelectedTagList outlive this fragment.
     */
    private val uiViewModel by lazy { ViewModelProvider(activity)[UIViewModel::class.java] }
    private val aiViewModel by lazy { ViewModelProvider(activity)[AIViewModel::class.java] }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): KeywordBinding {
        return KeywordBinding.inflate(inflater, parent, false)
    }

    override fun setupView() {
        activity = requireActivity() as AppCompatActivity
        analytics.logEvent("opened", tag)
        binding?.let {
            // A null list leaves the layout with no tabs and no chips.
            keywords = aiViewModel.mHomeData?.keywords
            setupTabs(it)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        binding?.apply {
            ivDown.setOnClickListener {
                analytics.logEvent("clicked", "ivDown_$tag")
                dismiss()
            }
            tvClearAll.setOnClickListener { onClearClick(this, it) }
            tvKeywordInfo.setOnClickListener { onInfoClick(it) }
        }
    }

    override fun getRootView(): View? {
        return binding?.root
    }

    private fun onClearClick(binding: KeywordBinding, view: View?) {
        // Resets to the first tab and an empty selection, then reselects that tab so its chips are
        // rebuilt unchecked.
        uiViewModel.mSelectedPosition = 0
        uiViewModel.mSelectedTagList.clear()
        selectTab(binding)
        updateConfirmEnabled(binding)
    }

    private fun onInfoClick(view: View?) {
        analytics.logEvent("clicked", "tvKeywordInfo_$tag")
        infoDialog.show(activity, InfoType.KEYWORD)
    }

    private fun setupTabs(binding: KeywordBinding) {
        binding.tabLayout.tabRippleColor = null
        keywords?.forEach { keyword ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(keyword.name))
        }

        // Registered after the tabs are added, so the automatic selection of the first added tab
        // does not trigger it. The initial chips come from selectTab below.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val position = tab.position
                    Log.d(tag, "onTabSelected: pos -> $position")
                    setChips(binding, position)
                    // Stored after the chips are built. onClearClick and the next opening of the
                    // sheet read it back through selectTab.
                    uiViewModel.mSelectedPosition = position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        selectTab(binding)
        updateConfirmEnabled(binding)
    }

    /**
     * Selecting a different tab fires onTabSelected, which already builds chips. Selecting the
     * current tab only reaches onTabReselected. setChips is therefore called here in both cases,
     * so the chips may be built twice.
     */
    private fun selectTab(binding: KeywordBinding) {
        val position = uiViewModel.mSelectedPosition
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
        setChips(binding, position)
    }

    @SuppressLint("InflateParams")
    private fun setChips(binding: KeywordBinding, tabPosition: Int) {
        // Clears the previous tab's chips so that switching tabs does not stack them.
        binding.cgTags.removeAllViews()
        keywords?.get(tabPosition)?.let { keyword ->
            keyword.prompts.forEach {
                val chip = (activity.layoutInflater.inflate(R.layout.item_chip_keyword, null, false) as Chip).apply {
                    text = it
                    // Converts 10 dp to pixels for the current density and truncates the result.
                    // For example, a density of 2.5 gives 25 px of left and right padding.
                    val paddingDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, this@KeywordFragment.resources.displayMetrics)
                        .toInt()
                    setPadding(paddingDp, 0, paddingDp, 0)
                }
                // Selection is keyed by chip text, so the same prompt text appearing in two groups
                // shows as checked in both.
                if (uiViewModel.mSelectedTagList.contains(it)) {
                    chip.isChecked = true
                }
                // Attached after isChecked is restored, so rebuilding a checked chip does not add
                // its text to the list again.
                chip.setOnCheckedChangeListener { buttonView, isChecked ->
                    onChipChecked(binding, buttonView, isChecked)
                }
                binding.cgTags.addView(chip)
            }
        }
    }

    private fun onChipChecked(
        binding: KeywordBinding,
        buttonView: CompoundButton, isChecked: Boolean
    ) {
        val chipText = buttonView.text.toString()

        if (isChecked) {
            uiViewModel.mSelectedTagList.add(chipText)
            Log.d(tag, "setChips: added => $chipText")
        } else {
            // remove deletes only the first matching entry.
            if (uiViewModel.mSelectedTagList.contains(chipText)) {
                Log.d(tag, "setCategoryChips: removed => $chipText")
                uiViewModel.mSelectedTagList.remove(chipText)
            }
        }

        updateConfirmEnabled(binding)
    }

    private fun updateConfirmEnabled(binding: KeywordBinding) {
        val size = uiViewModel.mSelectedTagList.size
        // Only Clear all is toggled here. It is enabled while at least one keyword is picked, e.g.
        // a list size of 2 enables it and 0 disables it.
        binding.tvClearAll.isEnabled = size > 0
    }

    /**
     * The result carries only the count of picked keywords. The keywords themselves stay in
     * mSelectedTagList for the opener to read from the shared view model.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Report the number of selected keywords to the previous destination.
        navigator?.apply {
            val result = Selection.KeywordSelection(uiViewModel.mSelectedTagList.size)
            previousBackStackEntry?.savedStateHandle?.set("result", result)
        }
    }

    /**
     * The closed event is tied to fragment destruction, not to dismissal.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d(tag, "onDestroy: ")
        analytics.logEvent("closed", tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(tag, "onDestroyView: ")
    }

    override fun onDetach() {
        super.onDetach()
        Log.d(tag, "onDetach: ")
    }
}
