/*
 * Holds the prompt pager layout's pager and its navigation row with buttons and a counter as final
 * fields on a ViewDataBinding, set once by a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PromptPagerBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnNext;

  @NonNull
  public final AppCompatImageButton btnPrevious;

  @NonNull
  public final LinearLayoutCompat clNav;

  @NonNull
  public final AppCompatTextView tvCounter;

  @NonNull
  public final ViewPager2 vpPrompt;

  /**
   * Parameters follow field-name order, not slot order; PromptPagerBindingImpl passes bindings[7]
   * as btnNext and bindings[3] as vpPrompt.
   */
  protected PromptPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnNext, AppCompatImageButton btnPrevious, LinearLayoutCompat clNav,
      AppCompatTextView tvCounter, ViewPager2 vpPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.clNav = clNav;
    this.tvCounter = tvCounter;
    this.vpPrompt = vpPrompt;
  }
}
