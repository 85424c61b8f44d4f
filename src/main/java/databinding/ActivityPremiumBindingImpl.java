/*
 * Premium-screen binding on the data-binding runtime. The public constructor has mapBindings fill
 * a 22-slot array from the inflated root. The private constructor casts slots 1 to 21 for the
 * ActivityPremiumBinding constructor and keeps slot 0 as rootView. setSelectedPlan stores the
 * selected plan, sets a bit of mDirtyFlags and asks for a rebind. executeBindings clears the flags
 * and hands the plan to PlanViewsKt.bindPlanState, and mDirtyFlags is only touched inside
 * synchronized(this).
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.nordanor.athena.ai.R;
import com.solnerex.gms.ui.PlanViewsKt;
import com.solnerex.gms.ui.PremiumPlan;

public class ActivityPremiumBindingImpl extends ActivityPremiumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to the slot where mapBindings stores that view. Each index must match the
   * cast at the same position in the private constructor: btnContinue goes to slot 1 and is cast
   * to MaterialButton, so a mismatch throws ClassCastException or binds the wrong view.
   */
  @Nullable
  private static final SparseIntArray sViewIds = new SparseIntArray();
  static {
    sViewIds.put(R.id.btnContinue, 1);
    sViewIds.put(R.id.clAdWeekly, 2);
    sViewIds.put(R.id.clMonthly, 3);
    sViewIds.put(R.id.clQuarterly, 4);
    sViewIds.put(R.id.clYearly, 5);
    sViewIds.put(R.id.flBtnClose, 6);
    sViewIds.put(R.id.ivMonthly, 7);
    sViewIds.put(R.id.ivQuarterly, 8);
    sViewIds.put(R.id.ivWeekly, 9);
    sViewIds.put(R.id.ivYearly, 10);
    sViewIds.put(R.id.layoutMonthly, 11);
    sViewIds.put(R.id.layoutQuarterly, 12);
    sViewIds.put(R.id.layoutWeekly, 13);
    sViewIds.put(R.id.layoutYearly, 14);
    sViewIds.put(R.id.tvDiscountMonthly, 15);
    sViewIds.put(R.id.tvDiscountQuarterly, 16);
    sViewIds.put(R.id.tvDiscountYearly, 17);
    sViewIds.put(R.id.tvMonthlyPrice, 18);
    sViewIds.put(R.id.tvQuarterlyPrice, 19);
    sViewIds.put(R.id.tvWeeklyPrice, 20);
    sViewIds.put(R.id.tvYearlyPrice, 21);
  }

  private final ConstraintLayout rootView;

  /**
   * Starts at -1, with every bit set, so hasPendingBindings is true from construction on.
   */
  private long mDirtyFlags = -1L;

  public ActivityPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 slots: the root at 0 plus the 21 ids in sViewIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes,
        sViewIds));
  }

  private ActivityPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (FrameLayout) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[12]
        , (ConstraintLayout) bindings[13]
        , (ConstraintLayout) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[21]);
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first executeBindings runs; with no plan set yet, it changes
    // nothing.
    invalidateAll();
  }

  @Override
  public void setSelectedPlan(@Nullable PremiumPlan selectedPlan) {
    this.mSelectedPlan = selectedPlan;
    synchronized(this) {
        mDirtyFlags |= 1;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so the plan can only be set through setSelectedPlan.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Highlights the selected plan; nothing is highlighted until a plan is set.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Setting the plan back to null leaves whatever the previous plan highlighted, since nothing
    // is reset here.
    if (mSelectedPlan != null) {
      PlanViewsKt.bindPlanState(this, mSelectedPlan);
    }
  }
}
