/*
 * Declares the view fields and the plan variable of a data binding for the premium layout, leaving
 * setSelectedPlan to a concrete subclass. inflate builds the whole binding from the layout
 * resource, and the constructor receives every child view and stores it in a public final field,
 * so callers reach the views directly instead of looking them up. The selected plan sits in a
 * protected field that getSelectedPlan returns as it is.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.nordanor.athena.ai.R;
import com.solnerex.gms.ui.PremiumPlan;

/**
 * Binding of activity_premium: the four plans, their prices and discount labels, Continue and
 * close. Its variable selectedPlan is the highlighted plan.
 */
public abstract class ActivityPremiumBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout clAdWeekly;

  @NonNull
  public final ConstraintLayout clMonthly;

  @NonNull
  public final ConstraintLayout clQuarterly;

  @NonNull
  public final ConstraintLayout clYearly;

  @NonNull
  public final FrameLayout flBtnClose;

  @NonNull
  public final AppCompatImageView ivMonthly;

  @NonNull
  public final AppCompatImageView ivQuarterly;

  @NonNull
  public final AppCompatImageView ivWeekly;

  @NonNull
  public final AppCompatImageView ivYearly;

  @NonNull
  public final ConstraintLayout layoutMonthly;

  @NonNull
  public final ConstraintLayout layoutQuarterly;

  @NonNull
  public final ConstraintLayout layoutWeekly;

  @NonNull
  public final ConstraintLayout layoutYearly;

  @NonNull
  public final TextView tvDiscountMonthly;

  @NonNull
  public final TextView tvDiscountQuarterly;

  @NonNull
  public final TextView tvDiscountYearly;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvQuarterlyPrice;

  @NonNull
  public final TextView tvWeeklyPrice;

  @NonNull
  public final TextView tvYearlyPrice;

  /**
   * Null until a plan is set; this class only reads it through getSelectedPlan, so any write comes
   * from an implementation of setSelectedPlan.
   */
  @Nullable
  protected PremiumPlan mSelectedPlan;

  /**
   * Called by the concrete binding with the inflated root; _bindingComponent, _root and
   * _localFieldCount are passed on to ViewDataBinding unchanged.
   */
  protected ActivityPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnContinue,
      ConstraintLayout clAdWeekly,
      ConstraintLayout clMonthly,
      ConstraintLayout clQuarterly,
      ConstraintLayout clYearly,
      FrameLayout flBtnClose,
      AppCompatImageView ivMonthly,
      AppCompatImageView ivQuarterly,
      AppCompatImageView ivWeekly,
      AppCompatImageView ivYearly,
      ConstraintLayout layoutMonthly,
      ConstraintLayout layoutQuarterly,
      ConstraintLayout layoutWeekly,
      ConstraintLayout layoutYearly,
      TextView tvDiscountMonthly,
      TextView tvDiscountQuarterly,
      TextView tvDiscountYearly,
      TextView tvMonthlyPrice,
      TextView tvQuarterlyPrice,
      TextView tvWeeklyPrice,
      TextView tvYearlyPrice) {
    // The superclass is set up first; each view field is then assigned once here and cannot change
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clAdWeekly = clAdWeekly;
    this.clMonthly = clMonthly;
    this.clQuarterly = clQuarterly;
    this.clYearly = clYearly;
    this.flBtnClose = flBtnClose;
    this.ivMonthly = ivMonthly;
    this.ivQuarterly = ivQuarterly;
    this.ivWeekly = ivWeekly;
    this.ivYearly = ivYearly;
    this.layoutMonthly = layoutMonthly;
    this.layoutQuarterly = layoutQuarterly;
    this.layoutWeekly = layoutWeekly;
    this.layoutYearly = layoutYearly;
    this.tvDiscountMonthly = tvDiscountMonthly;
    this.tvDiscountQuarterly = tvDiscountQuarterly;
    this.tvDiscountYearly = tvDiscountYearly;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvQuarterlyPrice = tvQuarterlyPrice;
    this.tvWeeklyPrice = tvWeeklyPrice;
    this.tvYearlyPrice = tvYearlyPrice;
  }

  /**
   * Abstract here; the implementation decides how a new plan reaches the views.
   */
  public abstract void setSelectedPlan(@Nullable PremiumPlan selectedPlan);

  @Nullable
  public PremiumPlan getSelectedPlan() {
    return mSelectedPlan;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates activity_premium with no parent and attachToParent false, so the returned root is
    // detached and the caller must add it, for instance with setContentView. The default binding
    // component from DataBindingUtil is used, and the returned object is a concrete subclass,
    // since this class is abstract.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
