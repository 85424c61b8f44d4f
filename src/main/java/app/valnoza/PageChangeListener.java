package app.valnoza;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.solnerex.db.base.data.PromptBasic;

import app.ui.binding.PromptPagerBindingBase;

import java.util.List;

/**
 * Keeps the Next and Previous buttons and the page counter in step with the selected page.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    final PromptPagerBindingBase binding;
    final List<PromptBasic> items;

    PageChangeListener(PromptPagerBindingBase binding, List<PromptBasic> items) {
        this.binding = binding;
        this.items = items;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int i) {
        super.onPageSelected(i);
        // Only one branch runs, and 4 (INVISIBLE) keeps each button's layout space. With a single
        // item, the first branch wins, so Next stays visible.
        if (i == 0) {
            View btnPrevious = binding.btnPrevious;
            btnPrevious.setVisibility(4);
            binding.btnNext.setVisibility(0);
        } else if (i == items.size() - 1) {
            View btnNext = binding.btnNext;
            btnNext.setVisibility(4);
            binding.btnPrevious.setVisibility(0);
        } else {
            View btnNext = binding.btnNext;
            btnNext.setVisibility(0);
            View btnPrevious = binding.btnPrevious;
            btnPrevious.setVisibility(0);
        }
        // The counter is 1-based: page 0 of 11 shows "1/11".
        binding.tvCounter.setText(i + 1 + "/" + items.size());
    }
}
