/*
 * Updates the premium screen's four plan cards so that only the chosen one looks selected.
 * bindPlanState takes the view binding and a PremiumPlan. It sets each card's background and icon
 * to the selected or unselected drawable and toggles the three discount labels. Each plan branch
 * writes all eleven views, so for the four plans the result does not depend on what was shown
 * before.
 */
package com.solnerex.gms.ui;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import databinding.ActivityPremiumBinding;

import drawables.PlanBackgrounds;

import icons.PlanIcons;

public final class PlanViewsKt {

    /**
     * Marks the chosen plan with the selected background and icon and shows its discount label, if it has one.
     */
    public static final void bindPlanState(
            final ActivityPremiumBinding binding, final PremiumPlan plans) {
        // Every ContextCompat.getDrawable lookup below uses this root-view context.
        final Context context = binding.getRoot().getContext();

        // Switching on a null plan throws NullPointerException, because an enum switch reads the
        // constant's ordinal.
        switch (plans) {
            // Weekly has no discount label, so all three labels are hidden. INVISIBLE rather than
            // GONE keeps their layout space reserved.
            case Weekly:
                binding.tvDiscountMonthly.setVisibility(View.INVISIBLE);
                binding.tvDiscountYearly.setVisibility(View.INVISIBLE);
                binding.tvDiscountQuarterly.setVisibility(View.INVISIBLE);
                // Backgrounds come from PlanBackgrounds and icons from PlanIcons. A new card would
                // need its view writes added to every branch, or it would keep its previous look.
                binding.layoutWeekly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.SELECTED));
                binding.layoutMonthly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                binding.layoutQuarterly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                binding.layoutYearly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                binding.ivWeekly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.SELECTED));
                binding.ivQuarterly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                binding.ivMonthly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                binding.ivYearly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                break;
            // Monthly shows only tvDiscountMonthly. layoutMonthly and ivMonthly get the selected
            // drawables, and the other three cards get the unselected ones.
            case Monthly:
                binding.tvDiscountMonthly.setVisibility(View.VISIBLE);
                binding.tvDiscountYearly.setVisibility(View.INVISIBLE);
                binding.tvDiscountQuarterly.setVisibility(View.INVISIBLE);
                binding.layoutWeekly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                binding.layoutMonthly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.SELECTED));
                binding.layoutQuarterly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                binding.layoutYearly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                binding.ivWeekly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                binding.ivQuarterly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                binding.ivMonthly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.SELECTED));
                binding.ivYearly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                break;
            // Quarterly follows the same pattern, with tvDiscountQuarterly the only visible label
            // and the quarterly card the only selected one.
            case Quarterly:
                binding.tvDiscountMonthly.setVisibility(View.INVISIBLE);
                binding.tvDiscountYearly.setVisibility(View.INVISIBLE);
                binding.tvDiscountQuarterly.setVisibility(View.VISIBLE);
                binding.layoutWeekly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                binding.layoutMonthly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                binding.layoutQuarterly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.SELECTED));
                binding.layoutYearly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                binding.ivWeekly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                binding.ivQuarterly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.SELECTED));
                binding.ivMonthly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                binding.ivYearly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                break;
            // Yearly shows only tvDiscountYearly, and layoutYearly and ivYearly receive the
            // selected background and icon.
            case Yearly:
                binding.tvDiscountMonthly.setVisibility(View.INVISIBLE);
                binding.tvDiscountYearly.setVisibility(View.VISIBLE);
                binding.tvDiscountQuarterly.setVisibility(View.INVISIBLE);
                binding.layoutWeekly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                binding.layoutMonthly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                binding.layoutQuarterly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.UNSELECTED));
                binding.layoutYearly.setBackground(ContextCompat.getDrawable(context, PlanBackgrounds.SELECTED));
                binding.ivWeekly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                binding.ivQuarterly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                binding.ivMonthly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.UNSELECTED));
                binding.ivYearly.setImageDrawable(ContextCompat.getDrawable(context, PlanIcons.SELECTED));
                break;
            // None of the four current constants reaches this branch. A plan added to PremiumPlan
            // without a case here would leave every view exactly as the previous call set it.
            default:
                return;
        }

    }
}
