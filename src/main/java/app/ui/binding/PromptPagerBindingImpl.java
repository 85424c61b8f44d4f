/*
 * Resolves the prompt pager layout, which embeds an item_prompt include, and passes its views to
 * PromptPagerBindingBase. The include's binding is owned by this one: invalidateAll invalidates it
 * first, hasPendingBindings counts it as pending, and executeBindings clears this binding's flag
 * and then runs the child's bindings. The layout itself has no variables or observed fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.nordanor.athena.ai.R;

public class PromptPagerBindingImpl extends PromptPagerBindingBase  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Eight slots, matching the count given to mapBindings; setIncludes says the view in slot 1
    // contains one item_prompt include, whose binding goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(
        1, new String[] {"item_prompt"},
        new int[] {2},
        new int[] {com.nordanor.athena.ai.R.layout.item_prompt});
  }

  @Nullable
  private static final SparseIntArray sViewIds = new SparseIntArray();
  static {
    // Ids fill slots 3 to 7, after the root at 0, the include's parent at 1 and the include at 2.
    sViewIds.put(R.id.vpPrompt, 3);
    sViewIds.put(R.id.clNav, 4);
    sViewIds.put(R.id.btnPrevious, 5);
    sViewIds.put(R.id.tvCounter, 6);
    sViewIds.put(R.id.btnNext, 7);
  }


  private final MaterialCardView rootCard;

  @Nullable
  private final ItemPromptBinding itemPromptBinding;

  private final LinearLayoutCompat clNavLayout;

  private long mDirtyFlags = -1L;

  public PromptPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes,
        sViewIds));
  }

  private PromptPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageButton) bindings[7], (AppCompatImageButton) bindings[5], (LinearLayoutCompat) bindings[4]
        , (AppCompatTextView) bindings[6], (ViewPager2) bindings[3]);
    this.rootCard = (MaterialCardView) bindings[0];
    this.rootCard.setTag(null);
    // Slot 1 is the view that holds the include, per sIncludes; it is separate from clNav, which
    // is slot 4.
    this.clNavLayout = (LinearLayoutCompat) bindings[1];
    this.clNavLayout.setTag(null);
    this.itemPromptBinding = (ItemPromptBinding) bindings[2];
    // Registers the include's binding as a child of this one.
    setContainedBinding(this.itemPromptBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(itemPromptBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The child's pending state counts as this binding's, so a change in item_prompt alone is
    // enough to return true.
    if (itemPromptBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    itemPromptBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
