/*
 * Binds one channel list row. A ChannelItemViewModel supplies a channel whose image URL, title,
 * formatted online count and now-chatting flag go into an image view, two AnchorTextViews and the
 * visibility of the inherited text view. Setters and observed-field callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits and writes
 * only the views they cover. The view model sits in observation slot 1 and its channel in slot 0,
 * which is re-pointed on every pass that rereads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.db.entity.Channel;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

import callback.ClickListener;
import callback.ClickListener.ClickHandler;

/**
 * Implements ClickHandler so the ClickListener built in the constructor can call back into
 * _internalCallbackOnClick.
 */
public class ChannelItemBinding4 extends ChannelItemBinding2 implements ClickHandler {

  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewsWithIds;

  private final ConstraintLayout rootLayout;

  private final AppCompatImageView imageView;

  private final AnchorTextView titleView;

  private final AnchorTextView onlineCountView;

  private final View.OnClickListener clickListener;

  /**
   * Pending-change bits: 0x1 means the channel or view model field 73 changed, 0x2 means the view
   * model was set or changed as a whole, and 0x4 means full invalidation. executeBindings adds 0x8
   * to 0x400 itself to choose which channel values to read. The constructor replaces the starting
   * -1 by calling invalidateAll.
   */
  private long dirtyFlags = -1L;

  static {
    includedLayouts = null;
    viewsWithIds = null;
  }

  public ChannelItemBinding4(final DataBindingComponent bindingComponent,
      final View root) {
    // Five views are found by their binding tags. There are no includes and no id-only views, so
    // both static tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }

  private ChannelItemBinding4(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 2 is the number of observation slots this binding uses: slot 0 for the channel and slot 1
    // for the view model.
    super(bindingComponent, root, 2
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4]);
    // Fails early when no binding component was given, since executeBindings needs its
    // ClickBinding to wire the root click.
    ensureBindingComponentIsNotNull(ClickBinding.class);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Each mapped view has the tag that mapBindings used to find it cleared.
    this.rootLayout.setTag(null);
    this.imageView = (AppCompatImageView) bindings[1];
    this.imageView.setTag(null);
    this.titleView = (AnchorTextView) bindings[2];
    this.titleView.setTag(null);
    this.onlineCountView = (AnchorTextView) bindings[3];
    this.onlineCountView.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickListener(this, 1);
    // Sets only 0x4. Because 0x4 lies inside the 0x7 mask, the first pass both wires the click and
    // binds every view.
    invalidateAll();
  }

  public void setViewModel(final ChannelItemViewModel viewModel) {
    // Points slot 1 at the new view model so its property changes arrive in onChangeViewModel.
    updateRegistration(1, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Dispatches by observation slot. A true result tells the framework to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeChannel((com.caldetix.jasoseol.core.db.entity.Channel) object, fieldId);
      case 1 :
        return onChangeViewModel((com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeChannel(final Channel object, final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModel(final ChannelItemViewModel object, final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      // Field 73 sets the same bit a channel change does, and every bit in 0x7 leads to the same
      // full reread.
      case 73: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    if (529 == variableId) {
      setViewModel((com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel) variable);
    }
    else  {
      // Returning false tells the caller this binding has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) { 
    // Select Object
    final com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel viewModel = this.viewModel;
    // Event Handler
    final boolean viewModelNotNull = null != viewModel;
    // sourceId is not checked because the only ClickListener uses id 1. A tap before a view model
    // is set does nothing.
    if (viewModelNotNull) {
      viewModel.onClick();
    } 
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes that arrive while binding set fresh bits for
      // the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelNowChatting = false;
    Channel viewModelValidChannel;
    boolean validChannelNotNull;
    com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 0x7L) != 0) {
      // A null view model gives a null channel, which takes the same path as a view model without
      // a valid channel.
      viewModelValidChannel = ((viewModel) != null) ? viewModel.getValidChannel() : null;
      // Re-points slot 0 at the current channel so its field-0 changes come back through
      // onChangeChannel as bit 0x1.
      updateRegistration(0, viewModelValidChannel);
      // A non-null channel adds 0x550 (0x10 image, 0x40 now-chatting, 0x100 count, 0x400 title). A
      // null channel adds 0x2a8, which no read below tests, so all four values stay at their
      // defaults.
      validChannelNotNull = viewModelValidChannel != null;
      // mark which channel values have to be read below
      dirtyFlags |= validChannelNotNull ? 0x550L : 0x2a8L;
    } else {
      validChannelNotNull = false;
      viewModelValidChannel = null;
    }
    String viewModelImageUrl = ((dirtyFlags & 0x10L) != 0 && viewModelValidChannel != null)
        ? viewModelValidChannel.getImageUrl() : null;
    String onlineCountText;
    if ((dirtyFlags & 0x100L) != 0) {
      int viewModelOnlineCount = (viewModelValidChannel != null) ? viewModelValidChannel.getOnlineCount() : 0;
      // The online count is the single format argument of a string resource. This branch is
      // reached only with a non-null channel, because 0x100 comes only from 0x550.
      onlineCountText = this.onlineCountView.getResources().getString(2131886935, viewModelOnlineCount);
    } else {
      onlineCountText = null;
    }
    boolean channelNowChatting = ((dirtyFlags & 0x40L) != 0 && viewModelValidChannel != null)
        ? viewModelValidChannel.getNowChatting() : false;
    String viewModelTitle = ((dirtyFlags & 0x400L) != 0 && viewModelValidChannel != null)
        ? viewModelValidChannel.getTitle() : null;
    if ((dirtyFlags & 0x7L) != 0) {
      if (!validChannelNotNull) {
        // A missing channel blanks the image URL, title and count text. now-chatting stays false.
        viewModelImageUrl = "";
        onlineCountText = "";
        viewModelTitle = "";
      } else {
        viewModelNowChatting = channelNowChatting;
      }
    } else {
      viewModelTitle = null;
      onlineCountText = null;
      viewModelImageUrl = null;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs only on full invalidation, so the throttled listener is attached once per
      // invalidateAll rather than on each data change.
      mBindingComponent.getClickBinding().bindThrottledClick(this.rootLayout, this.clickListener, null);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Only the URL is supplied. The remaining image options are passed as zero or null.
      ImageBindingAdapters.bindImageUrl(this.imageView, viewModelImageUrl, 0.0F, null, null, null, 0, 0, null, null);
      TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
      TextViewBindingAdapter.setText(this.onlineCountView, onlineCountText);
      com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.text, viewModelNowChatting);
    }
  }
}
