/*
 * Abstract binding for a tabbed screen with an app bar, a tab layout and a ViewPager2 content
 * pager, plus a bindable view model that starts null. The constructor forwards the component, root
 * and observed-field count to ViewDataBinding, then stores the three views in its own parameter
 * order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetix.jasoseol.features.moreswipeablecontents.MoreSwipeableContentsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MoreSwipeableContentsBinding extends ViewDataBinding {
  public final ViewPager2 contentPager;

  public final AppBarLayout appBar;

  @Bindable
  protected MoreSwipeableContentsViewModel viewModel;

  public final TabLayout tabLayout;

  /**
   * Callers must pass the app bar, then the pager, then the tabs.
   */
  protected MoreSwipeableContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ViewPager2 contentPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentPager = contentPager;
    this.tabLayout = tabLayout;
  }
}
