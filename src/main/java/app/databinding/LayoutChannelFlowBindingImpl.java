/*
 * Fills up to three channel cards and forwards taps to a channel callback. Each setChannel setter
 * stores its channel, sets its own dirty bit (0x1, 0x2, 0x4) and requests a rebind.
 * executeBindings redraws only the cards whose bit or the full-rebind bit 0x10 is set, and
 * attaches the three click listeners only on a full rebind. The click callback is not tracked as
 * dirty: it and the channels are read when a card is tapped, in _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.db.entity.Channel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LayoutChannelFlowBindingImpl extends LayoutChannelFlowBinding
    implements callback.ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final LinearLayout mboundView0;
  // listeners
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;

  public LayoutChannelFlowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: index 0 is the root LinearLayout, then card and title alternate for the first,
    // second and third channel.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutChannelFlowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: no observable is registered, so onFieldChange never has anything to
    // report.
    super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (AnchorTextView) bindings[2],
        (MaterialCardView) bindings[3], (AnchorTextView) bindings[4],
        (MaterialCardView) bindings[5], (AnchorTextView) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.firstCard.setTag(null);
    this.firstTitle.setTag(null);
    this.secondCard.setTag(null);
    this.secondTitle.setTag(null);
    this.thirdCard.setTag(null);
    this.thirdTitle.setTag(null);
    setRootTag(root);
    // Source ids 1 to 3 are the first to third card.
    mCallback1 = new callback.ClickListener(this, 1);
    mCallback2 = new callback.ClickListener(this, 2);
    mCallback3 = new callback.ClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, Object variable) {
    // Ids 74 to 76 are the three channels in order and 339 is the click callback; a value of the
    // wrong type throws ClassCastException.
    if (74 == variableId) {
      setChannel0((Channel) variable);
    } else if (75 == variableId) {
      setChannel1((Channel) variable);
    } else if (76 == variableId) {
      setChannel2((Channel) variable);
    } else if (339 == variableId) {
      setOnItemClick((Function1<Channel, Unit>) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setChannel0(Channel channel0) {
    this.mChannel0 = channel0;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }

  @Override
  public void setChannel1(Channel channel1) {
    this.mChannel1 = channel1;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(75);
    super.requestRebind();
  }

  @Override
  public void setChannel2(Channel channel2) {
    this.mChannel2 = channel2;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }

  /**
   * No dirty bit or rebind is needed here, since no view shows the callback and clicks read this
   * field directly.
   */
  @Override
  public void setOnItemClick(Function1<Channel, Unit> onItemClick) {
    this.mOnItemClick = onItemClick;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A card shows only while its channel is set.
    if ((dirtyFlags & 0x11L) != 0) {
      bindCard(firstCard, firstTitle, mChannel0);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      bindCard(secondCard, secondTitle, mChannel1);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      bindCard(thirdCard, thirdTitle, mChannel2);
    }
    // The listeners are built once in the constructor and never change, so only a full rebind
    // attaches them.
    if ((dirtyFlags & 0x10L) != 0) {
      this.firstCard.setOnClickListener(mCallback1);
      this.secondCard.setOnClickListener(mCallback2);
      this.thirdCard.setOnClickListener(mCallback3);
    }
  }

  /**
   * For example, a null channel gives GONE and a null title, while a set channel gives VISIBLE and
   * its getTitle text.
   */
  private static void bindCard(MaterialCardView card, AnchorTextView title, Channel channel) {
    card.setVisibility(channel != null ? View.VISIBLE : View.GONE);
    TextViewBindingAdapter.setText(title, channel != null ? channel.getTitle() : null);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The listener and the channel are read at click time; nothing happens without either.
    Function1<Channel, Unit> onItemClick = mOnItemClick;
    // Any source id other than 1 or 2 picks the third channel.
    Channel channel = sourceId == 1 ? mChannel0 : sourceId == 2 ? mChannel1 : mChannel2;
    if (onItemClick != null && channel != null) {
      onItemClick.invoke(channel);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
