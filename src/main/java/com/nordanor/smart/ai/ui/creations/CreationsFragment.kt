/*
 * Shows the device's images as a paged list, lets the user open one in a viewer screen, and shows
 * a medium native ad. setupView assigns the activity, sets the image query on the activity-scoped
 * view model, builds the adapter, starts collecting media and requests the ad. setupListeners
 * wires the back button and a back-stack result that reloads the list. The view model carries
 * allViewList to the viewer, filled from the adapter snapshot just before navigating. activity
 * must be assigned before viewModel is first read, since the lazy delegate builds its provider
 * from it.
 */
package com.nordanor.smart.ai.ui.creations

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nordanor.athena.ai.R
import com.solnerex.db.room.MediaStoreViewModel
import com.solnerex.db.room.data.FileType
import app.ads.AdManager
import app.creations.HiltCreationsBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentCreationsBinding
import db.Analytics
import app.drawer.DrawerKt.runIfItemChecked
import javax.inject.Inject
import kotlinx.coroutines.launch
import media.MediaAdapter
import app.common.CoroutineLauncher

@AndroidEntryPoint
class CreationsFragment : HiltCreationsBaseFragment<FragmentCreationsBinding>() {

    private val tag = CreationsFragment::class.java.simpleName
    /**
     * Scoped to the activity, so other fragments in that activity share this instance; reading it
     * before activity is assigned throws UninitializedPropertyAccessException.
     */
    private val viewModel: MediaStoreViewModel by lazy {
        ViewModelProvider(activity)[MediaStoreViewModel::class.java]
    }
    /**
     * Null until setupRecyclerView runs, so earlier safe calls through it do nothing.
     */
    private var adapter: MediaAdapter? = null
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var adsManager: AdManager

    lateinit var activity: AppCompatActivity

    private fun onBackClicked(it: View) {
        analytics.logEvent("clicked", "ivBack_${tag}")
        navigator?.navigateUp()
    }

    /**
     * The clicked position is passed unchanged as the viewer's argument, so it indexes into the
     * allViewList copied just before; the work runs inside runIfItemChecked with this fragment's
     * destination id.
     */
    private val itemListener: (Int) -> Unit = { position ->

        navigator?.apply {
            runIfItemChecked(this, R.id.creationsFragment) {
                // Copies only the items the adapter has loaded so far; for example, 60 loaded out
                // of 200 images gives the viewer a 60-item list.
                this@CreationsFragment.adapter?.snapshot()?.items?.toList()?.let {
                    viewModel.allViewList = it.toMutableList()
                }
                navigate(CreationsFragmentDirections.Companion.toCreationsView(position))
                analytics.logEvent("action", "actionCreationsToView")
            }
        }

    }

    private fun setupRecyclerView(binding: FragmentCreationsBinding) {
        adapter = MediaAdapter(itemListener)
        binding.rvMedia.apply {
            setHasFixedSize(true)
            adapter = this@CreationsFragment.adapter
        }
        // The empty view is updated only once appending reports the end, when itemCount no longer
        // grows; 0 items shows llEmpty, 1 or more hides it.
        adapter?.addLoadStateListener {
            if (it.append.endOfPaginationReached) {
                Log.d(tag, "intRv-> endOfPaginationReached : $it")
                adapter?.let { adapter ->
                    val itemCount = adapter.itemCount
                    binding.llEmpty.visibility =
                        if (itemCount > 0) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Each call starts another collector, and every emission is handed to the adapter through
     * submitData.
     */
    private fun loadAllMedia() {
        analytics.logEvent("loaded", "getAllMedia_${tag}")
        runCatching {
            viewModel.apply {
                lifecycleScope.launch {
                    CoroutineLauncher.launchMain {
                        getAllMedia(FileType.IMAGES).collect {
                            Log.d(TAG, "getAllMedia")
                            adapter?.submitData(it)
                        }
                    }
                }
            }
        }.onFailure {
            // Failures thrown while setting up the launch are logged and reported to Crashlytics.
            Log.d(tag, "getAllMedia: ${it.message}")
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    override fun setupView() {
        // Assigned first because setupQuery below is the first read of the lazy viewModel.
        activity = requireActivity() as AppCompatActivity
        analytics.logEvent("opened", tag)
        // With no binding, no query, list, load or ad is set up.
        binding?.let { binding ->

            viewModel.setupQuery(FileType.IMAGES)

            setupRecyclerView(binding)

            // Runs after setupRecyclerView so the adapter exists to receive the submitted data.
            loadAllMedia()

            adsManager.showNativeAd(
                binding.includeAd.adContainer,
                layoutInflater,
                R.layout.ad_medium,
                binding.includeAd.adPlaceholder
            )
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "onResume: ")
    }

    override fun onPause() {
        super.onPause()
        Log.d(tag, "onPause: ")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(tag, "onDestroyView: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(tag, "onDestroy: ")
        // Logged when the fragment itself is destroyed, not each time only its view is.
        analytics.logEvent("closed", tag)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        binding?.apply {
            ivBack.setOnClickListener { onBackClicked(it) }

            // Reload the media list when a destination hands back a positive "result"
            navigator?.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("result")
                ?.observe(viewLifecycleOwner) {
                    Log.d(tag, "getNavigationResult: $it")
                    // Only a true result reloads; false leaves the current list as it is.
                    if (it) {
                        loadAllMedia()
                    }
                }
        }
    }

    override fun getRootView(): View? {
        Log.d(tag, "onCreateView -> initRoot: ")
        return binding?.root
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCreationsBinding {
        // Passing false leaves attaching the root to the container to the fragment machinery.
        return FragmentCreationsBinding.inflate(inflater, container, false)
    }


}
