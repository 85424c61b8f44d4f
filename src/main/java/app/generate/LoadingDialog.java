/*
 * Shows a cancelable loading dialog built from a data-bound layout over an activity, and logs an
 * analytics event each time a new dialog is built. show makes a fresh Dialog, inflates the layout,
 * gives the window a transparent inset background and a fade animation, then posts the actual show
 * to the UI thread. The dialog, binding and activity are kept in fields across calls, so dismiss
 * acts on the latest dialog.
 */
package app.generate;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.nordanor.athena.ai.R;

import db.Analytics;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.LottieLoadingBindingBase;

public final class LoadingDialog {
    private LottieLoadingBindingBase binding;
    private Dialog dialog;
    private AppCompatActivity activity;
    private final Analytics analyticsManager;
    private String tag;

    public LoadingDialog(Analytics analyticsManager) {
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.analyticsManager = analyticsManager;
        this.tag = LoadingDialog.class.getSimpleName();
    }

    private final void applyCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    private void showDialogOnUi() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Closes only the latest dialog made by show, and does nothing before the first show.
     */
    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void show(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // While a dialog is visible a repeat call returns here, so it neither logs again nor
        // stacks a second dialog.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // tag holds the class's simple name, so the event value is "show_LoadingDialog".
        analyticsManager.logEvent("showed", "show_" + tag);
        this.dialog = new Dialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        WindowManager.LayoutParams params = null;
        LottieLoadingBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.dialog_loading, null, false);
        this.binding = binding;
        // If inflation gives null, the dialog is created but gets no content and is never shown.
        if (binding != null) {
            dialog.setContentView(binding.getRoot());
            // Transparent background inset from the screen edges
            InsetDrawable drawable = new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 30, 20, 30, 20);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(drawable);
                // Full width and content height. The drawable's 30 by 20 inset supplies the
                // margins from the screen edges.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                params = window.getAttributes();
            }
            if (params != null) {
                params.windowAnimations = R.style.DialogAnimationFadeInToOut;
            }
            // Back presses and touches outside the dialog both cancel it.
            applyCancelable(true);
            // Nothing is shown on a finishing activity. runOnUiThread runs the show at once when
            // already on the UI thread, and otherwise posts it.
            if (!activity.isFinishing()) {
                activity.runOnUiThread(this::showDialogOnUi);
            }
        }
    }
}
