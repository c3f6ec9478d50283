/*
 * Holds the views of a multi-step user-info screen: five view stubs, a divider and a progress bar.
 * It also declares bindable slots for a parent view model, four step view models and two step
 * factories for subclasses to set. The constructor just stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import kotlin.jvm.functions.Function1;

import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepFourViewModel;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepOneViewModel;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepThreeViewModel;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepTwoViewModel;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel;

public abstract class NeedUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Each step is a ViewStubProxy, so a step's layout is inflated only when its stub is inflated,
   * not when this binding is created.
   */
  @NonNull
  public final ViewStubProxy stepFiveStub;

  @NonNull
  public final ViewStubProxy stepFourStub;

  @NonNull
  public final ViewStubProxy stepOneStub;

  @NonNull
  public final ViewStubProxy stepThreeStub;

  @NonNull
  public final ViewStubProxy stepTwoStub;

  @Bindable
  protected NeedUserInfoViewModel needUserInfoViewModel;

  @Bindable
  protected NeedUserInfoStepOneViewModel stepOneViewModel;

  @Bindable
  protected NeedUserInfoStepTwoViewModel stepTwoViewModel;

  @Bindable
  protected NeedUserInfoStepThreeViewModel stepThreeViewModel;

  @Bindable
  protected NeedUserInfoStepFourViewModel stepFourViewModel;

  /**
   * Each factory takes a parent ViewGroup and returns a ViewDataBinding. Only steps one and two
   * have factory slots.
   */
  @Bindable
  protected Function1<ViewGroup, ViewDataBinding> stepOneFactory;

  @Bindable
  protected Function1<ViewGroup, ViewDataBinding> stepTwoFactory;

  /**
   * The stubs are passed in step order, one through five, followed by the divider and the progress
   * bar. Swapping two arguments of the same type would compile but wire the wrong views.
   */
  protected NeedUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy stepOneStub, ViewStubProxy stepTwoStub, ViewStubProxy stepThreeStub,
      ViewStubProxy stepFourStub, ViewStubProxy stepFiveStub, View divider,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepOneStub = stepOneStub;
    this.stepTwoStub = stepTwoStub;
    this.stepThreeStub = stepThreeStub;
    this.stepFourStub = stepFourStub;
    this.stepFiveStub = stepFiveStub;
    this.divider = divider;
    this.progressBar = progressBar;
  }
}
