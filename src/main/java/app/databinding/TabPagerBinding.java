/*
 * Exposes a paged screen's ViewPager2, TabLayout and title text as final views, with a
 * PopularChannelsViewModel as its bindable state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.channel.viewmodel.PopularChannelsViewModel;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AnchorTextView titleText;

  @Bindable
  protected PopularChannelsViewModel viewModel;

  /**
   * Each view parameter has its own type, so the compiler catches a misordered call. viewModel is
   * not touched here and stays null until assigned.
   */
  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, TabLayout tabLayout, AnchorTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
  }
}
