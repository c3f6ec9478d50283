/*
 * Declares the resume-order row binding: the one TextView it holds, and the nullable String item
 * that setItem stores in mItem for the implementing class to write into that view.
 */
package com.caldetix.jasoseol.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of holder_resume_order: the label of the current resume order.
 */
public abstract class HolderResumeOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderText;

  /**
   * Written only through setItem, and read when the binding rebinds.
   */
  @Bindable
  protected String mItem;

  protected HolderResumeOrderBinding(Object bindingComponent, View root, int localFieldCount,
      TextView orderText) {
    super(bindingComponent, root, localFieldCount);
    this.orderText = orderText;
  }

  public abstract void setItem(@Nullable String item);
}
