/*
 * Renders up to six recently active channels as cards, plus one overall title. Each card has a
 * title, an online count, an image and a now-chatting indicator. Two variables feed it: the
 * RecentlyActiveChannels data and a RecentActiveChannelsViewModel, which turns the data plus a
 * slot index from 0 to 5 into each displayed value. Setters OR bits into mDirtyFlags and request a
 * rebind, and executeBindings asks the view model for every value and writes them to the views.
 * Card taps go through throttled listeners back into _internalCallbackOnClick, which passes the
 * card's index to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.model.model.RecentlyActiveChannels;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;
import app.channel.viewmodel.RecentActiveChannelsViewModel;

public class ChannelListItemBinding extends RecentChannelsBinding implements ClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The three views looked up by id take the last slots, 32 to 34 of the 35; slots 0 to 31 hold
    // the bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.info_container, 32);
    sViewsWithIds.put(R.id.guide_end, 33);
    sViewsWithIds.put(R.id.name_space, 34);
  }


  /**
   * Six listeners, one per card, built once in the constructor with fixed source ids. The letters
   * do not follow card order; executeBindings pairs card 1 with C, card 2 with E, card 3 with F,
   * card 4 with A, card 5 with B and card 6 with D.
   */
  @Nullable
  private final View.OnClickListener clickListenerA;
  @Nullable
  private final View.OnClickListener clickListenerB;
  @Nullable
  private final View.OnClickListener clickListenerC;
  @Nullable
  private final View.OnClickListener clickListenerD;
  @Nullable
  private final View.OnClickListener clickListenerE;
  @Nullable
  private final View.OnClickListener clickListenerF;

  /**
   * Bits: 0x1 means the view model was replaced or its field 0 changed, 0x2 the channels were
   * replaced, and 0x4 a full invalidation. Starts all set until the constructor's invalidateAll
   * stores 0x4.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout container;

  /**
   * The image views are not in card order. badgeIconA and badgeIconB belong to card 1, leadIconA
   * and leadIconB to card 2, leadIconC and leadIconD to card 3, trailIconA and trailIconB to card
   * 4, trailIconC and trailIconD to card 5, and statusIconA and statusIconB to card 6. In each
   * pair, A or C shows the image and B or D takes the now-chatting visibility.
   */
  @NonNull
  private final AppCompatImageView leadIconA;

  @NonNull
  private final AppCompatImageView leadIconB;

  @NonNull
  private final AppCompatImageView leadIconC;

  @NonNull
  private final AppCompatImageView leadIconD;

  @NonNull
  private final AppCompatImageView trailIconA;

  @NonNull
  private final AppCompatImageView trailIconB;

  @NonNull
  private final AppCompatImageView trailIconC;

  @NonNull
  private final AppCompatImageView trailIconD;

  @NonNull
  private final AppCompatImageView statusIconA;

  @NonNull
  private final AppCompatImageView statusIconB;

  @NonNull
  private final AppCompatImageView badgeIconA;

  @NonNull
  private final AppCompatImageView badgeIconB;

  public ChannelListItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {

    // Of the 35 slots, each card k from 1 to 6 takes slots 5k-3 to 5k+1: the card, two text views,
    // its image and its indicator. For card 1 that is slots 2 to 6.
    this(component, root, ViewDataBinding.mapBindings(component, root, 35, sIncludes, sViewsWithIds));
  }

  /**
   * Only field id 0 is handled, and it marks the whole view model changed. Any other field id of
   * the view model returns false and causes no rebind.
   */
  private boolean updateViewModelField(RecentActiveChannelsViewModel viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  // Source ids 1..6 are the channel cards; each opens the channel at index sourceId - 1
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

    // Reads the fields at tap time rather than values captured at bind time, so a card opens
    // against whatever channels object is set when it is tapped.
    switch(sourceId) {
      case 1:  {
        boolean viewModelNotNull = false;
        RecentActiveChannelsViewModel viewModel = this.channelsViewModel;
        RecentlyActiveChannels channels = this.channels;

        // With no view model set, a tap does nothing. The channels value may be null and is passed
        // on unchanged.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.onChannelClick(channels, 0);
        }
        break;
      }
      case 2:  {
        RecentlyActiveChannels channels = this.channels;
        boolean viewModelNotNull = false;
        RecentActiveChannelsViewModel viewModel = this.channelsViewModel;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.onChannelClick(channels, 1);
        }
        break;
      }
      case 3:  {
        RecentlyActiveChannels channels = this.channels;
        boolean viewModelNotNull = false;
        RecentActiveChannelsViewModel viewModel = this.channelsViewModel;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.onChannelClick(channels, 2);
        }
        break;
      }
      case 4:  {
        boolean viewModelNotNull = false;
        RecentlyActiveChannels channels = this.channels;
        RecentActiveChannelsViewModel viewModel = this.channelsViewModel;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.onChannelClick(channels, 3);
        }
        break;
      }
      case 5:  {
        RecentlyActiveChannels channels = this.channels;
        boolean viewModelNotNull = false;
        RecentActiveChannelsViewModel viewModel = this.channelsViewModel;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.onChannelClick(channels, 4);
        }
        break;
      }
      case 6:  {
        RecentlyActiveChannels channels = this.channels;
        boolean viewModelNotNull = false;
        RecentActiveChannelsViewModel viewModel = this.channelsViewModel;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.onChannelClick(channels, 5);
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecentlyActiveChannels channels = this.channels;
    RecentActiveChannelsViewModel viewModel = this.channelsViewModel;

    boolean hasFirstChannel = false;
    boolean hasSecondChannel = false;
    boolean hasThirdChannel = false;
    boolean hasFourthChannel = false;
    boolean hasFifthChannel = false;
    boolean hasSixthChannel = false;
    boolean firstNowChatting = false;
    boolean secondNowChatting = false;
    boolean thirdNowChatting = false;
    boolean fourthNowChatting = false;
    boolean fifthNowChatting = false;
    boolean sixthNowChatting = false;
    String firstImageUrl = null;
    String secondImageUrl = null;
    String thirdImageUrl = null;
    String fourthImageUrl = null;
    String fifthImageUrl = null;
    String sixthImageUrl = null;
    String firstTitle = null;
    String secondTitle = null;
    String thirdTitle = null;
    String fourthTitle = null;
    String fifthTitle = null;
    String sixthTitle = null;
    String firstOnlineCountText = null;
    String secondOnlineCountText = null;
    String thirdOnlineCountText = null;
    String fourthOnlineCountText = null;
    String fifthOnlineCountText = null;
    String sixthOnlineCountText = null;
    String title = null;

    // All values are recomputed together on any of the three bits, since each one depends on both
    // the view model and the channels. With a null view model they keep their defaults: every card
    // bound with visibility false, null image URLs and null texts.
    if (((dirtyFlags & 0x7L) != 0) && (viewModel != null)) {
        sixthOnlineCountText = viewModel.getOnlineCountText(channels, 5);
        fourthTitle = viewModel.getChannelTitle(channels, 3);
        firstNowChatting = viewModel.isNowChatting(channels, 0);
        fifthTitle = viewModel.getChannelTitle(channels, 4);
        firstImageUrl = viewModel.getImageUrl(channels, 0);
        fifthOnlineCountText = viewModel.getOnlineCountText(channels, 4);
        hasSixthChannel = viewModel.hasChannel(channels, 5);
        fourthOnlineCountText = viewModel.getOnlineCountText(channels, 3);
        hasFirstChannel = viewModel.hasChannel(channels, 0);
        sixthTitle = viewModel.getChannelTitle(channels, 5);
        hasThirdChannel = viewModel.hasChannel(channels, 2);
        // The overall title feeds the one text view not tied to a card, the one in slot 1.
        title = viewModel.getTitleOrEmpty(channels);
        fifthImageUrl = viewModel.getImageUrl(channels, 4);
        firstOnlineCountText = viewModel.getOnlineCountText(channels, 0);
        sixthImageUrl = viewModel.getImageUrl(channels, 5);
        fifthNowChatting = viewModel.isNowChatting(channels, 4);
        hasSecondChannel = viewModel.hasChannel(channels, 1);
        sixthNowChatting = viewModel.isNowChatting(channels, 5);
        secondTitle = viewModel.getChannelTitle(channels, 1);
        fourthNowChatting = viewModel.isNowChatting(channels, 3);
        secondImageUrl = viewModel.getImageUrl(channels, 1);
        hasFifthChannel = viewModel.hasChannel(channels, 4);
        thirdOnlineCountText = viewModel.getOnlineCountText(channels, 2);
        thirdImageUrl = viewModel.getImageUrl(channels, 2);
        firstTitle = viewModel.getChannelTitle(channels, 0);
        hasFourthChannel = viewModel.hasChannel(channels, 3);
        thirdTitle = viewModel.getChannelTitle(channels, 2);
        thirdNowChatting = viewModel.isNowChatting(channels, 2);
        fourthImageUrl = viewModel.getImageUrl(channels, 3);
        secondOnlineCountText = viewModel.getOnlineCountText(channels, 1);
        secondNowChatting = viewModel.isNowChatting(channels, 1);
    }
    // Each card's visibility comes from hasChannel for its index. For example, if hasChannel is
    // true for indices 0 to 2 only, cards 1 to 3 get true and cards 4 to 6 get false.
    if ((dirtyFlags & 0x7L) != 0) {

      ViewBindingAdapters2.bindVisibility(this.cardChannel1, hasFirstChannel);
      ViewBindingAdapters2.bindVisibility(this.cardChannel2, hasSecondChannel);
      ViewBindingAdapters2.bindVisibility(this.cardChannel3, hasThirdChannel);
      ViewBindingAdapters2.bindVisibility(this.cardChannel4, hasFourthChannel);
      ViewBindingAdapters2.bindVisibility(this.cardChannel5, hasFifthChannel);
      ViewBindingAdapters2.bindVisibility(this.cardChannel6, hasSixthChannel);
      // All six images pass identical extra arguments, so changing how one card loads its image
      // means changing all six calls.
      ImageBindingAdapters.bindImageUrl(this.leadIconA, secondImageUrl, 0f, null, null, null, 0, 0, 2, null);
      ViewBindingAdapters2.bindVisibility(this.leadIconB, secondNowChatting);
      ImageBindingAdapters.bindImageUrl(this.leadIconC, thirdImageUrl, 0f, null, null, null, 0, 0, 2, null);
      ViewBindingAdapters2.bindVisibility(this.leadIconD, thirdNowChatting);
      ImageBindingAdapters.bindImageUrl(this.trailIconA, fourthImageUrl, 0f, null, null, null, 0, 0, 2, null);
      ViewBindingAdapters2.bindVisibility(this.trailIconB, fourthNowChatting);
      ImageBindingAdapters.bindImageUrl(this.trailIconC, fifthImageUrl, 0f, null, null, null, 0, 0, 2, null);
      ViewBindingAdapters2.bindVisibility(this.trailIconD, fifthNowChatting);
      ImageBindingAdapters.bindImageUrl(this.statusIconA, sixthImageUrl, 0f, null, null, null, 0, 0, 2, null);
      ViewBindingAdapters2.bindVisibility(this.statusIconB, sixthNowChatting);
      ImageBindingAdapters.bindImageUrl(this.badgeIconA, firstImageUrl, 0f, null, null, null, 0, 0, 2, null);
      ViewBindingAdapters2.bindVisibility(this.badgeIconB, firstNowChatting);
      // Text views are named out of card order. textChannel1, textChannel10 to textChannel13 and
      // textChannel2 take titles 1 to 6; textChannel3 to textChannel8 take online counts 1 to 6;
      // textChannel9 takes the overall title.
      TextViewBindingAdapter.setText(this.textChannel1, firstTitle);
      TextViewBindingAdapter.setText(this.textChannel10, secondTitle);
      TextViewBindingAdapter.setText(this.textChannel11, thirdTitle);
      TextViewBindingAdapter.setText(this.textChannel12, fourthTitle);
      TextViewBindingAdapter.setText(this.textChannel13, fifthTitle);
      TextViewBindingAdapter.setText(this.textChannel2, sixthTitle);
      TextViewBindingAdapter.setText(this.textChannel3, firstOnlineCountText);
      TextViewBindingAdapter.setText(this.textChannel4, secondOnlineCountText);
      TextViewBindingAdapter.setText(this.textChannel5, thirdOnlineCountText);
      TextViewBindingAdapter.setText(this.textChannel6, fourthOnlineCountText);
      TextViewBindingAdapter.setText(this.textChannel7, fifthOnlineCountText);
      TextViewBindingAdapter.setText(this.textChannel8, sixthOnlineCountText);
      TextViewBindingAdapter.setText(this.textChannel9, title);
    }
    // 0x4 is set only by invalidateAll. The listeners are final and never depend on the data, so
    // data changes do not rebind them.
    if ((dirtyFlags & 0x4L) != 0) {

      // getClickBinding relies on the binding component that the constructor checked for.
      this.mBindingComponent.getClickBinding().bindThrottledClick(this.cardChannel1, clickListenerC, null);
      this.mBindingComponent.getClickBinding().bindThrottledClick(this.cardChannel2, clickListenerE, null);
      this.mBindingComponent.getClickBinding().bindThrottledClick(this.cardChannel3, clickListenerF, null);
      this.mBindingComponent.getClickBinding().bindThrottledClick(this.cardChannel4, clickListenerA, null);
      this.mBindingComponent.getClickBinding().bindThrottledClick(this.cardChannel5, clickListenerB, null);
      this.mBindingComponent.getClickBinding().bindThrottledClick(this.cardChannel6, clickListenerD, null);
    }
  }

  /**
   * Sets bit 0x2 but registers no observer, so changes inside the channels object do not trigger a
   * rebind here; only calling this setter again does.
   */
  public void setChannels(@Nullable RecentlyActiveChannels channels) {
    this.channels = channels;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 251 is the variable id that setVariable maps to this setter.
    notifyPropertyChanged(251);
    super.requestRebind();
  }

  public void setViewModel(@Nullable RecentActiveChannelsViewModel viewModel) {
    // Observes the view model under local id 0, so its field 0 change arrives through
    // onFieldChange and sets bit 0x1.
    updateRegistration(0, viewModel);
    this.channelsViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return updateViewModelField((RecentActiveChannelsViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * Accepts only ids 251 and 529. For any other id it returns false so the caller knows the
   * variable does not belong to this layout.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (251 == variableId) {
      setChannels((RecentlyActiveChannels) variable);
    }
    else if (529 == variableId) {
      setViewModel((RecentActiveChannelsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The super constructor receives the card views from slots 2, 7, 12, 17, 22 and 27, then the two
   * id-looked-up views, the guideline, the twelve per-card text views and the slot 1 text view.
   */
  private ChannelListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (MaterialCardView) bindings[2]
        , (MaterialCardView) bindings[7]
        , (MaterialCardView) bindings[12]
        , (MaterialCardView) bindings[17]
        , (MaterialCardView) bindings[22]
        , (MaterialCardView) bindings[27]
        , (View) bindings[33]
        , (View) bindings[32]
        , (Guideline) bindings[34]
        , (AnchorTextView) bindings[3]
        , (AnchorTextView) bindings[8]
        , (AnchorTextView) bindings[13]
        , (AnchorTextView) bindings[18]
        , (AnchorTextView) bindings[23]
        , (AnchorTextView) bindings[28]
        , (AnchorTextView) bindings[4]
        , (AnchorTextView) bindings[9]
        , (AnchorTextView) bindings[14]
        , (AnchorTextView) bindings[19]
        , (AnchorTextView) bindings[24]
        , (AnchorTextView) bindings[29]
        , (AnchorTextView) bindings[1]
        );
    // Checks that a binding component carrying ClickBinding was supplied, because executeBindings
    // calls getClickBinding on it for every card.
    ensureBindingComponentIsNotNull(ClickBinding.class);
    this.cardChannel1.setTag(null);
    this.cardChannel2.setTag(null);
    this.cardChannel3.setTag(null);
    this.cardChannel4.setTag(null);
    this.cardChannel5.setTag(null);
    this.cardChannel6.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.leadIconA = (AppCompatImageView) bindings[10];
    this.leadIconA.setTag(null);
    this.leadIconB = (AppCompatImageView) bindings[11];
    this.leadIconB.setTag(null);
    this.leadIconC = (AppCompatImageView) bindings[15];
    this.leadIconC.setTag(null);
    this.leadIconD = (AppCompatImageView) bindings[16];
    this.leadIconD.setTag(null);
    this.trailIconA = (AppCompatImageView) bindings[20];
    this.trailIconA.setTag(null);
    this.trailIconB = (AppCompatImageView) bindings[21];
    this.trailIconB.setTag(null);
    this.trailIconC = (AppCompatImageView) bindings[25];
    this.trailIconC.setTag(null);
    this.trailIconD = (AppCompatImageView) bindings[26];
    this.trailIconD.setTag(null);
    this.statusIconA = (AppCompatImageView) bindings[30];
    this.statusIconA.setTag(null);
    this.statusIconB = (AppCompatImageView) bindings[31];
    this.statusIconB.setTag(null);
    this.badgeIconA = (AppCompatImageView) bindings[5];
    this.badgeIconA.setTag(null);
    this.badgeIconB = (AppCompatImageView) bindings[6];
    this.badgeIconB.setTag(null);
    this.textChannel1.setTag(null);
    this.textChannel10.setTag(null);
    this.textChannel11.setTag(null);
    this.textChannel12.setTag(null);
    this.textChannel13.setTag(null);
    this.textChannel2.setTag(null);
    this.textChannel3.setTag(null);
    this.textChannel4.setTag(null);
    this.textChannel5.setTag(null);
    this.textChannel6.setTag(null);
    this.textChannel7.setTag(null);
    this.textChannel8.setTag(null);
    this.textChannel9.setTag(null);
    setRootTag(root);
    // Source ids 1 to 6 match card numbers, so card N reaches case N and opens index N-1. The
    // listeners are created before invalidateAll so they exist when the first pass attaches them.
    this.clickListenerA = new ClickListener(this, 4);
    this.clickListenerB = new ClickListener(this, 5);
    this.clickListenerC = new ClickListener(this, 1);
    this.clickListenerD = new ClickListener(this, 6);
    this.clickListenerE = new ClickListener(this, 2);
    this.clickListenerF = new ClickListener(this, 3);
    invalidateAll();
  }
}
