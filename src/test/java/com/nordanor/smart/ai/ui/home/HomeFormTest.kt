/*
 * Drives the Home screen under Robolectric through an AppRule, one scenario per test. Each test
 * launches Home, acts on its views, sheets and dialogs, and then either asserts at once or waits
 * with app.waitFor until a state that arrives later shows up. A sheet opened from Home is reached
 * through app.currentDestination and app.fragment, and its binding is read only after that
 * destination is current. Dialogs are found with ShadowDialog.getLatestDialog, so each dialog
 * check reads whichever dialog opened last. Some tests rebuild or restart the activity through
 * app.controller to check what carries over to a new screen.
 */
package com.nordanor.smart.ai.ui.home

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.OnboardingTooltipBinding
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.nordanor.athena.ai.R
import com.nordanor.smart.ai.AppRule
import com.nordanor.smart.ai.ui.generate.GenerateScreenFragment
import com.nordanor.smart.ai.ui.home.model.ModelFragment
import com.nordanor.smart.ai.ui.home.setting.AdvanceSettingFragment
import com.nordanor.smart.ai.ui.home.style.StyleFragment
import com.nordanor.smart.ai.ui.home.tag.KeywordFragment
import app.generate.GenerateScreenFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Robolectric runs these tests on the JVM with a simulated Android framework, so views, dialogs
 * and the main looper are driven from the test thread.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFormTest {
    /**
     * The annotation targets the getter because JUnit requires a public member to carry the rule,
     * and the backing field of a Kotlin property is private.
     */
    @get:Rule
    val app = AppRule()

    /**
     * Reads the text of one view in the most recently shown dialog. If no dialog is open or the id
     * is absent, this throws instead of returning an empty string.
     */
    private fun latestDialogText(id: Int): String = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun onboardingTooltipWalksFiveStepsOnce() {
        // The tooltip flag asks the rule for a Home screen that starts the onboarding walk, with
        // the first step, the prompt tip, shown.
        val home = app.launchHome(tooltip = true)
        var binding = home.binding!!
        app.waitFor("tooltip") { binding.clToolTipPrompt.visibility == View.VISIBLE && binding.toolTipView1.isShown }
        // Each tooltip container holds the onboarding layout as its first child; binding that
        // child reaches its Previous and Next buttons.
        fun step(container: View) = OnboardingTooltipBinding.bind((container as android.view.ViewGroup).getChildAt(0))
        // The walk goes Prompt, Suggest, Style, Model, Generate: five steps. Next from Prompt
        // shows Suggest, and Previous from Suggest returns to Prompt.
        step(binding.clToolTipPrompt).tvNext.performClick()
        assertEquals(View.VISIBLE, binding.clToolTipSuggest.visibility)
        step(binding.clToolTipSuggest).tvPrevious.performClick()
        assertEquals(View.VISIBLE, binding.clToolTipPrompt.visibility)
        step(binding.clToolTipPrompt).tvNext.performClick()
        // After Next on Prompt and then on Suggest, the walk is at its third step, Style, when the
        // activity is rebuilt.
        step(binding.clToolTipSuggest).tvNext.performClick()
        // a screen built again goes on at the step it was at, with no other step shown
        app.controller.recreate()
        // The safe cast and the null-safe chain tolerate a moment during the rebuild when no
        // HomeFragment or binding exists yet.
        app.waitFor("tooltip again") { (app.fragment<Fragment>() as? HomeFragment)?.binding?.clToolTipStyle?.visibility == View.VISIBLE }
        // The binding taken before the rebuild belongs to the old view, so it is replaced with the
        // new fragment's binding.
        binding = app.fragment<HomeFragment>().binding!!
        assertEquals(View.GONE, binding.clToolTipPrompt.visibility)
        step(binding.clToolTipStyle).tvNext.performClick()
        step(binding.clToolTipModel).tvNext.performClick()
        val last = step(binding.clToolTipGenerate)
        // Only the final step, Generate, labels its Next button with the done string.
        assertEquals(app.activity.getString(R.string.done), last.tvNext.text.toString())
        last.tvNext.performClick()
        app.waitFor("tooltip gone") { binding.toolTipView1.visibility == View.GONE && binding.toolTipView2.visibility == View.GONE }
        // the next start shows no tooltip
        app.controller.pause().stop().destroy()
        // Relaunched without the tooltip flag, so whether the tooltip shows depends on what the
        // completed walk left behind.
        app.launch()
        app.waitFor("home again") { app.currentDestination() == R.id.homeFragment }
        val again = app.fragment<HomeFragment>().binding!!
        // Waiting for the model label to be filled gives the screen time to load, so the missing
        // tooltip is not checked too early.
        app.waitFor("no tooltip") { again.toolTipView1.visibility == View.GONE && again.tvModel.text.isNotEmpty() }
    }

    @Test
    fun promptFieldCountsClearsAndRefusesOverlongPrompts() {
        val binding = app.launchHome().binding!!
        // An empty prompt leaves Generate disabled.
        assertFalse(binding.btnGenerate.isEnabled)
        binding.etPrompt.setText("a cat\non a roof")
        // The newline is dropped rather than turned into a space: "a cat\non a roof" becomes "a
        // caton a roof", which is 14 characters, so the counter reads 14 of the 380 limit.
        assertEquals("a caton a roof", binding.etPrompt.text.toString())
        assertEquals("14/380", binding.tvCounter.text.toString())
        assertTrue(binding.btnGenerate.isEnabled && binding.btnClear.isEnabled)
        binding.btnClear.performClick()
        assertEquals("", binding.etPrompt.text.toString())
        assertFalse(binding.btnGenerate.isEnabled)
        // Here 381 characters is one over the limit, which turns the counter to the error colour.
        binding.etPrompt.setText("x".repeat(381))
        assertEquals(app.activity.getColor(R.color.colorError), binding.tvCounter.currentTextColor)
        // Generate still acts on an overlong prompt, but it shows the maximum-length warning and
        // stays on Home instead of navigating.
        binding.btnGenerate.performClick()
        app.waitFor("warning") { app.findText(app.activity.getString(R.string.warning_maximum_length)) != null }
        assertEquals(R.id.homeFragment, app.currentDestination())
    }

    @Test
    fun promptBasicsPagesThroughElevenPages() {
        val binding = app.launchHome().binding!!
        binding.tvPromptInfo.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val pager = dialog.findViewById<ViewPager2>(R.id.vpPrompt)
        // The prompt-basics pager holds eleven pages, and its counter reads page/total.
        assertEquals(11, pager.adapter!!.itemCount)
        app.waitFor("counter") { latestDialogText(R.id.tvCounter) == "1/11" }
        // isShown also checks the parents' visibility; the Previous button is hidden on the first
        // page.
        assertFalse(dialog.findViewById<View>(R.id.btnPrevious).isShown)
        dialog.findViewById<View>(R.id.btnNext).performClick()
        app.waitFor("page 2") { latestDialogText(R.id.tvCounter) == "2/11" }
        dialog.findViewById<View>(R.id.btnPrevious).performClick()
        app.waitFor("page 1") { latestDialogText(R.id.tvCounter) == "1/11" }
    }

    @Test
    fun suggestFillsOneOfTheCataloguePrompts() {
        val binding = app.launchHome().binding!!
        binding.btnSuggest.performClick()
        val suggested = listOf(
            "A koi pond in a Japanese garden, autumn leaves on the water", "An astronaut riding a horse on the moon",
            "A cozy cabin in a snowy forest at dusk", "A robot painting a portrait in an art studio")
        // The test cannot know which catalogue prompt Suggest picks, so any of the four passes.
        assertTrue(binding.etPrompt.text.toString() in suggested)
    }

    @Test
    fun inspirationsLoadCopyAndTry() {
        val binding = app.launchHome().binding!!
        // Waiting for four items and at least one laid-out child ensures the view holder below
        // exists.
        app.waitFor("grid") { (binding.rvStyle.adapter?.itemCount ?: 0) == 4 && binding.rvStyle.childCount > 0 }
        // Position 1 is the second inspiration; its prompt, model and style are the ones asserted
        // below.
        val first = binding.rvStyle.findViewHolderForAdapterPosition(1)!!.itemView
        // A BitmapDrawable appears only once the image from the server has been decoded into the
        // view.
        app.waitFor("image from the server") { first.findViewById<android.widget.ImageView>(R.id.ivImage).drawable is BitmapDrawable }
        first.findViewById<View>(R.id.cvBtnCopy).performClick()
        val clipboard = app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("A fox reading a book under a tree", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Tapping the item itself, rather than its copy button, opens a detail dialog that names
        // the inspiration's model.
        first.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("Anime Dream", dialog.findViewById<TextView>(R.id.tvModel).text.toString())
        // Try prompt copies the prompt, model and style onto Home and closes the dialog.
        dialog.findViewById<View>(R.id.btnTryPrompt).performClick()
        assertEquals("A fox reading a book under a tree", binding.etPrompt.text.toString())
        assertEquals("Anime Dream", binding.tvModel.text.toString())
        assertEquals("Watercolor", binding.tvStyle.text.toString())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun modelSheetSearchesAndPicks() {
        val binding = app.launchHome().binding!!
        binding.clModel.performClick()
        app.waitFor("model sheet") { app.currentDestination() == R.id.modelFragment }
        val sheet = app.fragment<ModelFragment>().binding!!
        assertEquals(3, sheet.rvModel.adapter!!.itemCount)
        // Passing false filters as the user types without submitting. The lower-case "fantasy"
        // still matches "Fantasy Realm", so three models narrow to one.
        sheet.svModel.setQuery("fantasy", false)
        app.waitFor("filtered") { sheet.rvModel.adapter!!.itemCount == 1 }
        app.waitFor("row") { sheet.rvModel.findViewHolderForAdapterPosition(0) != null }
        sheet.rvModel.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking a row closes the sheet and hands the model name back to Home's label.
        app.waitFor("home shows the model") { app.currentDestination() == R.id.homeFragment && binding.tvModel.text.toString() == "Fantasy Realm" }
    }

    @Test
    fun styleSheetPicks() {
        val binding = app.launchHome().binding!!
        binding.clStyle.performClick()
        app.waitFor("style sheet") { app.currentDestination() == R.id.styleFragment }
        val sheet = app.fragment<StyleFragment>().binding!!
        // Of the four styles, the row at position 1 is "Watercolor".
        assertEquals(4, sheet.rvStyle.adapter!!.itemCount)
        app.waitFor("rows") { sheet.rvStyle.findViewHolderForAdapterPosition(1) != null }
        sheet.rvStyle.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        app.waitFor("home shows the style") { app.currentDestination() == R.id.homeFragment && binding.tvStyle.text.toString() == "Watercolor" }
    }

    @Test
    fun tagsSheetPicksAndClears() {
        val binding = app.launchHome().binding!!
        binding.tvUseTag.performClick()
        app.waitFor("tags sheet") { app.currentDestination() == R.id.keywordFragment }
        val sheet = app.fragment<KeywordFragment>().binding!!
        assertEquals(3, sheet.tabLayout.tabCount)
        (sheet.cgTags.getChildAt(0) as Chip).performClick()
        sheet.tabLayout.selectTab(sheet.tabLayout.getTabAt(1))
        app.waitFor("camera tags") { sheet.cgTags.childCount == 4 }
        (sheet.cgTags.getChildAt(2) as Chip).performClick()
        sheet.ivDown.performClick()
        // Tags picked on different tabs are counted together, so the label reads the tags string
        // with a count of 2.
        app.waitFor("home shows the count") { binding.tvUseTag.text.toString() == app.activity.getString(R.string.tags, 2) }
        // a model picked after the tags, then Home shown again: the label still counts the tags
        binding.clModel.performClick()
        app.waitFor("model sheet") { app.currentDestination() == R.id.modelFragment }
        app.waitFor("model row") { app.fragment<ModelFragment>().binding!!.rvModel.findViewHolderForAdapterPosition(0) != null }
        app.fragment<ModelFragment>().binding!!.rvModel.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.waitFor("home") { app.currentDestination() == R.id.homeFragment }
        binding.ivSettings.performClick()
        app.waitFor("settings") { app.currentDestination() == R.id.settingsFragment }
        app.activity.onBackPressedDispatcher.onBackPressed()
        // After going back from Settings, Home's view is rebuilt. The wait holds until the new
        // binding exists.
        app.waitFor("home again") { (app.fragment<Fragment>() as? HomeFragment)?.binding != null }
        val home = app.fragment<HomeFragment>().binding!!
        // The count comes back on the rebuilt view even though a model was picked after the tags.
        assertEquals(app.activity.getString(R.string.tags, 2), home.tvUseTag.text.toString())
        home.tvUseTag.performClick()
        app.waitFor("tags sheet again") { app.currentDestination() == R.id.keywordFragment }
        // Clear all followed by dismissing the sheet returns Home's label to the use_tag text.
        app.fragment<KeywordFragment>().binding!!.tvClearAll.performClick()
        app.fragment<KeywordFragment>().dismiss()
        app.waitFor("no tags") { home.tvUseTag.text.toString() == app.activity.getString(R.string.use_tag) }
        // the view from before Settings is no longer updated
        assertEquals(app.activity.getString(R.string.tags, 2), binding.tvUseTag.text.toString())
    }

    @Test
    fun infoDialogsExplainStyleModelAndTags() {
        val binding = app.launchHome().binding!!
        binding.tvStyleInfo.performClick()
        assertEquals(app.activity.getString(R.string.info_style_title), latestDialogText(R.id.tvTitle))
        // Each info dialog is closed before the next one opens, by its close button or by dismiss,
        // so the next title check reads the new dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClose).performClick()
        binding.tvModelInfo.performClick()
        assertEquals(app.activity.getString(R.string.info_model_title), latestDialogText(R.id.tvTitle))
        ShadowDialog.getLatestDialog().dismiss()
        binding.tvUseTag.performClick()
        app.waitFor("tags sheet") { app.currentDestination() == R.id.keywordFragment }
        // The keywords explanation opens from the tags sheet, not from Home.
        app.fragment<KeywordFragment>().binding!!.tvKeywordInfo.performClick()
        assertEquals(app.activity.getString(R.string.info_keyword_title), latestDialogText(R.id.tvTitle))
    }

    @Test
    fun advancedSettingsRespond() {
        val binding = app.launchHome().binding!!
        binding.clSettings.performClick()
        app.waitFor("settings sheet") { app.currentDestination() == R.id.advanceSettingFragment }
        val sheet = app.fragment<AdvanceSettingFragment>().binding!!
        // The ratio group offers five chips.
        assertEquals(5, sheet.cgRatio.childCount)
        sheet.etPrompt.setText("blurry")
        // The negative-prompt field keeps the same 380 limit: "blurry" is 6 characters, so the
        // counter reads 6/380.
        assertEquals("6/380", sheet.tvCounter.text.toString())
        // the too-long warning shows on the sheet, which stays open
        sheet.etPrompt.setText("x".repeat(381))
        // The search starts from the sheet's root view, so the warning is looked for in the
        // sheet's view hierarchy.
        app.waitFor("warning") { app.findText(app.activity.getString(R.string.warning_maximum_length), sheet.root.rootView) != null }
        assertEquals(R.id.advanceSettingFragment, app.currentDestination())
        sheet.sliderScale.value = 3f
        (sheet.cgRatio.getChildAt(1) as Chip).performClick()
        // After the scale and ratio change, reset restores the scale to 10, empties the prompt and
        // unchecks every ratio chip.
        sheet.tvReset.performClick()
        assertEquals(10f, sheet.sliderScale.value)
        assertEquals("", sheet.etPrompt.text.toString())
        assertEquals(View.NO_ID, sheet.cgRatio.checkedChipId)
        sheet.ivDown.performClick()
        app.waitFor("closed") { app.currentDestination() == R.id.homeFragment }
    }

    @Test
    fun notificationDialogOnceAnImageWasMadeUnlessAllowed() {
        // The imageMade flag starts Home as if an image had already been generated, which is the
        // condition for offering notifications.
        app.launchHome(imageMade = true)
        app.waitFor("notification dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        // once notifications are allowed, Home shown again offers nothing
        shadowOf(app.activity.application as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.controller.pause().stop().destroy()
        app.launchHome(imageMade = true)
        // There is no state to wait for when nothing should appear, so the main looper is run 50
        // times with 20 ms pauses, about a second, to give a dialog the chance to show.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // If no new dialog opened, the latest dialog is still the one dismissed above, which is
        // not showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun generateSendsPromptWithTags() {
        val binding = app.launchHome().binding!!
        binding.tvUseTag.performClick()
        app.waitFor("tags sheet") { app.currentDestination() == R.id.keywordFragment }
        val sheet = app.fragment<KeywordFragment>().binding!!
        (sheet.cgTags.getChildAt(1) as Chip).performClick()
        app.fragment<KeywordFragment>().dismiss()
        app.waitFor("home") { app.currentDestination() == R.id.homeFragment }
        binding.etPrompt.setText("a lighthouse")
        binding.btnGenerate.performClick()
        app.waitFor("generate") { app.currentDestination() == R.id.generateScreenFragment }
        // The generate screen receives its input through navigation arguments, decoded here from
        // the fragment's bundle.
        val input = GenerateScreenFragmentArgs.fromBundle(app.fragment<GenerateScreenFragment>().requireArguments()).imageInput
        // The tag is appended after a comma and space, the model is the default "Athena XL"
        // because none was picked, and the style name is empty.
        assertEquals("a lighthouse, soft light", input.prompt)
        assertEquals("Athena XL", input.modelName)
        assertEquals("", input.styleName)
    }
}
