/*
 * Concrete binding for item_prompt, whose root is a ConstraintLayout rather than a card.
 * mapBindings gathers the root into slot 0 and the image, description and title into slots 1 to 3,
 * and the private constructor casts them into the base fields. No variables exist, so setVariable
 * returns false for every ID and executeBindings only sets mDirtyFlags to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.nordanor.athena.ai.R;

public class ItemPromptBindingImpl extends ItemPromptBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewIds = new SparseIntArray();
  static {
    sViewIds.put(R.id.ivImage, 1);
    sViewIds.put(R.id.tvDescription, 2);
    sViewIds.put(R.id.tvTitle, 3);
  }

  private final ConstraintLayout rootView;

  private long mDirtyFlags = -1L;

  public ItemPromptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 4 covers the root plus the three IDs mapped in sViewIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
        sViewIds));
  }

  private ItemPromptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]);
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true, and requestRebind then schedules
        // executeBindings, which clears the value.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
