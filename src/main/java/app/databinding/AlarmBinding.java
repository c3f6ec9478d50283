/*
 * Declares the alarm screen's binding contract: a carousel, a container and a toolbar fixed at
 * construction. It also declares five bindable variables for subclasses to set and apply: the view
 * model, the list adapter, two banner callbacks taking a Banner and an Integer, and a
 * BannerAdapter event handler.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding2.BannerAdapter;

import com.caldetix.jasoseol.core.model.model.Banner;
import com.caldetix.jasoseol.features.alarm.alarm.AlarmViewModel;
import com.caldetix.jasoseol.features.alarm.alarm.adapter.AlarmAdapter;
import com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class AlarmBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbar;

  // variables
  @Bindable
  protected AlarmViewModel mViewModel;

  @Bindable
  protected AlarmAdapter mAdapter;

  @Bindable
  protected Function2<Banner, Integer, Unit> mOnBannerClick;

  @Bindable
  protected Function2<Banner, Integer, Unit> mOnBannerLongClick;

  @Bindable
  protected BannerAdapter mEventHandler;

  /**
   * The three views are stored as given; the component, root and _localFieldCount go to
   * ViewDataBinding unchanged.
   */
  protected AlarmBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final CarouselView carousel, final LinearLayout container,
      final Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.container = container;
    this.toolbar = toolbar;
  }
}
