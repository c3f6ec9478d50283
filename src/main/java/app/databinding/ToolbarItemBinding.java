/*
 * Holds the views of a toolbar layout whose root is given as an array of views; it binds no
 * variables. The id map fills slots 1 to 4 with the icon, title, action button and close button,
 * which go to the superclass, and slot 0 holds the root ConstraintLayout. With no variables,
 * executeBindings only clears the dirty flags, so hasPendingBindings is true just from
 * construction until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class ToolbarItemBinding extends ButtonImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.caldetix.jasoseol.R.id.button_icon, 1);
    sViewsWithIds.put(com.caldetix.jasoseol.R.id.title, 2);
    sViewsWithIds.put(com.caldetix.jasoseol.R.id.action_button, 3);
    sViewsWithIds.put(com.caldetix.jasoseol.R.id.close_button, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mRoot;

  private long mDirtyFlags = -1L;

  public ToolbarItemBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View[] root) {
    // Five slots: the root plus the four ids mapped in the static block, taken from the whole root
    // array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ToolbarItemBinding(final DataBindingComponent bindingComponent, final View[] root,
      final Object[] bindings) {
    // Only the first root view goes to the superclass, while setRootTag below receives the full
    // array.
    super(bindingComponent, root[0], 0
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (AnchorTextView) bindings[2]
        );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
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
      // Sets bit 0x1, which executeBindings clears without doing any other work.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
