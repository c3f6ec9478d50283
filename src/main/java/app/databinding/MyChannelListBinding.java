/*
 * Exposes a channel list screen's carousel, empty-state layout and RecyclerView as final views. It
 * keeps three bindable slots: a MyChannelListFragment, a MyChannelListViewModel and a
 * ChannelListAdapter2.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ChannelListAdapter2;

import com.caldetix.jasoseol.features.main.chat.MyChannelListFragment;
import com.caldetix.jasoseol.features.main.chat.MyChannelListViewModel;
import com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView;

public abstract class MyChannelListBinding extends ViewDataBinding {
  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView channelList;

  @Bindable
  protected MyChannelListFragment fragment;

  @Bindable
  protected MyChannelListViewModel viewModel;

  @Bindable
  protected ChannelListAdapter2 adapter;

  /**
   * Each view parameter has a distinct type, so a misordered call fails to compile. The bindable
   * slots are not set here and start as null.
   */
  protected MyChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarouselView carousel, LinearLayout emptyLayout, RecyclerView channelList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.emptyLayout = emptyLayout;
    this.channelList = channelList;
  }
}
