/*
 * Builds and shows a pager dialog that walks through the prompt sections from ValnoZaKt. show
 * inflates the layout and styles the window. It then wires the adapter, the page callback and the
 * button listeners, and finally shows the dialog on the UI thread. Shows and button clicks log
 * analytics events named with the class tag. The dialog and binding live in fields, so a call
 * while the dialog is visible does nothing, while a call after it is dismissed builds a fresh
 * dialog.
 */
package app.valnoza;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import db.Analytics;

import com.nordanor.athena.ai.R;
import com.solnerex.db.base.data.PromptBasic;

import app.ui.binding.PromptPagerBindingBase;

import java.util.List;

public final class ValnoZaDialog {
    private final Analytics analyticsManager;
    private AppCompatActivity activity;
    private String tag;
    private PromptPagerBindingBase dialogBinding;
    private Dialog dialog;

    public ValnoZaDialog(Analytics analytics) {
        analyticsManager = analytics;
        // The class name becomes the suffix of every analytics event name, e.g.
        // "btnNext_ValnoZaDialog".
        tag = ValnoZaDialog.class.getSimpleName();
    }

    private final void setupListeners(PromptPagerBindingBase promptPagerBindingBase) {
        promptPagerBindingBase.btnNext.setOnClickListener(view -> onNextClick(promptPagerBindingBase));
        promptPagerBindingBase.btnPrevious.setOnClickListener(view -> onPreviousClick(promptPagerBindingBase));
    }

    /**
     * Moves one page forward; ViewPager2 clamps the index, so a click at the last page stays
     * there.
     */
    private void onNextClick(PromptPagerBindingBase binding) {
        analyticsManager.logEvent("clicked", "btnNext_" + tag);
        int currentItem = binding.vpPrompt.getCurrentItem();
        binding.vpPrompt.setCurrentItem(currentItem + 1);
    }

    private void onPreviousClick(PromptPagerBindingBase binding) {
        analyticsManager.logEvent(
                "clicked",
                "btnPrevious_" + tag
        );
        int currentItem = binding.vpPrompt.getCurrentItem();
        binding.vpPrompt.setCurrentItem(currentItem - 1);
    }

    private final void setupViewPager(PromptPagerBindingBase promptPagerBindingBase, AppCompatActivity activity) {
        List<PromptBasic> valnoZa = ValnoZaKt.getValnoZa(activity);
        ValnoZaAdapter valnoZaAdapter = new ValnoZaAdapter(
                activity,
                valnoZa
        );
        promptPagerBindingBase.vpPrompt.setAdapter(valnoZaAdapter);
        // The same list goes to the adapter and to the callback so the counter total matches the
        // number of pages.
        promptPagerBindingBase.vpPrompt.registerOnPageChangeCallback(new PageChangeListener(promptPagerBindingBase, valnoZa));
    }

    private final void setDialogCancelable(final boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    private void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public final void show(AppCompatActivity activity) {
        this.activity = activity;
        // Rebuilds only when no dialog exists or the last one is no longer showing, so repeated
        // calls while it is visible skip both the rebuild and the analytics event.
        if (dialog == null || !dialog.isShowing()) {
            analyticsManager.logEvent(
                    "showed",
                    "show_" + tag
            );
            this.dialog = new Dialog(activity);
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflated with a null parent because the dialog sets the root as its content right
            // after.
            this.dialogBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_prompt_basics, null, false);
            PromptPagerBindingBase promptPagerBindingBase = this.dialogBinding;
            if (promptPagerBindingBase != null) {
                dialog.setContentView(promptPagerBindingBase.getRoot());
                // Transparent background with a margin around the dialog content
                InsetDrawable insetDrawable = new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 30, 20, 30, 20);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(insetDrawable);
                    // The width fills the screen and the height wraps the content.
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
                WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
                if (attributes != null) {
                    // Only set when the window exists, since the attributes come from it.
                    attributes.windowAnimations = R.style.DialogAnimationFadeInToOut;
                }
                // A back press or a tap outside the content both dismiss it.
                setDialogCancelable(true);
                setupViewPager(promptPagerBindingBase, activity);
                setupListeners(promptPagerBindingBase);
                // A finishing activity gets no dialog, since showing a window for an activity on
                // its way out can fail.
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(this::showDialog);
                }
            }
        }
    }
}
