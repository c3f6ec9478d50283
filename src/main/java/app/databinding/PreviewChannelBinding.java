/*
 * Binding base for a channel preview list: it keeps the RecyclerView and two @Bindable inputs, the
 * view model and the list adapter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.recruitdetail.previewchannel.PreviewChannelViewModel;
import com.caldetix.jasoseol.features.recruitdetail.previewchannel.adapter.PreviewChannelListAdapter;

public abstract class PreviewChannelBinding extends ViewDataBinding {
  public final RecyclerView channelList;

  @Bindable
  protected PreviewChannelViewModel viewModel;

  /**
   * Kept as a bindable variable next to the view model so layout expressions can read it; this
   * class never attaches it to channelList.
   */
  @Bindable
  protected PreviewChannelListAdapter adapter;

  protected PreviewChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView channelList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelList = channelList;
  }
}
