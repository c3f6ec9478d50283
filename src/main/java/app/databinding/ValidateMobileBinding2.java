/*
 * Declares the abstract binding for a mobile validation layout, exposing a confirm button, its
 * container and a divider as final public views, plus a bindable view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.validatemobile.ValidateMobileViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ValidateMobileBinding2 extends ViewDataBinding {

  public final MaterialButton confirmButton;

  public final LinearLayout buttonContainer;

  public final View divider;

  @Bindable
  protected ValidateMobileViewModel viewModel;

  /**
   * The three views are fixed at construction, so subclasses must pass them already resolved.
   */
  protected ValidateMobileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, LinearLayout buttonContainer, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.buttonContainer = buttonContainer;
    this.divider = divider;
  }
}
