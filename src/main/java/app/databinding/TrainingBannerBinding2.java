/*
 * Abstract binding with no view handles and only two bindable variables, a TrainingBannerItem and
 * a TrainingBanner; the constructor just passes its arguments on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.main.viewmodels.TrainingBannerItem;

import com.caldetix.jasoseol.core.model.model.TrainingBanner;

public abstract class TrainingBannerBinding2 extends ViewDataBinding {
  @Bindable
  protected TrainingBannerItem bannerViewModel;

  @Bindable
  protected TrainingBanner banner;

  protected TrainingBannerBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
