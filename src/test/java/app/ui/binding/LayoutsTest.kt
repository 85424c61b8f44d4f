/*
 * Robolectric checks that the layouts, their bindings and the navigation graph agree with the code
 * using them. everyBindingFindsItsViews inflates each view binding, three plain layouts, the
 * tooltip ViewStub and every data-binding layout, checking the binding class DataBindingUtil
 * returns. premiumBindingHighlightsTheSelectedPlan switches the plan and reads the discount
 * labels. navGraphHoldsEveryDirection inflates nav_graph with minimal navigators and checks that
 * each generated action exists on its source, reaches the expected destination and has its
 * arguments declared there.
 */
package app.ui.binding

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.NavGraphNavigator
import androidx.navigation.ActivityNavigator
import androidx.test.core.app.ApplicationProvider
import com.nordanor.athena.ai.R
import com.nordanor.smart.ai.ui.creations.CreationsFragmentDirections
import com.nordanor.smart.ai.ui.creations.CreationsViewFragmentDirections
import com.nordanor.smart.ai.ui.generate.GenerateScreenFragmentDirections
import com.nordanor.smart.ai.ui.generate.finals.FinalScreenFragmentDirections
import com.nordanor.smart.ai.ui.generate.finals.ImagePreviewDirections
import com.nordanor.smart.ai.ui.home.HomeFragmentDirections
import com.nordanor.smart.ai.ui.settings.SettingsFragmentDirections
import com.nordanor.smart.ai.ui.start.StartFragmentDirections
import com.solnerex.db.network.ai.data.generate.ImageInput
import com.solnerex.gms.ui.PremiumPlan
import databinding.ActivityPremiumBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    /**
     * Every inflation here goes through NoActionBarTheme, so themed attributes in the layouts
     * resolve.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.NoActionBarTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyBindingFindsItsViews() {
        // view bindings: bind() throws when a view it looks up is missing
        val roots: List<View> = listOf(
            StartBinding.inflate(inflater, null, false).root,
            FragmentHomeBinding.inflate(inflater, null, false).root,
            KeywordBinding.inflate(inflater, null, false).root,
            ModelBinding.inflate(inflater, null, false).root,
            FragmentStyleBinding.inflate(inflater, null, false).root,
            FragmentAdvanceSettingBinding.inflate(inflater, null, false).root,
            GenerateScreenBinding.inflate(inflater, null, false).root,
            FinalScreenBinding.inflate(inflater, null, false).root,
            FragmentImagePreviewBinding.inflate(inflater, null, false).root,
            FragmentCreationsBinding.inflate(inflater, null, false).root,
            FragmentCreationsViewBinding.inflate(inflater, null, false).root,
            FragmentSettingsBinding.inflate(inflater, null, false).root,
            ItemInspirationsBinding.inflate(inflater, null, false).root,
            inflater.inflate(R.layout.item_ratio, null),
            inflater.inflate(R.layout.item_chip_keyword, null),
            inflater.inflate(R.layout.ad_medium, null),
        )
        // 16 is the 13 view bindings plus the 3 layouts inflated directly; the count only guards
        // the list itself.
        assertEquals(16, roots.size)
        // the tooltip stub inflates into its binding
        val home = FragmentHomeBinding.inflate(inflater, null, false)
        // inflate() swaps the stub for the tooltip layout and returns its root, which bind() then
        // maps; tvNext must be found.
        assertNotNull(OnboardingTooltipBinding.bind(home.vsToolTipPrompt.inflate()).tvNext)
        // data bindings go through DataBindingUtil and the hand-written mappers
        val dataBindings = mapOf(
            R.layout.dialog_edit_prompt to EditPromptBinding::class.java,
            R.layout.dialog_exit to ConfirmDialogBinding::class.java,
            R.layout.dialog_info to ItemCardBinding::class.java,
            R.layout.dialog_inspiration to SummaryBindingBase::class.java,
            R.layout.dialog_loading to LottieLoadingBindingBase::class.java,
            R.layout.dialog_prompt_basics to PromptPagerBindingBase::class.java,
            R.layout.dialog_remove_watermark to AdDialogBindingBase::class.java,
            R.layout.item_prompt to ItemPromptBinding::class.java,
            R.layout.activity_premium to ActivityPremiumBinding::class.java,
            R.layout.dialog_inapp_generate to ViewDataBinding::class.java,
            R.layout.dialog_progress to ViewDataBinding::class.java,
        )
        for ((layout, type) in dataBindings) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            // The layout's resource name labels the failure when DataBindingUtil gives back no
            // binding.
            assertNotNull(context.resources.getResourceName(layout), binding)
            // Only the class is checked; the two dialog layouts bound by root alone just have to
            // give some ViewDataBinding.
            assertEquals(true, type.isInstance(binding))
        }
        val exit = DataBindingUtil.inflate<ConfirmDialogBinding>(inflater, R.layout.dialog_exit, null, false)
        // The exit dialog's included ad layout must expose its container through includeAd.
        assertNotNull(exit.includeAd.adContainer)
    }

    @Test
    fun premiumBindingHighlightsTheSelectedPlan() {
        val binding = ActivityPremiumBinding.inflate(inflater)
        binding.setSelectedPlan(PremiumPlan.Quarterly)
        // executePendingBindings runs executeBindings at once, so the labels reflect the plan
        // before the asserts; idle then runs anything queued on the main looper.
        binding.executePendingBindings()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.tvDiscountQuarterly.visibility)
        // With Quarterly selected, its discount label shows and the monthly one is INVISIBLE, not
        // GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, binding.tvDiscountMonthly.visibility)
        binding.setSelectedPlan(PremiumPlan.Monthly)
        binding.executePendingBindings()
        // Switching to Monthly flips both labels, so binding one plan also resets the other plan's
        // label.
        assertEquals(View.INVISIBLE, binding.tvDiscountQuarterly.visibility)
        assertEquals(View.VISIBLE, binding.tvDiscountMonthly.visibility)
    }

    /**
     * Makes a plain NavDestination for fragment and dialog nodes so the graph inflates without
     * real fragment navigators; nothing is navigated to.
     */
    private class AnyNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun navGraphHoldsEveryDirection() {
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(ActivityNavigator(context))
            // Fragment and dialog navigators are registered by explicit name, while
            // NavGraphNavigator and ActivityNavigator carry their own names.
            addNavigator("fragment", AnyNavigator("fragment"))
            addNavigator("dialog", AnyNavigator("dialog"))
        }
        val graph = NavInflater(context, provider).inflate(R.navigation.nav_graph)
        // The graph must open on the start screen.
        assertEquals(R.id.startFragment, graph.startDestinationId)
        // One input shared by every direction that carries an ImageInput argument.
        val input = ImageInput("Athena XL", "Neon", "a cat")
        // Each triple holds the source node id, the generated directions from that source, and the
        // destination id the action must lead to.
        val directions: List<Triple<Int, NavDirections, Int>> = listOf(
            Triple(R.id.startFragment, StartFragmentDirections.Companion.actionToHomeFragment(), R.id.homeFragment),
            Triple(R.id.homeFragment, HomeFragmentDirections.actionToGenerateScreen(input), R.id.generateScreenFragment),
            Triple(R.id.homeFragment, HomeFragmentDirections.actionToPaymentActivity(), R.id.paymentActivity),
            Triple(R.id.homeFragment, HomeFragmentDirections.actionToSettingsFragment(), R.id.settingsFragment),
            Triple(R.id.homeFragment, HomeFragmentDirections.actionToAdvanceSettingFragment(), R.id.advanceSettingFragment),
            Triple(R.id.homeFragment, HomeFragmentDirections.actionToKeywordFragment(), R.id.keywordFragment),
            Triple(R.id.homeFragment, HomeFragmentDirections.actionToModelFragment(), R.id.modelFragment),
            Triple(R.id.homeFragment, HomeFragmentDirections.actionToStyleFragment(), R.id.styleFragment),
            Triple(R.id.generateScreenFragment, GenerateScreenFragmentDirections.actionToFinalScreenFragment("/x.png", input), R.id.finalScreenFragment),
            Triple(R.id.generateScreenFragment, GenerateScreenFragmentDirections.actionToPaymentActivity(), R.id.paymentActivity),
            Triple(R.id.finalScreenFragment, FinalScreenFragmentDirections.actionToGenerateScreenFragment(input), R.id.generateScreenFragment),
            Triple(R.id.finalScreenFragment, FinalScreenFragmentDirections.actionToImagePreviewFragment("/x.png"), R.id.imagePreviewFragment),
            Triple(R.id.finalScreenFragment, FinalScreenFragmentDirections.actionToHomeFragment(), R.id.homeFragment),
            Triple(R.id.finalScreenFragment, FinalScreenFragmentDirections.actionToCreationsFragment(), R.id.creationsFragment),
            Triple(R.id.imagePreviewFragment, ImagePreviewDirections.actions.toPaymentActivity(), R.id.paymentActivity),
            Triple(R.id.creationsFragment, CreationsFragmentDirections.Companion.toCreationsView(2), R.id.creationsViewFragment),
            Triple(R.id.creationsViewFragment, CreationsViewFragmentDirections.Companion.toPaymentActivity(), R.id.paymentActivity),
            Triple(R.id.settingsFragment, SettingsFragmentDirections.Companion.actionToPaymentActivity(), R.id.paymentActivity),
        )
        for ((from, direction, to) in directions) {
            // The action is looked up on the source node, and !! turns an absent node or action
            // into a test failure.
            val action = graph.findNode(from)!!.getAction(direction.actionId)
            // direction.toString() labels the failure with the action that went wrong.
            assertEquals(direction.toString(), to, action!!.destinationId)
            val target = graph.findNode(to)!!
            // Every argument the generated class puts in the bundle must be declared on the
            // destination; only keys are checked, not types or defaults.
            for (key in direction.arguments.keySet()) assertNotNull(key, target.arguments[key])
        }
    }
}
