/*
 * Abstract binding base for a layout with next and previous buttons, their container, a divider,
 * and title and description texts. The constructor only stores these six views after the
 * superclass setup. Three bindable variables are left for a subclass to set and bind: a shared
 * view model, a step-four view model and a factory from a ViewGroup to a ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;

import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepFourViewModel;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

public abstract class NeedUserInfoStepsBinding extends ViewDataBinding {
  public final MaterialButton nextButton;

  public final MaterialButton prevButton;

  public final LinearLayout buttonLayout;

  public final View divider;

  public final AnchorTextView titleText;

  public final AnchorTextView descriptionText;

  @Bindable
  protected NeedUserInfoViewModel mViewModel;

  @Bindable
  protected NeedUserInfoStepFourViewModel mStepFourViewModel;

  /**
   * A function that takes a parent ViewGroup and returns a ViewDataBinding; nothing in this class
   * calls it.
   */
  @Bindable
  protected Function1<ViewGroup, ViewDataBinding> mBindingFactory;

  protected NeedUserInfoStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton nextButton, MaterialButton prevButton, LinearLayout buttonLayout, View divider,
      AnchorTextView titleText, AnchorTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.buttonLayout = buttonLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}
