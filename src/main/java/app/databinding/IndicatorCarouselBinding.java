/*
 * Abstract binding exposing a ScrollingPagerIndicator and an AutoScrollableRecyclerView; it
 * declares no bindable variables, so it serves only as typed access to these two views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IndicatorCarouselBinding extends ViewDataBinding {

  // views
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.carousel.indicator.ScrollingPagerIndicator indicator;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.carousel.AutoScrollableRecyclerView recyclerView;

  // parent constructor
  protected IndicatorCarouselBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.caldetix.jasoseol.newer.ui.widget.carousel.indicator.ScrollingPagerIndicator indicator
        , @NonNull com.caldetix.jasoseol.newer.ui.widget.carousel.AutoScrollableRecyclerView recyclerView
        ) {
      // Only view references are stored; no variables or dirty state live in this class.
      super(_bindingComponent, _root, _localFieldCount);
      this.indicator = indicator;
      this.recyclerView = recyclerView;
  }

}
