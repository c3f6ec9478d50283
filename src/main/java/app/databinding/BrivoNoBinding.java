package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.caldetix.jasoseol.features.brivono.BrivoNoStep1ViewModel;
import com.caldetix.jasoseol.features.brivono.BrivoNoStep2ViewModel;
import com.caldetix.jasoseol.features.brivono.BrivoNoStep3ViewModel;
import com.caldetix.jasoseol.features.brivono.BrivoNoViewModel;

/** Binding of user_career_input: the three step stubs and the view models that BrivoNoBinding2 binds. */
public abstract class BrivoNoBinding extends ViewDataBinding {
  public final ViewStubProxy step1Stub;

  public final ViewStubProxy step2Stub;

  public final ViewStubProxy step3Stub;

  @Bindable
  protected BrivoNoStep1ViewModel mStep1ViewModel;

  @Bindable
  protected BrivoNoStep2ViewModel mStep2ViewModel;

  @Bindable
  protected BrivoNoStep3ViewModel mStep3ViewModel;

  @Bindable
  protected BrivoNoViewModel mCareerInputViewModel;

  protected BrivoNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy step1Stub, ViewStubProxy step2Stub, ViewStubProxy step3Stub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.step1Stub = step1Stub;
    this.step2Stub = step2Stub;
    this.step3Stub = step3Stub;
  }
}
