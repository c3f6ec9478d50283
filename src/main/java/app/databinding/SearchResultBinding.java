/*
 * Declares the abstract binding for a search result layout, holding the view model and two list
 * adapters as bindable fields that subclasses fill through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.searchchannel.adapter.ChannelRecentEmploymentListAdapter;
import com.caldetix.jasoseol.features.searchchannel.adapter.SearchChannelListAdapter;
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchResultViewModel;

public abstract class SearchResultBinding extends ViewDataBinding {

  @Bindable
  protected SearchResultViewModel viewModel;

  @Bindable
  protected SearchChannelListAdapter channelListAdapter;

  @Bindable
  protected ChannelRecentEmploymentListAdapter recentEmploymentAdapter;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its observer slots from
   * it.
   */
  protected SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SearchResultViewModel viewModel);

  public abstract void setChannelListAdapter(SearchChannelListAdapter channelListAdapter);

  public abstract void setRecentEmploymentAdapter(
      ChannelRecentEmploymentListAdapter recentEmploymentAdapter);
}
