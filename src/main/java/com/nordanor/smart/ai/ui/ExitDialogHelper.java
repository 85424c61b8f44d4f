/*
 * Shows a non-cancelable confirmation dialog inflated from dialog_exit, loads a large banner ad
 * into its included ad layout, and reports the user's Yes/No choice through a Boolean callback
 * after logging the click. show(activity) must come first: it stores the activity, builds the
 * dialog and binding, and styles the window. showWithCallback then displays that dialog on the UI
 * thread and wires the buttons. Each button handler logs an event, dismisses the dialog and
 * invokes the callback with true or false.
 */
package com.nordanor.smart.ai.ui;

import app.ads.AdManager;

import android.app.Dialog;
import android.graphics.Color;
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

import kotlin.Unit;

import app.ui.binding.ConfirmDialogBinding;

import ads.AdBannerBinding;

public final class ExitDialogHelper {
  private final Analytics analyticsManager;

  private final AdManager adsManager;

  private Dialog dialog;

  private ConfirmDialogBinding exitBinding;

  /**
   * Used as the suffix of click event labels, for example "btnYes_ExitDialogHelper".
   */
  private String screenName;

  private AppCompatActivity activity;

  public ExitDialogHelper(Analytics analyticsManager, AdManager adsManager) {
    this.analyticsManager = analyticsManager;
    this.adsManager = adsManager;
    this.screenName = ExitDialogHelper.class.getSimpleName();
  }

  private final void bindClickListeners(ConfirmDialogBinding binding,
      Function1<? super Boolean, Unit> callBack) {
    ExitDialogHelper helper = this;
    binding.btnYes.setOnClickListener((View view) -> onYesClicked(helper, callBack, view));
    binding.btnNo.setOnClickListener((View view) -> onNoClicked(helper, callBack, view));
  }

  /**
   * Applies the flag to both back-press cancelling and outside-touch cancelling; show passes
   * false, so only the Yes or No buttons close the dialog.
   */
  private final void setDialogCancelable(boolean cancelable) {
    if(dialog != null) {
      dialog.setCancelable(cancelable);
    }
    if(dialog != null) {
      dialog.setCanceledOnTouchOutside(cancelable);
    }
  }

  public void dismiss() {
    if(dialog != null) {
      dialog.dismiss();
    }
  }

  public void show(AppCompatActivity activity) {
    this.activity = activity;
    // A dialog already on screen is kept, so repeated calls do not stack dialogs. A dialog that
    // exists but is hidden is replaced with a fresh one and a fresh binding.
    if(dialog != null && dialog.isShowing()) {
      return;
    }
    dialog = new Dialog(activity);
    LayoutInflater inflater = LayoutInflater.from(activity);
    // Inflated without a parent so the root can be handed to the dialog as its content view.
    exitBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_exit, null, false);
    ConfirmDialogBinding binding = exitBinding;
    if(binding != null) {
      View root = binding.getRoot();
      if(root != null) {
        if(dialog != null) {
          dialog.setContentView(root);
        }
      }
    }
    // A transparent background inset by 60 px left and right and 20 px top and bottom, which gives
    // the content margins inside the full-width window.
    InsetDrawable inset = new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 60, 20, 60, 20);
    if(dialog != null) {
      Window window = dialog.getWindow();
      if(window != null) {
        window.setBackgroundDrawable(inset);
      }
    }
    if(dialog != null) {
      Window window = dialog.getWindow();
      if(window != null) {
        // full width, height wraps the content
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
      }
    }
    WindowManager.LayoutParams params;
    if(dialog != null) {
      Window window = dialog.getWindow();
      if(window != null) {
        params = window.getAttributes();
      } else {
        params = null;
      }
    } else {
      params = null;
    }
    if(params != null) {
      params.windowAnimations = R.style.DialogAnimationFadeInToOut;
    }
    setDialogCancelable(false);
    if(exitBinding != null) {
      AdBannerBinding adLayout = exitBinding.includeAd;
      if(adLayout != null) {
        // The ad is requested as soon as the dialog is built, before it is shown.
        adsManager.showLargeBannerAd(activity, adLayout.adContainer, adLayout.adPlaceholder);
      }
    }
  }

  public void showWithCallback(Function1<? super Boolean, Unit> callBack) {
    // If show was never called or the activity is finishing, nothing is displayed, but the
    // listeners are still attached whenever a binding exists. runOnUiThread runs at once on the UI
    // thread and otherwise posts, so from a background thread the buttons may be wired after the
    // dialog appears.
    if(activity != null && !activity.isFinishing()) {
      ExitDialogHelper helper = this;
      activity.runOnUiThread(() -> showDialog(helper));
    }
    if(exitBinding != null) {
      bindClickListeners(exitBinding, callBack);
    }
  }

  /**
   * A Yes click logs ("clicked", "btnYes_ExitDialogHelper"), dismisses the dialog, then calls the
   * callback with true, so the callback runs with the dialog already closing.
   */
  private static final void onYesClicked(ExitDialogHelper helper, Function1 callBack, View view) {
    helper.analyticsManager.logEvent("clicked", "btnYes_" + helper.screenName);
    helper.dismiss();
    callBack.invoke(true);
  }

  private static final void onNoClicked(ExitDialogHelper helper, Function1 callBack, View view) {
    helper.analyticsManager.logEvent("clicked", "btnNo_" + helper.screenName);
    helper.dismiss();
    callBack.invoke(false);
  }

  private static final void showDialog(ExitDialogHelper helper) {
    if(helper.dialog != null) {
      helper.dialog.show();
    }
  }
}
