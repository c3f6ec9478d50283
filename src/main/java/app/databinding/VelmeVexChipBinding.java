/*
 * Abstract binding for a chip layout that exposes no child views. It keeps a bindable
 * ChipFilterValue and a scroll view model, and it declares abstract setters for both so callers
 * can set them through this type. The constructor forwards the root and observable-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue;
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel;

public abstract class VelmeVexChipBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ChipFilterValue chipFilterValue;

  @Bindable
  protected VelmeVexHorizontalScrollViewModel viewModel;

  protected VelmeVexChipBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChipFilterValue(ChipFilterValue chipFilterValue);

  public abstract void setViewModel(
      VelmeVexHorizontalScrollViewModel viewModel);
}
