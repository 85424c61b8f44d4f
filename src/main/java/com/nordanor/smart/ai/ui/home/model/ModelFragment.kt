/*
 * Shows a bottom sheet that lists the models from the activity-shared AIViewModel home data in a
 * two-column grid. Typing in the search box filters that list. Tapping a model stores it in the
 * shared UIViewModel, passes it back to the previous back-stack entry under "result", and
 * dismisses the sheet. setupView must load models before setupRecyclerView submits them, and both
 * the initial list and the search filter read the same unfiltered models field. Opening, closing,
 * clicks and sheet state changes are each logged to analytics with this class's simple name as a
 * suffix.
 */
package com.nordanor.smart.ai.ui.home.model

import adapter.ModelAdapter
import app.ads.AdManager
import db.Analytics
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.model.HiltModelBaseFragment
import app.ui.binding.ModelBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nordanor.athena.ai.R
import com.solnerex.db.base.UIViewModel
import com.solnerex.db.network.ai.AIViewModel
import com.solnerex.db.network.ai.data.home.Model
import dagger.hilt.android.AndroidEntryPoint
import decoration.ItemOffsetDecoration
import javax.inject.Inject
import app.drawer.Selection

@AndroidEntryPoint
class ModelFragment : HiltModelBaseFragment<ModelBinding>() {
    @Inject
    lateinit var hostActivity: AppCompatActivity

    /**
     * Both view models are scoped to the host activity, so other screens of that activity see the
     * same instances. They are lazy, so the hostActivity value at first access decides which
     * activity owns them.
     */
    private val aiViewModel by lazy { ViewModelProvider(hostActivity)[AIViewModel::class.java] }
    private val uiViewModel by lazy { ViewModelProvider(hostActivity)[UIViewModel::class.java] }

    @Inject
    lateinit var analytics: Analytics
    /**
     * This is the suffix or label attached to every analytics event from this screen.
     */
    private val tag = ModelFragment::class.java.simpleName


    @Inject
    lateinit var adsManager: AdManager

    override fun onDestroyView() {
        super.onDestroyView()
        analytics.logEvent("closed", tag)
    }


    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?) =
        ModelBinding.inflate(layoutInflater, viewGroup, false)

    override fun getRootView(): View? {
        return binding?.root
    }

    /**
     * Holds the full, unfiltered list from the home data. It stays null if mHomeData is null.
     */
    private var models: List<Model>? = null
    private var modelAdapter: ModelAdapter? = null

    override fun setupView() {
        // The injected activity is replaced with the fragment's own activity. This happens before
        // the first lazy view-model access below, so the view models are bound to this activity.
        hostActivity = requireActivity() as AppCompatActivity
        analytics.logEvent("opened", tag)

        binding?.let { binding ->
            models = aiViewModel.mHomeData?.models
            setupRecyclerView(binding)
            adsManager.showBannerAd(
                hostActivity,
                binding.includeAd.adFrame,
                binding.includeAd.adShimmer,
            )
        }
    }


    private fun setupRecyclerView(binding: ModelBinding) {
        // On click the model is stored in uiViewModel first, and that same stored value is wrapped
        // for the previous screen. If there is no previous back-stack entry, nothing is written
        // back, but the sheet is still dismissed.
        modelAdapter = ModelAdapter() { model ->
            analytics.logEvent("clicked", "${model}_$tag")
            uiViewModel.mSelectedModel = model
            // Hand the chosen model back to the previous screen
            navigator?.previousBackStackEntry?.savedStateHandle?.set(
                "result", Selection.ModelSelection(uiViewModel.mSelectedModel)
            )
            dismiss()
        }

        binding.rvModel.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            val offsetDecoration = ItemOffsetDecoration(
                resources.getDimension(R.dimen.item_offset).toInt()
            )
            addItemDecoration(offsetDecoration)
            adapter = modelAdapter
        }

        // The full list is shown first, and search results replace it later.
        modelAdapter?.submitList(models)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        binding?.let { binding ->
            binding.ivDown.setOnClickListener {
                analytics.logEvent("clicked", "ivDown_${tag}")
                dismiss()
            }

            // The listener implements both the framework and the AppCompat query listener
            // interfaces, so it can be passed to either SearchView type.
            binding.svModel.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
                androidx.appcompat.widget.SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submit is consumed without further action, because filtering already happens
                    // on every text change.
                    return true
                }

                // Each change filters the full models list again rather than the previous result,
                // so deleting characters widens the matches. The match is case-insensitive on the
                // model's string form, so "XL" matches a model shown as "sdxl". Empty text matches
                // every model and restores the full list. A null query leaves the list unchanged.
                override fun onQueryTextChange(promptName: String?): Boolean {
                    if (promptName != null) {
                        val filteredList = models?.filter { model ->
                            model.model.toString().lowercase().contains(promptName.lowercase())
                        }
                        modelAdapter?.submitList(filteredList)
                    }
                    return false
                }

            })

            bottomSheetBehavior?.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                @SuppressLint("SwitchIntDef")
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Expanded shows the close icon and ad and hides the drag handle, while
                    // collapsed does the reverse. States other than these three are ignored.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            binding.ivDown.visibility = View.VISIBLE
                            binding.dragHandle.visibility = View.GONE
                            binding.includeAd.adFrame.visibility = View.VISIBLE
                            analytics.logEvent("action", "STATE_EXPANDED_$tag")
                        }

                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            binding.ivDown.visibility = View.GONE
                            binding.dragHandle.visibility = View.VISIBLE
                            binding.includeAd.adFrame.visibility = View.GONE
                            analytics.logEvent("action", "STATE_COLLAPSED_$tag")
                        }

                        BottomSheetBehavior.STATE_HIDDEN -> {
                            // Hiding the sheet by dragging closes the fragment the same way the
                            // close icon does.
                            dismiss()
                            analytics.logEvent("action", "STATE_HIDDEN_$tag")
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

}
