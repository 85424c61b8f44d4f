package com.solnerex.gms.ui;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import databinding.ActivityPremiumBinding;

import drawables.PlanBackgrounds;

import icons.PlanIcons;

/**
 * Holds view helpers for the premium screen binding.
 */
public final class PlanViewsKt {

    /**
     * Marks the chosen plan with the selected background and icon and shows its discount label, if it has one.
     */
    public static final void bindPlanState(
            final ActivityPremiumBinding $this$bindPlanState, final PremiumPlan plans) {
        // Drawables are resolved with the root view's context, so they follow its theme and
        // resources.
        final Context context = $this$bindPlanState.getRoot().getContext();

        // Each branch sets all four backgrounds, all four icons and all three discount labels, so
        // the result never depends on the previous selection. A null plan throws
        // NullPointerException here.
        switch (plans) {
            case Weekly:
                // Weekly has no discount label, so all three are hidden. INVISIBLE, not GONE,
                // keeps their space so the layout does not shift between plans.
                $this$bindPlanState.tvDiscountMonthly.setVisibility(View.INVISIBLE);
                $this$bindPlanState.tvDiscountYearly.setVisibility(View.INVISIBLE);
                $this$bindPlanState.tvDiscountQuarterly.setVisibility(View.INVISIBLE);
                // Exactly one layout gets the SELECTED background, and the rest are reset to
                // UNSELECTED.
                $this$bindPlanState.layoutWeekly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.SELECTED));
                $this$bindPlanState.layoutMonthly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                $this$bindPlanState.layoutQuarterly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                $this$bindPlanState.layoutYearly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                // Icons are set in the order weekly, quarterly, monthly, yearly, which differs
                // from the layouts. The order does not matter because each view is set explicitly.
                $this$bindPlanState.ivWeekly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.SELECTED));
                $this$bindPlanState.ivQuarterly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                $this$bindPlanState.ivMonthly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                $this$bindPlanState.ivYearly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                break;
            case Monthly:
                // Only the selected plan's own discount label is shown.
                $this$bindPlanState.tvDiscountMonthly.setVisibility(View.VISIBLE);
                $this$bindPlanState.tvDiscountYearly.setVisibility(View.INVISIBLE);
                $this$bindPlanState.tvDiscountQuarterly.setVisibility(View.INVISIBLE);
                $this$bindPlanState.layoutWeekly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                $this$bindPlanState.layoutMonthly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.SELECTED));
                $this$bindPlanState.layoutQuarterly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                $this$bindPlanState.layoutYearly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                $this$bindPlanState.ivWeekly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                $this$bindPlanState.ivQuarterly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                $this$bindPlanState.ivMonthly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.SELECTED));
                $this$bindPlanState.ivYearly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                break;
            case Quarterly:
                $this$bindPlanState.tvDiscountMonthly.setVisibility(View.INVISIBLE);
                $this$bindPlanState.tvDiscountYearly.setVisibility(View.INVISIBLE);
                $this$bindPlanState.tvDiscountQuarterly.setVisibility(View.VISIBLE);
                $this$bindPlanState.layoutWeekly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                $this$bindPlanState.layoutMonthly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                $this$bindPlanState.layoutQuarterly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.SELECTED));
                $this$bindPlanState.layoutYearly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                $this$bindPlanState.ivWeekly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                $this$bindPlanState.ivQuarterly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.SELECTED));
                $this$bindPlanState.ivMonthly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                $this$bindPlanState.ivYearly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                break;
            case Yearly:
                $this$bindPlanState.tvDiscountMonthly.setVisibility(View.INVISIBLE);
                $this$bindPlanState.tvDiscountYearly.setVisibility(View.VISIBLE);
                $this$bindPlanState.tvDiscountQuarterly.setVisibility(View.INVISIBLE);
                $this$bindPlanState.layoutWeekly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                $this$bindPlanState.layoutMonthly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                $this$bindPlanState.layoutQuarterly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                $this$bindPlanState.layoutYearly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.SELECTED));
                $this$bindPlanState.ivWeekly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                $this$bindPlanState.ivQuarterly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                $this$bindPlanState.ivMonthly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                $this$bindPlanState.ivYearly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.SELECTED));
                break;
            // Unreachable with the current four plans. A new constant without its own case leaves
            // every view unchanged.
            default:
                return;
        }

    }
}
