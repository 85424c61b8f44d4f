package app.generate;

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

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.LottieLoadingBindingBase;

/**
 * Holds one Dialog at a time; calling show again while it is showing only updates the stored
 * activity.
 */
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

    /**
     * Both flags take the same value, so back press and outside taps dismiss it together.
     */
    private final void applyCancelable(boolean cancelable) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(cancelable);
        }
    }

    private static final void showDialogOnUi(LoadingDialog loadingDialog) {
        Dialog dialog = loadingDialog.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Does nothing if show never created a dialog.
     */
    public final void dismiss() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void show(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Logged before the dialog is built, so it fires even if inflation yields no binding; with
        // the tag unchanged the event name is "show_LoadingDialog".
        analyticsManager.logEvent("showed", "show_" + tag);
        // A new Dialog replaces any earlier one that is no longer showing.
        this.dialog = new Dialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        WindowManager.LayoutParams params = null;
        LottieLoadingBindingBase binding = (LottieLoadingBindingBase) DataBindingUtil.inflate(inflater, R.layout.dialog_loading, null, false);
        this.binding = binding;
        // With no binding the dialog is created but never given content or shown.
        if (binding != null) {
            View view = binding.getRoot();
            Dialog dialog2 = this.dialog;
            if (dialog2 != null) {
                dialog2.setContentView(view);
            }
            // Transparent background inset from the screen edges
            InsetDrawable drawable = new InsetDrawable(new ColorDrawable(0), 30, 20, 30, 20);
            Dialog dialog3 = this.dialog;
            if (dialog3 != null) {
                Window window = dialog3.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(drawable);
                }
            }
            Dialog dialog4 = this.dialog;
            if (dialog4 != null) {
                Window window = dialog4.getWindow();
                if (window != null) {
                    // Match parent width, wrap content height.
                    window.setLayout(-1, -2);
                }
            }
            Dialog dialog5 = this.dialog;
            if (dialog5 != null) {
                Window window = dialog5.getWindow();
                if (window != null) {
                    params = window.getAttributes();
                }
            }
            if (params != null) {
                params.windowAnimations = R.style.DialogAnimationFadeInToOut;
            }
            applyCancelable(true);
            // Skipped while the activity is finishing, so no window is added to it; runOnUiThread
            // runs at once on the UI thread or posts otherwise.
            if (!activity.isFinishing()) {
                activity.runOnUiThread(() -> showDialogOnUi(this));
            }
        }
    }
}
