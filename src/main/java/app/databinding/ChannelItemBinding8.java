/*
 * Binds a channel list row to a ChannelItemViewModel. The icon gets the valid channel's image,
 * titleView the subtitle, subtitleText the last message time and dateText the title with count,
 * and titleText is shown only while the channel is now chatting. Observers on the view model (slot
 * 1) and on its current valid channel (slot 0) turn notifications into bits in dirtyFlags through
 * onFieldChange, and setViewModel and invalidateAll set bits too, each then requesting a rebind.
 * executeBindings takes and clears those bits under the lock, reads only the values the bits
 * reach, and pushes them to the views. Root clicks reach _internalCallbackOnClick through the
 * ClickListener made in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.db.entity.Channel;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import callback.ClickListener;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

public class ChannelItemBinding8 extends ChannelItemBinding7 implements
        ClickListener.ClickHandler
 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final AnchorTextView titleView;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 the valid channel changed (its own
     * notification or view-model property 73), 0x2 the view model was replaced or reported all
     * properties, 0x4 property 490, 0x8 property 277, 0x10 property 276, 0x20 full invalidation.
     * It starts at -1 until the constructor's invalidateAll narrows it to 0x20.
     */
    private long dirtyFlags = -1;

    /**
     * Created once in the constructor and attached to rootLayout only when bit 0x20 is present.
     */
    private final View.OnClickListener clickListener;

    public ChannelItemBinding8(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 6 views of the layout into an array indexed 0 to 5, which the
        // private constructor casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,sIncludes, sViewsWithIds));
    }
    private ChannelItemBinding8(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // The 2 tells the base class to keep two observed slots: 0 for the valid channel and 1 for
        // the view model.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[1]
            , (AnchorTextView) bindings[3]
            , (AnchorTextView) bindings[5]
            , (AnchorTextView) bindings[2]
        );
        // Fails at construction when no binding component is supplied, because executeBindings
        // needs its ClickBinding for the root click.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // The layout tags that mapBindings used to find these views are cleared once the views are
        // held in fields.
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (AnchorTextView) bindings[4];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Marks everything dirty and schedules the first bind, so the views are filled and the
        // click is attached even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone passes every mask tested in executeBindings
                // (0x3f, 0x2a, 0x27, 0x23, 0x32 and 0x20), so every view is rebound.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind has not yet consumed the last change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 529 selects the view model variable; any other id is reported back as not handled.
        if (529 == variableId) {
            setViewModel((ChannelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ChannelItemViewModel ViewModel) {
        // Moves the observer in slot 1 from the previous view model to this one, so its property
        // changes reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes the masks 0x3f, 0x2a, 0x27, 0x23 and 0x32, so every view-model value is
            // reread; only the root click binding, tied to 0x20, is left alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the channel registered in executeBindings, slot 1 the view model; returning
        // true means a bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeChannel((Channel) object, fieldId);
            case 1 :
                return onChangeViewModel((ChannelItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannel(Channel Channel, int fieldId) {
        // Field 0 means all of the channel's properties; other channel fields are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ChannelItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 490) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 276) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ChannelItemViewModel ViewModel = this.mViewModel;



        // The view model is copied to a local first, so the null check and the call see the same
        // object; with no view model the click does nothing. sourceId is not checked because only
        // one listener, id 1, exists.
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            ViewModel.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step; changes arriving while
            // views are being set add fresh bits and lead to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.validChannel != null
        boolean viewModelValidChannelJavaLangObjectNull = false;
        boolean ViewModelInvalidChannelVISIBLEViewModelInvalidChannelGONE = false;
        Channel channelViewModelGetValidChannel = null;
        ChannelItemViewModel ViewModel = this.mViewModel;
        String viewModelTitleWithCount = null;
        String viewModelLastMessageTime = null;
        String viewModelValidChannelImageUrl = null;
        String validChannelImageUrl = null;
        boolean viewModelValidChannelNowChatting = false;
        String viewModelSubtitle = null;

        // 0x3f covers every stored bit; values that no passing mask reaches keep the null or false
        // defaults above.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x2aL) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.subtitle
                            viewModelSubtitle = ViewModel.getSubtitle();
                        }
                }


                if ((dirtyFlags & 0x27L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.validChannel
                            channelViewModelGetValidChannel = ViewModel.getValidChannel();
                        }
                        // Moves slot 0's observer to the channel just read, so its later
                        // notifications come to onChangeChannel.
                        updateRegistration(0, channelViewModelGetValidChannel);

                        viewModelValidChannelJavaLangObjectNull = (channelViewModelGetValidChannel) != (null);
                        if ((dirtyFlags & 0x27L) != 0) {
                            if (viewModelValidChannelJavaLangObjectNull) {
                                    // 0x80 and 0x40 are bits local to this pass that decide
                                    // whether titleWithCount is read below; they never reach the
                                    // stored flags.
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        if ((dirtyFlags & 0x23L) != 0) {
                            if (viewModelValidChannelJavaLangObjectNull) {
                                    // 0xa00 is 0x800 plus 0x200, asking for the channel's
                                    // nowChatting and imageUrl; 0x500 asks for neither, so both
                                    // stay false and null when there is no valid channel.
                                    dirtyFlags |= 0xa00L;
                            }
                            else {
                                    dirtyFlags |= 0x500L;
                            }
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.lastMessageTime
                            viewModelLastMessageTime = ViewModel.getLastMessageTime();
                        }
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {


                if (channelViewModelGetValidChannel != null) {
                    // read ViewModel.validChannel.imageUrl
                    viewModelValidChannelImageUrl = channelViewModelGetValidChannel.getImageUrl();
                }
        }
        // Read only when a valid channel exists; with none, the value is replaced by an empty
        // string below.
        if ((dirtyFlags & 0x80L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.titleWithCount
                    viewModelTitleWithCount = ViewModel.getTitleWithCount();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {


                if (channelViewModelGetValidChannel != null) {
                    // read ViewModel.validChannel.nowChatting
                    viewModelValidChannelNowChatting = channelViewModelGetValidChannel.getNowChatting();
                }
        }
        // Example: with a view model whose valid channel is null and bit 0x4 set, dateText gets ""
        // rather than the title; if no bit of 0x27 is set, the value is left null and dateText is
        // not touched.
        if ((dirtyFlags & 0x27L) != 0) {

                if(!viewModelValidChannelJavaLangObjectNull) {
                        viewModelTitleWithCount = "";
                }

        }
        else {
                viewModelTitleWithCount = null;
        }
        if ((dirtyFlags & 0x23L) != 0) {


                // titleText is visible only when a valid channel exists and its nowChatting is
                // true.
                ViewModelInvalidChannelVISIBLEViewModelInvalidChannelGONE = viewModelValidChannelJavaLangObjectNull ? viewModelValidChannelNowChatting : false;
                validChannelImageUrl = viewModelValidChannelJavaLangObjectNull ? viewModelValidChannelImageUrl : null;
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // A null url is passed when there is no valid channel; only the view and url vary
            // here, the other arguments are constant.
            ImageBindingAdapters.bindImageUrl(this.icon, validChannelImageUrl, 0.0f, null, null, null, 0, 0, null, null);
            ViewBindingAdapters2.bindVisibility(this.titleText, ViewModelInvalidChannelVISIBLEViewModelInvalidChannelGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener never changes, so it is attached only on full invalidation;
            // bindThrottledClick gets the listener that forwards to _internalCallbackOnClick.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.rootLayout, this.clickListener, null);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelLastMessageTime);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, viewModelTitleWithCount);
        }
    }
}
