/*
 * Holds the view references for a layout whose root is a ConstraintLayout holding one
 * RecyclerView; it declares no variables or expressions, so a binding pass only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.R;

public class RecyclerListBinding extends RecyclerBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    // Maps the rv_catalogs id to slot 1 of the two slots from mapBindings; slot 0 is the root.
    viewIdToIndex.put(R.id.rv_catalogs, 1);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex));
  }

  private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1] );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns true for any id and stores nothing, since this layout has no variables.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
