/*
 * Binding for a layout with no variables and no observed fields: the constructor clears the root's
 * tag and registers the binding on it, and every other override does nothing or returns false.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_preview_blurred_transparency (what the data-binding compiler generates): no variables. */
public class ItemPreviewBlurredTransparencyBinding extends ViewDataBinding {

  public ItemPreviewBlurredTransparencyBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {}

  /**
   * Always false, since no variable or field exists that could mark anything dirty.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {}
}
