/*
 * Abstract data-binding base for a fragment layout with an app bar, toolbar, tab layout and
 * ViewPager2, plus two image and text pairs, a divider and a container. It exposes two bindable
 * view models to layout expressions and keeps final references to the ten views handed to the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentChannelListBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter baseViewModel;
  @Bindable
  protected com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel viewModel;
  // Additional Views
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageFirst;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageSecond;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;
  /**
   * divider is declared as a plain View, so any view type in the layout at that position can fill
   * it.
   */
  @NonNull
  public final View divider;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textFirst;
  @NonNull
  public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textSecond;

  protected FragmentChannelListBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , @NonNull com.google.android.material.appbar.AppBarLayout appBar, @NonNull androidx.constraintlayout.widget.ConstraintLayout container, @NonNull androidx.appcompat.widget.AppCompatImageView imageFirst, @NonNull androidx.appcompat.widget.AppCompatImageView imageSecond, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager, @NonNull View divider, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textFirst, @NonNull com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textSecond
    ) {
        // The base constructor runs first, taking the optional binding component, the root view
        // and the number of local fields to observe; the view arguments are then stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.viewPager = viewPager;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
