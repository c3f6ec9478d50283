/*
 * Binds the resume-order row. setItem (or setVariable with BR.item) stores the text, marks a dirty
 * bit and requests a rebind, and executeBindings then writes the text into orderText. The dirty
 * bits are read and cleared under the object's lock, so a change made during a pass stays pending
 * for the next one.
 */
package com.caldetix.jasoseol.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.BR;

/**
 * Binds holder_resume_order: slot 0 the row, slot 1 the order label set from the item variable.
 */
public class HolderResumeOrderBindingImpl extends HolderResumeOrderBinding {
  /**
   * Bit 0x1 marks a new item and 0x2 a full invalidation. The start value -1 has every bit set.
   */
  private long mDirtyFlags = -1L;

  public HolderResumeOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private HolderResumeOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.orderText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flags are assigned here, not or-ed, so the next pass writes mItem even if setItem was
      // never called.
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
    // Any other variable id is refused with false.
    if (BR.item == variableId) {
      setItem((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable String item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    // Only bit 0x1 is marked here. If setItem is called twice before a pass, only the last value
    // is written.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given 0 local fields, so no observed field can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The mask 0x3 covers both the item bit 0x1 and the full bit 0x2, so either one causes the
    // single text write. With no bits set, the view is left untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.orderText, mItem);
    }
  }
}
