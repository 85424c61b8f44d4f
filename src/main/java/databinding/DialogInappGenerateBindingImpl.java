/*
 * Binds its dialog layout by the root view alone. The constructor only clears the root's tag and
 * registers this binding on it. Every hook does nothing, so no variable is accepted and nothing is
 * ever pending.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a premium dialog layout whose views nothing reads: the root alone.
 */
public class DialogInappGenerateBindingImpl extends ViewDataBinding {

  public DialogInappGenerateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Zero observed fields, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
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
  }
}
