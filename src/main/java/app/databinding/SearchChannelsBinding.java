/*
 * Abstract data binding for a screen with one RecyclerView of channels. The
 * SearchChannelsViewModel and the SearchChannelListAdapter are both held as bindable variables
 * alongside that list.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.searchchannel.adapter.SearchChannelListAdapter;
import com.caldetix.jasoseol.features.searchchannel.morechannel.SearchChannelsViewModel;

public abstract class SearchChannelsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView channelList;

  @Bindable
  protected SearchChannelsViewModel mViewModel;

  @Bindable
  protected SearchChannelListAdapter mListAdapter;

  /**
   * The channel list is the only exposed view; ViewDataBinding receives the component, root and
   * slot count before it is stored.
   */
  protected SearchChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView channelList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelList = channelList;
  }
}
