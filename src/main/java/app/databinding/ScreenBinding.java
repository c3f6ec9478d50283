/*
 * Carries no view references, only a bindable CertificateItemViewModel slot. The constructor just
 * forwards the base arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodels.items.CertificateItemViewModel;

public abstract class ScreenBinding extends ViewDataBinding {
  @Bindable
  protected CertificateItemViewModel viewModel;

  protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
