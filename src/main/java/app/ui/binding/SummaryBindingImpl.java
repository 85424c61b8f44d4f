/*
 * Resolves the summary layout's ten views by id into SummaryBindingBase. The layout has no
 * variables or observed fields, so setVariable and onFieldChange always return false and a rebind
 * only clears the dirty flag set by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.nordanor.athena.ai.R;

public class SummaryBindingImpl extends SummaryBindingBase  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewIds = new SparseIntArray();
  static {
    // Slots 1 to 10 are assigned here; slot 0 is the root card, hence the count 11 given to
    // mapBindings below.
    sViewIds.put(R.id.btnClose, 1);
    sViewIds.put(R.id.tvTitle, 2);
    sViewIds.put(R.id.ivImage, 3);
    sViewIds.put(R.id.cvSummary, 4);
    sViewIds.put(R.id.clPrompt, 5);
    sViewIds.put(R.id.tvPrompt, 6);
    sViewIds.put(R.id.llStyle, 7);
    sViewIds.put(R.id.tvStyle, 8);
    sViewIds.put(R.id.tvModel, 9);
    sViewIds.put(R.id.btnTryPrompt, 10);
  }


  private final MaterialCardView rootCard;

  private long mDirtyFlags = -1L;

  public SummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes,
        sViewIds));
  }

  private SummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered into the base constructor's parameter order: tvModel is slot 9 but is
    // passed before tvPrompt at 6 and tvStyle at 8.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1], (MaterialButton) bindings[10], (ConstraintLayout) bindings[5]
        , (MaterialCardView) bindings[4], (ShapeableImageView) bindings[3], (LinearLayout) bindings[7]
        , (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[2]);
    this.rootCard = (MaterialCardView) bindings[0];
    this.rootCard.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1 and requests a rebind, so hasPendingBindings is true until the first
    // executeBindings.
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
    // True only while the flag is non-zero; with no child bindings, nothing else can make this
    // binding pending.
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
