/*
 * Holds the snackbar action layout's root and its two text views, with no bindable variables. The
 * constructor resolves the views, and the single dirty bit that invalidateAll sets is cleared by
 * the next executeBindings pass without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;

/**
 * Binding of item_snackbar_action, the action snackbar's content: no variables, its two texts
 * reached by id, as the data-binding compiler writes it for such a layout.
 */
public class ItemSnackbarActionBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps the two view ids to binding slots 1 and 2; slot 0 is the root, so mapBindings is asked
    // for three slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_text, 1);
    sViewsWithIds.put(R.id.tv_button, 2);
  }

  public final TextView tvText;
  public final TextView tvButton;
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ItemSnackbarActionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSnackbarActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // These are found by id rather than by a binding tag, so unlike the root their tags are left
    // as they are.
    this.tvText = (TextView) bindings[1];
    this.tvButton = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Always false, as the layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing to bind; clearing the flags only makes hasPendingBindings return false afterwards.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
