/*
 * Shows a searchable three-column grid of styles inside a bottom sheet and hands the tapped style
 * back to the screen that opened it. setupView reads the style list from the activity-scoped
 * AIViewModel, sets the peek height, builds the grid and loads a banner ad. setupListeners wires
 * the collapse button, the search box and a sheet-state callback. Search filters the cached list
 * by a case-insensitive substring of the style name and resubmits the result to the adapter. A tap
 * stores the style in the shared UIViewModel, writes a StyleSelection under the "result" key of
 * the previous back stack entry's saved state, and dismisses the sheet.
 */
package com.nordanor.smart.ai.ui.home.style

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import app.ads.AdManager
import app.drawer.Selection
import app.ui.binding.FragmentStyleBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nordanor.athena.ai.R
import com.solnerex.db.base.UIViewModel
import com.solnerex.db.network.ai.AIViewModel
import com.solnerex.db.network.ai.data.home.Style
import dagger.hilt.android.AndroidEntryPoint
import db.Analytics
import app.style.HiltStyleBaseFragment
import adapter.StyleAdapter
import decoration.SpacingDecoration
import javax.inject.Inject

@AndroidEntryPoint
class StyleFragment : HiltStyleBaseFragment<FragmentStyleBinding>() {

    @Inject
    lateinit var activity: AppCompatActivity

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var adsManager: AdManager

    private var styleAdapter: StyleAdapter? = null
    private var styles: List<Style>? = null

    private val tag = StyleFragment::class.java.simpleName

    /**
     * Both view models are scoped to the activity, so other fragments of that activity share the
     * data and selection they hold. They are lazy, so they are resolved on first use, which comes
     * after setupView has replaced the injected activity.
     */
    private val uiViewModel by lazy { ViewModelProvider(activity)[UIViewModel::class.java] }
    private val aiViewModel by lazy { ViewModelProvider(activity)[AIViewModel::class.java] }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentStyleBinding {
        return FragmentStyleBinding.inflate(inflater, parent, false)
    }

    override fun setupView() {
        // Replaces the injected activity with the host activity. A ClassCastException follows if
        // the host is not an AppCompatActivity.
        activity = requireActivity() as AppCompatActivity
        analytics.logEvent("opened", tag)
        binding?.let {
            // If mHomeData is null, styles stays null, so the grid starts empty and every search
            // hands null to the adapter.
            styles = aiViewModel.mHomeData?.styles
            // The peek height is in pixels, so the visible part of the collapsed sheet differs
            // with screen density.
            bottomSheetBehavior?.setPeekHeight(800)
            initRecyclerView(it)
            adsManager.showBannerAd(activity, it.includeAd.adFrame, it.includeAd.adShimmer)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        binding?.apply {
            ivDown.setOnClickListener { onDownClick(it) }
            // The object implements both the AppCompat and the platform OnQueryTextListener, so it
            // fits either SearchView type.
            svModel.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener, SearchView.OnQueryTextListener {
                // Returning true marks submit as handled; filtering is driven only by text
                // changes.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return true
                }

                // Both the name and the query are lowercased and matched as a substring. For
                // example, the query "Ani" matches "Anime" and "Kawaii Animals". An empty query
                // matches every style and brings back the full list.
                override fun onQueryTextChange(newText: String?): Boolean {
                    newText?.let { query ->
                        val filter = styles?.filter { model -> model.styleName.toString().lowercase().contains(query.lowercase()) }
                        styleAdapter?.submitList(filter)
                    }
                    return false
                }

            })
            // The callback keeps this binding and the fragment so it can toggle views and log
            // events as the sheet changes state.
            bottomSheetBehavior?.addBottomSheetCallback(StyleBottomSheetCallback(this, this@StyleFragment))
        }
    }

    override fun getRootView(): View? {
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        analytics.logEvent("closed", tag)
    }

    private fun onDownClick(view: View?) {
        analytics.logEvent("clicked", "ivDown_$tag")
        dismiss()
    }

    private fun initRecyclerView(binding: FragmentStyleBinding) {
        // The lambda receives the tapped Style. It is stored in mSelectedStyle first, so the
        // result sent back and the shared UIViewModel hold the same value.
        styleAdapter = StyleAdapter(adsManager) {
            analytics.logEvent("clicked", "style_item_clicked")
            uiViewModel.mSelectedStyle = it

            // Hand the picked style back to the previous destination.
            navigator?.apply {
                val result = Selection.StyleSelection(uiViewModel.mSelectedStyle)
                // The opener reads the selection from its own saved state under "result". If
                // navigator or the previous entry is null, no result is delivered, but the sheet
                // is still dismissed.
                previousBackStackEntry?.savedStateHandle?.set("result", result)
            }
            dismiss()
        }
        binding.rvStyle.apply {
            setHasFixedSize(true)
            // Three columns that scroll vertically, filled in normal rather than reversed order.
            layoutManager = GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpacingDecoration(resources.getDimension(R.dimen.item_offset).toInt()))
            adapter = styleAdapter
        }
        // Starts with the full list; the search listener later replaces it with filtered subsets.
        styleAdapter?.submitList(styles)
    }

    /**
     * A nested class, not an inner one, so it reaches the fragment only through the explicit
     * reference it is given. That reference is also how it reads the private tag and analytics.
     */
    private class StyleBottomSheetCallback(
        private val binding: FragmentStyleBinding, private val fragment: StyleFragment
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    binding.ivDown.visibility = View.VISIBLE
                    binding.dragHandle.visibility = View.GONE
                    binding.includeAd.adFrame.visibility = View.VISIBLE

                    fragment.analytics.logEvent("action", "STATE_EXPANDED_${fragment.tag}")
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.ivDown.visibility = View.GONE
                    binding.dragHandle.visibility = View.VISIBLE
                    // The ad is shown only while the sheet is fully expanded.
                    binding.includeAd.adFrame.visibility = View.GONE

                    fragment.analytics.logEvent("action", "STATE_COLLAPSED_${fragment.tag}")
                }

                BottomSheetBehavior.STATE_HIDDEN -> {
                    // Dragging the sheet all the way down dismisses the fragment rather than
                    // leaving a hidden sheet behind.
                    fragment.dismiss()

                    fragment.analytics.logEvent("action", "STATE_HIDDEN_${fragment.tag}")
                }

                // This branch does not touch the ad frame, so the frame keeps whatever visibility
                // the previous state gave it.
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    binding.ivDown.visibility = View.GONE
                    binding.dragHandle.visibility = View.VISIBLE

                    fragment.analytics.logEvent("action", "STATE_HALF_EXPANDED_${fragment.tag}")

                }
            }

        }

        /**
         * Slide offsets are ignored; only settled states change the views.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
}
