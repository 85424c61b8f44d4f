/*
 * Concrete binding for the confirm dialog: the public constructor has mapBindings gather the view
 * tree into a four-slot array, and the private constructor casts the slots into the base fields.
 * The layout has no variables or expressions, so setVariable and onFieldChange always return false
 * and executeBindings only clears the flag that invalidateAll sets.
 */
package app.ui.binding;

import ads.AdBannerBinding;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nordanor.athena.ai.R;

public class ConfirmDialogBindingImpl extends ConfirmDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewIds = new SparseIntArray();
  static {
    // The values are slots in the mapBindings array; slot 0 is kept for the root, so the array
    // size passed below is 4.
    sViewIds.put(R.id.btnNo, 1);
    sViewIds.put(R.id.btnYes, 2);
    sViewIds.put(R.id.includeAd, 3);
  }

  private final MaterialCardView rootView;

  private long mDirtyFlags = -1L;

  public ConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
        sViewIds));
  }

  private ConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields because nothing observable is watched; slot 3 is the root of the included
    // layout and is wrapped through AdBannerBinding.bind.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[1]
        , (MaterialButton) bindings[2]
        , AdBannerBinding.bind((View) bindings[3]));
    this.rootView = (MaterialCardView) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
