/*
 * Shows a full-width popup that lets the user either keep the current result or go back and edit
 * the prompt, and reports the choice through a callback. show builds a new Dialog from the
 * dialog_edit_prompt layout on every call, unless the previous one is still visible. It then
 * styles the window and passes the binding to bindView to wire the three buttons. Each click logs
 * an analytics event tagged with the class's simple name and then calls dismiss on the shared
 * dialog field. The callback receives false for save and true for edit, while close never calls
 * it.
 */
package app.generate.nav;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.nordanor.athena.ai.R;

import db.Analytics;

import kotlin.jvm.functions.Function1;

import app.ui.binding.EditPromptBinding;

import kotlin.Unit;

public final class EditPromptDialog {

    private final Analytics analyticsManager;
    private Dialog dialog;
    private EditPromptBinding binding;
    private AppCompatActivity activity;
    /**
     * Suffix added to every analytics event name, e.g. "show_EditPromptDialog" when the popup
     * opens.
     */
    private String screenName = EditPromptDialog.class.getSimpleName();

    public EditPromptDialog(Analytics analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    /**
     * Sets back-press cancelling and outside-touch cancelling together, and does nothing before
     * show has created a dialog.
     */
    private void setDialogCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    private void showDialogSafely() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * replaceBtn true hides the save button, leaving only edit and close. Listeners are set rather
     * than added, so binding the same views again replaces the earlier handlers.
     */
    public final void bindView(EditPromptBinding binding, boolean replaceBtn, Function1<? super Boolean, Unit> callback) {

        binding.btnSave.setVisibility(replaceBtn ? View.GONE : View.VISIBLE);

        binding.btnSave.setOnClickListener(v -> {
            analyticsManager.logEvent("clicked", "btnSave_clicked_" + screenName);
            // The event is logged first, then the callback runs while the dialog is still showing,
            // and only then is it dismissed.
            callback.invoke(false);
            dismiss();
        });

        binding.btnEditPrompt.setOnClickListener(v -> {
            analyticsManager.logEvent("clicked", "btnEditPrompt_clicked_" + screenName);
            callback.invoke(true);
            dismiss();
        });

        binding.btnClose.setOnClickListener(v -> {
            analyticsManager.logEvent("clicked", "btnClose_clicked_" + screenName);
            dismiss();
        });
    }

    public final void show(AppCompatActivity activity, boolean replaceBtn, Function1<? super Boolean, Unit> callback) {
        this.activity = activity;
        // Stops a second dialog from stacking on a visible one; a dismissed or never-created
        // dialog falls through and is rebuilt from scratch.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        analyticsManager.logEvent("showed", "show_" + screenName);
        dialog = new Dialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent, so the dialog window supplies the layout parameters once
        // setContentView runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_edit_prompt, null, false);

        EditPromptBinding binding = this.binding;
        if (binding != null) {
            dialog.setContentView(binding.getRoot());

            // Pixel insets around a transparent background, so the MATCH_PARENT window still
            // leaves 30 px at the left and right and 20 px at the top and bottom.
            int horizontalInset = 30;
            int topInset = 20;
            int rightInset = 30;
            int bottomInset = 20;
            InsetDrawable insetDrawable = new InsetDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT), horizontalInset, topInset, rightInset, bottomInset);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(insetDrawable);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            // The animation style is written into the window attributes before show, so it is in
            // place for the enter transition.
            WindowManager.LayoutParams attr = window != null ? window.getAttributes() : null;
            if (attr != null) {
                attr.windowAnimations = R.style.DialogAnimationFadeInToOut;
            }
            // Back press and touches outside both close the popup without calling the callback.
            setDialogCancelable(true);

            bindView(binding, replaceBtn, callback);

            // Nothing is shown on a finishing activity; runOnUiThread runs the show at once on the
            // UI thread or posts it there from another thread.
            if (!activity.isFinishing()) {
                activity.runOnUiThread(this::showDialogSafely);
            }
        }
    }
}
