/*
 * Abstract binding for a dialog with a close icon and a channel RecyclerView. Its view model and
 * list adapter are bindable variables that stay null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.main.chat.dialog.ChannelSelectDialogViewModel;
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.ChannelSelectListAdapter;

public abstract class ChannelSelectDialogBinding extends ViewDataBinding {

  /**
   * binding fields
   */
  public final AppCompatImageView mCloseIcon;

  public final RecyclerView mChannelList;

  @Bindable
  protected ChannelSelectDialogViewModel mViewModel;

  @Bindable
  protected ChannelSelectListAdapter mAdapter;

  /**
   * sender becomes the close icon and sender2 the list, so callers must pass them in that order.
   */
  protected ChannelSelectDialogBinding(
      Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView sender,
      RecyclerView sender2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCloseIcon = sender;
    this.mChannelList = sender2;
  }

}
