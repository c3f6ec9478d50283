/*
 * Binds a dialog layout whose root FrameLayout holds a RecyclerView and an image view, and hands
 * an adapter to the list through RecyclerViewBindingAdapters. Each setter records its change as a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the object lock and runs only the calls their masks select. Bit 0x4 stands for a full reset; the
 * constructor's invalidateAll sets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.main.chat.dialog.ChannelSelectDialogViewModel;

public class ChannelSelectDialogBinding2 extends ChannelSelectDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Makes mapBindings put the view with this id into slot 2, the slot that is later cast to
    // AppCompatImageView.
    sViewsWithIds.put(2131362457, 2);
  }

  // views
  private final FrameLayout mboundView0;

  public ChannelSelectDialogBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns a three-slot array: slot 0 is the root FrameLayout, slot 1 the list and
    // slot 2 the image view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ChannelSelectDialogBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[2]
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mChannelList.setTag(null);
    setRootTag(root);
    // This runs after the field initializer, so mDirtyFlags drops from all ones to just the reset
    // bit 0x4 before the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for any id other than 283 or 529, so the caller knows this binding has no such
    // variable; a value of the wrong type throws ClassCastException at the cast.
    boolean variableSet = true;
      if (283 == variableId) {
          setAdapter((com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.ChannelSelectListAdapter) variable);
      }
      else if (529 == variableId) {
          setViewModel((ChannelSelectDialogViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setAdapter(@Nullable com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.ChannelSelectListAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }
  public void setViewModel(@Nullable ChannelSelectDialogViewModel ViewModel) {
      this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((ChannelSelectDialogViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(ChannelSelectDialogViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing happen together under the lock, so a setter that runs during the
        // pass sets bits for a later pass and is not erased.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.ChannelSelectListAdapter adapter = mAdapter;
    if ((dirtyFlags & 0x4L) != 0) {
      com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setHasFixedSize(
          mChannelList, true);
    }
    // Mask 0x6 covers an adapter change (0x2) and a reset (0x4). After only setAdapter the flags
    // are 0x2, so this call runs while the fixed-size call above is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(
          mChannelList, adapter, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): adapter
      flag 2 (0x4L): null
    flag mapping end*/
}
