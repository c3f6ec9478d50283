/*
 * Binds a layout holding a root frame and one text view, with no variables and no binding
 * expressions. The text view is located by its id and handed to the base class, the root frame by
 * its tag; nothing is stored or written to views when bindings execute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding5 extends SingleTextBinding4 {

  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The text view has no binding tag, so mapBindings finds it by this id and places it in slot
    // 1.
    sViewsWithIds.put(2131362970, 1);
  }

  private long dirtyFlags = -1L;

  private final FrameLayout rootFrame;

  public SingleTextBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
  }
  private SingleTextBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no local fields are observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing anything, since this layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is all this pass does; hasPendingBindings then reports false until
    // invalidateAll sets 0x1 again.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

}
