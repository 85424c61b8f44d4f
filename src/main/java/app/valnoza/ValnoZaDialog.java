package app.valnoza;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import db.Analytics;

import com.nordanor.athena.ai.R;
import com.solnerex.db.base.data.PromptBasic;

import app.ui.binding.PromptPagerBindingBase;

import java.util.List;

/**
 * Shows the prompt basics one per page in a pager, with Next and Previous buttons. Analytics
 * events are logged when the dialog is shown and when either button is clicked.
 */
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
        promptPagerBindingBase.btnNext.setOnClickListener(view -> onNextClick(this, promptPagerBindingBase, view));
        promptPagerBindingBase.btnPrevious.setOnClickListener(view -> onPreviousClick(this, promptPagerBindingBase, view));
    }

    private static final void onNextClick(ValnoZaDialog this$0, PromptPagerBindingBase $this_initListener, View view) {
        this$0.analyticsManager.logEvent("clicked", "btnNext_" + this$0.tag);
        int currentItem = $this_initListener.vpPrompt.getCurrentItem();
        // There is no bounds check here. ViewPager2 clamps an out-of-range index, and
        // PageChangeListener hides the button at either end.
        $this_initListener.vpPrompt.setCurrentItem(currentItem + 1);
    }

    private static final void onPreviousClick(ValnoZaDialog this$0, PromptPagerBindingBase $this_initListener, View view) {
        this$0.analyticsManager.logEvent(
                "clicked",
                "btnPrevious_" + this$0.tag
        );
        int currentItem = $this_initListener.vpPrompt.getCurrentItem();
        $this_initListener.vpPrompt.setCurrentItem(currentItem - 1);
    }

    private final void setupViewPager(PromptPagerBindingBase promptPagerBindingBase, AppCompatActivity activity) {
        // The list is rebuilt from resources on every show, and the same list goes to the adapter
        // and to the page callback so their counts agree.
        List<PromptBasic> valnoZa = ValnoZaKt.getValnoZa(activity);
        ValnoZaAdapter valnoZaAdapter = new ValnoZaAdapter(
                activity,
                valnoZa
        );
        promptPagerBindingBase.vpPrompt.setAdapter(valnoZaAdapter);
        promptPagerBindingBase.vpPrompt.registerOnPageChangeCallback(new PageChangeListener(promptPagerBindingBase, valnoZa));
    }

    /**
     * Back-press and touch-outside cancelling are always set together. Does nothing before a
     * dialog exists.
     */
    private final void setDialogCancelable(final boolean cancelable) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(cancelable);
        }
    }

    private static final void showDialog(ValnoZaDialog this$0) {
        Dialog dialog = this$0.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    public final void show(AppCompatActivity activity) {
        this.activity = activity;
        Dialog dialog = this.dialog;
        boolean z = false;
        // A call while the current dialog is showing does nothing at all. Otherwise a new dialog
        // and binding replace the old ones, and the show event is logged again.
        if (dialog != null && dialog.isShowing()) {
            z = true;
        }
        if (!z) {
            analyticsManager.logEvent(
                    "showed",
                    "show_" + tag
            );
            this.dialog = new Dialog(activity);
            LayoutInflater from = LayoutInflater.from(activity);
            this.dialogBinding = (PromptPagerBindingBase) DataBindingUtil.inflate(from, R.layout.dialog_prompt_basics, null, false);
            PromptPagerBindingBase promptPagerBindingBase = this.dialogBinding;
            // If the binding is null, nothing is shown, even though the show event was already
            // logged.
            if (promptPagerBindingBase != null) {
                View n = promptPagerBindingBase.getRoot();
                Dialog dialog2 = this.dialog;
                if (dialog2 != null) {
                    dialog2.setContentView(n);
                }
                // Transparent background with a margin around the dialog content
                InsetDrawable insetDrawable = new InsetDrawable(new ColorDrawable(0), 30, 20, 30, 20);
                Window window;
                Dialog dialog3 = this.dialog;
                if (dialog3 != null && (window = dialog3.getWindow()) != null) {
                    // The insets are raw pixels (left, top, right, bottom), not dp.
                    window.setBackgroundDrawable(insetDrawable);
                }
                Dialog dialog4 = this.dialog;
                if (dialog4 != null && (window = dialog4.getWindow()) != null) {
                    // The width fills the screen (-1 is MATCH_PARENT) and the height wraps the
                    // content (-2 is WRAP_CONTENT).
                    window.setLayout(-1, -2);
                }
                Dialog dialog5 = this.dialog;
                window = dialog5 != null ? dialog5.getWindow() : null;
                WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
                if (attributes != null) {
                    attributes.windowAnimations = R.style.DialogAnimationFadeInToOut;
                }
                setDialogCancelable(true);
                setupViewPager(promptPagerBindingBase, activity);
                setupListeners(promptPagerBindingBase);
                // A dialog is not shown over a finishing activity. runOnUiThread runs the call at
                // once when already on the UI thread; otherwise it posts it.
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(() -> showDialog(this));
                }
            }
        }
    }
}
