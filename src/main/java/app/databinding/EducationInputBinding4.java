/*
 * Declares only a bindable mViewModel for a layout with no exposed view fields. Its constructor
 * just forwards the binding component, root view and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.educationinput.EducationInputViewModel;

public abstract class EducationInputBinding4 extends ViewDataBinding {

  @Bindable
  protected EducationInputViewModel mViewModel;

  protected EducationInputBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
