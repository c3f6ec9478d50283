/*
 * Abstract binding that holds no view references, only a bindable ResumeItemViewModel stored as
 * mScreenState, which stays null until a subclass sets it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.resume.item.ResumeItemViewModel;

public abstract class ViewModelHolderBinding extends ViewDataBinding {
  @Bindable
  protected ResumeItemViewModel mScreenState;

  protected ViewModelHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
