/*
 * Abstract binding for a carousel layout that keeps the carousel view and the indicator layout as
 * final fields. It also declares six bindable variables for a subclass to set: a title held in an
 * ObservableField, two no-argument callbacks, two banner callbacks taking a BannerImage and an
 * Integer, and a BannerImageAdapter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.banner.BannerImageAdapter;

import com.caldetix.jasoseol.core.model.model.BannerImage;
import com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView;

public abstract class CarouselBinding3 extends ViewDataBinding {
  public final CarouselView carouselView;

  public final LinearLayout indicatorLayout;

  @Bindable
  protected ObservableField<String> mTitleState;

  @Bindable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mFirstCallback;

  @Bindable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mSecondCallback;

  @Bindable
  protected kotlin.jvm.functions.Function2<BannerImage, Integer, kotlin.Unit> mFirstBannerCallback;

  @Bindable
  protected kotlin.jvm.functions.Function2<BannerImage, Integer, kotlin.Unit> mSecondBannerCallback;

  @Bindable
  protected BannerImageAdapter mIndicatorState;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding before storing the
   * two views, which are assigned only here.
   */
  protected CarouselBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CarouselView carouselView, LinearLayout indicatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselView = carouselView;
    this.indicatorLayout = indicatorLayout;
  }
}
