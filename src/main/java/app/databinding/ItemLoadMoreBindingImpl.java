/*
 * Binds the load-more row's spinner to an ObservableBoolean. setHasNextPage registers the
 * observable and marks bit 0x1, and later changes to that observable come back through
 * onFieldChange and set the same bit. executeBindings then makes the spinner VISIBLE only when the
 * observable exists and holds true. Bit 0x2 stands for a full rebind and is the state
 * invalidateAll leaves behind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.BR;

public class ItemLoadMoreBindingImpl extends ItemLoadMoreBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final FrameLayout mboundView0;

  /**
   * Two binding slots: index 0 is the root FrameLayout and index 1 the ProgressBar, both matched
   * by tag since neither lookup table is supplied.
   */
  public ItemLoadMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemLoadMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, id 0, is reserved for the observed ObservableBoolean that setHasNextPage
    // registers.
    super(bindingComponent, root, 1, (ProgressBar) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.hasNextPage == variableId) {
      setHasNextPage((ObservableBoolean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setHasNextPage(@Nullable ObservableBoolean hasNextPage) {
    // Field 0 follows the observable, so later changes redraw the row without a rebind.
    updateRegistration(0, hasNextPage);
    this.mHasNextPage = hasNextPage;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.hasNextPage);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // ObservableBoolean reports a set as the whole-object id BR._all, so only that id on field 0
    // marks the spinner dirty; returning true asks for a rebind.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableBoolean hasNextPage = mHasNextPage;
    // Mask 0x3 covers both the variable bit and the full-rebind bit. For example, true gives
    // VISIBLE, while false or a null observable gives GONE.
    if ((dirtyFlags & 0x3L) != 0) {
      boolean shown = hasNextPage != null && hasNextPage.get();
      this.progress.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
