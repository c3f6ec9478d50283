/*
 * Abstract binding for a layout built around a CarouselView, declaring a banner image adapter and
 * a BannerViewModel as bindable variables; subclasses decide how these reach the carousel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding2.BannerImageListAdapter;
import app.main.viewmodels.BannerViewModel;

public abstract class CarouselBinding2 extends ViewDataBinding {

  // views
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView carousel;
  // variables
      @Bindable
      protected BannerImageListAdapter mCarouselItem;

      @Bindable
      protected BannerViewModel mViewModel;


  // parent constructor
  protected CarouselBinding2(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView carousel
        ) {
      // The carousel reference is set once here and exposed publicly to subclasses and callers.
      super(_bindingComponent, _root, _localFieldCount);
      this.carousel = carousel;
  }
}
