/*
 * Shows a full-width popup built from the dialog_remove_watermark layout, with a watch-ad button
 * and a close button. Unless the previous dialog is still visible, show rebuilds the Dialog and
 * its binding on each call. It then applies a transparent inset background, a full-width layout
 * and a fade animation, and wires the buttons through bindView. The watch-ad button logs an event,
 * runs the caller's callback and then dismisses. Close only logs and dismisses and never runs the
 * callback.
 */
package app.generate.nav;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.nordanor.athena.ai.R;

import db.Analytics;

import kotlin.jvm.functions.Function0;

import app.ui.binding.AdDialogBindingBase;

import kotlin.Unit;

public final class WatermarkDialog {

    private final Analytics analyticsManager;

    private Dialog dialog;
    private AdDialogBindingBase binding;
    private AppCompatActivity activity;
    /**
     * Event names end with this value, e.g. "btnWatchAd_clicked_WatermarkDialog".
     */
    private String screenName = WatermarkDialog.class.getSimpleName();

    public WatermarkDialog(Analytics analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    private void setDialogCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    /**
     * The null check covers a call made before show has created a dialog.
     */
    private void showDialogSafely() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Does nothing before the first show has created a dialog.
     */
    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void bindView(AdDialogBindingBase binding, Function0<Unit> callback) {

        binding.btnWatchAd.setOnClickListener(v -> {
            analyticsManager.logEvent("clicked", "btnWatchAd_clicked_" + screenName);
            // The callback runs before dismiss, so while it runs the dialog is still on screen.
            callback.invoke();
            dismiss();
        });

        binding.btnClose.setOnClickListener(v -> {
            analyticsManager.logEvent("clicked", "btnClose_clicked_" + screenName);
            dismiss();
        });
    }

    public final void show(AppCompatActivity activity, Function0<Unit> callback) {
        this.activity = activity;
        // A call made while the dialog is visible returns here without logging or rebuilding,
        // although the activity field has already been updated.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        analyticsManager.logEvent("showed", "show_" + screenName);
        dialog = new Dialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_remove_watermark, null, false);

        AdDialogBindingBase binding = this.binding;
        if (binding != null) {
            dialog.setContentView(binding.getRoot());

            // The window fills the screen width, but the transparent background leaves 30 px on
            // each side and 20 px above and below.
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
            WindowManager.LayoutParams attr = window != null ? window.getAttributes() : null;
            if (attr != null) {
                attr.windowAnimations = R.style.DialogAnimationFadeInToOut;
            }
            // Back press and touches outside the popup close it without running the callback.
            setDialogCancelable(true);

            bindView(binding, callback);

            // On a finishing activity the dialog is still built but never shown.
            if (!activity.isFinishing()) {
                activity.runOnUiThread(this::showDialogSafely);
            }
        }
    }
}
