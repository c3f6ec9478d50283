package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter2.ClickableListAdapter;

import com.caldetix.jasoseol.common.dialog.bottompicker.BottomPicker;

/**
 * Binding of the bottom picker (layout bottom_picker): the picker that shows it and the adapter of
 * its option list.
 */
public abstract class BottomPickerBinding extends ViewDataBinding {
  @Bindable
  protected BottomPicker bottomPicker;

  @Bindable
  protected ClickableListAdapter pickerOption;

  protected BottomPickerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
