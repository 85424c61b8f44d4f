/*
 * Keeps a pager's navigation buttons and page counter in step with the selected page. On each
 * selection it shows or hides Previous and Next according to where the page sits in the list. It
 * then writes a one-based counter against the size of the list it holds.
 */
package app.valnoza;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.solnerex.db.base.data.PromptBasic;

import app.ui.binding.PromptPagerBindingBase;

import java.util.List;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    final PromptPagerBindingBase binding;
    /**
     * Used only for its size, so it must be the same list the pager's adapter shows, as
     * ValnoZaDialog passes it.
     */
    final List<PromptBasic> items;

    PageChangeListener(PromptPagerBindingBase binding, List<PromptBasic> items) {
        this.binding = binding;
        this.items = items;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Only one branch runs, and INVISIBLE keeps each button's layout space. With a single
        // item, the first branch wins, so Next stays visible.
        if (position == 0) {
            binding.btnPrevious.setVisibility(View.INVISIBLE);
            binding.btnNext.setVisibility(View.VISIBLE);
        } else if (position == items.size() - 1) {
            binding.btnNext.setVisibility(View.INVISIBLE);
            binding.btnPrevious.setVisibility(View.VISIBLE);
        } else {
            binding.btnNext.setVisibility(View.VISIBLE);
            binding.btnPrevious.setVisibility(View.VISIBLE);
        }
        // The addition runs before the string join because + evaluates left to right, so position
        // 2 of 11 items reads "3/11" rather than "21/11".
        binding.tvCounter.setText(position + 1 + "/" + items.size());
    }
}
