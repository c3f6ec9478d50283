package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.banner.BannerImageAdapter;
import app.ads.NoArgFunction;
import app.ads.BinaryFunction;

import com.caldetix.jasoseol.core.model.model.BannerImage;
import com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView;

/**
 * Base binding for a carousel with an indicator row, a title and callbacks.
 */
public abstract class CarouselBinding3 extends ViewDataBinding {
  public final CarouselView carouselView;

  public final LinearLayout indicatorLayout;

  /**
   * An ObservableField, so a subclass can register it and rebind when the title text changes.
   */
  @Bindable
  protected ObservableField<String> mTitleState;

  @Bindable
  protected NoArgFunction<K9.v_2> mFirstCallback;

  @Bindable
  protected NoArgFunction<K9.v_2> mSecondCallback;

  @Bindable
  protected BinaryFunction<BannerImage, Integer, K9.v_2> mFirstBannerCallback;

  @Bindable
  protected BinaryFunction<BannerImage, Integer, K9.v_2> mSecondBannerCallback;

  @Bindable
  protected BannerImageAdapter mIndicatorState;

  protected CarouselBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CarouselView carouselView, LinearLayout indicatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselView = carouselView;
    this.indicatorLayout = indicatorLayout;
  }
}
