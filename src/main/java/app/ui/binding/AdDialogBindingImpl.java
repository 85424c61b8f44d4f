/*
 * Resolves the ad dialog's views from an inflated root by id and hands them to
 * AdDialogBindingBase. The layout has no variables and no observed fields, so the rebind cycle
 * only moves a dirty flag: the constructor sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nordanor.athena.ai.R;

public class AdDialogBindingImpl extends AdDialogBindingBase  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewIds = new SparseIntArray();
  static {
    // Each id maps to its slot in the array from mapBindings; slot 0 is the root card, which is
    // why the count passed below is 5.
    sViewIds.put(R.id.btnClose, 1);
    sViewIds.put(R.id.tvTitle, 2);
    sViewIds.put(R.id.tvDescription, 3);
    sViewIds.put(R.id.btnWatchAd, 4);
  }


  private final MaterialCardView rootCard;

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 1 and executeBindings
   * clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public AdDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
        sViewIds));
  }

  private AdDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to fit the base constructor: bindings[1] is the close image, [4] the
    // button, [3] the description and [2] the title.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1], (MaterialButton) bindings[4], (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]);
    this.rootCard = (MaterialCardView) bindings[0];
    this.rootCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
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
