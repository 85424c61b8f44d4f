/*
 * Holds typed references to the views of the fragment_generate_screen layout, built the same way
 * as the other screen bindings. inflate inflates the layout and hands its root to bind, which
 * finds each required child by ID, wraps the included ad view in an AdContainerBinding and then
 * calls the private constructor. A missing ID stops the lookups and is reported by resource name
 * in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.nordanor.athena.ai.R;

import ads.AdContainerBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances; the private constructor just stores the views bind has found.
 */
public final class GenerateScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContainerBinding includeAd;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llStyle;

  /**
   * A Lottie animation view; the field keeps the layout ID spelling lotteFastProcessing, so
   * renaming one without the other breaks the lookup.
   */
  @NonNull
  public final LottieAnimationView lotteFastProcessing;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvPrompt;

  @NonNull
  public final AppCompatTextView tvStyle;

  @NonNull
  public final ConstraintLayout clPrompt;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvTitle;

  private GenerateScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerBinding includeAd, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llStyle, @NonNull LottieAnimationView lotteFastProcessing,
      @NonNull AppCompatTextView tvModel, @NonNull AppCompatTextView tvPrompt,
      @NonNull AppCompatTextView tvStyle, @NonNull ConstraintLayout clPrompt,
      @NonNull ConstraintLayout clToolBar, @NonNull Guideline guideline,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.includeAd = includeAd;
    this.ivClose = ivClose;
    this.llStyle = llStyle;
    this.lotteFastProcessing = lotteFastProcessing;
    this.tvModel = tvModel;
    this.tvPrompt = tvPrompt;
    this.tvStyle = tvStyle;
    this.clPrompt = clPrompt;
    this.clToolBar = clToolBar;
    this.guideline = guideline;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static GenerateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives root layout parameters from parent without
    // adding it; the optional add follows.
    View root = inflater.inflate(R.layout.fragment_generate_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root holding all eleven required child IDs, checked in the order
   * below.
   */
  @NonNull
  public static GenerateScreenBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block to the throw, so the return inside it is
    // reached only when every view was found.
    missingId: {
      id = R.id.clPrompt;
      ConstraintLayout clPrompt = ViewBindings.findChildViewById(rootView, id);
      if (clPrompt == null) {
        break missingId;
      }

      id = R.id.clToolBar;
      ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.includeAd;
      // The included layout's root is looked up as a plain View and wrapped by its own binding
      // before the remaining lookups run.
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }
      AdContainerBinding binding_includeAd = AdContainerBinding.bind(includeAd);

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llStyle;
      LinearLayout llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.lotteFastProcessing;
      LottieAnimationView lotteFastProcessing = ViewBindings.findChildViewById(rootView, id);
      if (lotteFastProcessing == null) {
        break missingId;
      }

      id = R.id.tvModel;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      AppCompatTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      AppCompatTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all lookups succeed.
      return new GenerateScreenBinding((ConstraintLayout) rootView, binding_includeAd, ivClose,
          llStyle, lotteFastProcessing, tvModel, tvPrompt, tvStyle, clPrompt, clToolBar, guideline,
          tvTitle);
    }
    // id still holds the value set just before the failed lookup, so its resource name identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // With several IDs absent, only the first one in lookup order, starting from clPrompt, appears
    // in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
