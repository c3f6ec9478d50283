/*
 * Binds one chat channel row from a ChannelItemViewModel, including a checkbox whose checked state
 * is written back to the view model. Three objects are observed: the view model, its valid channel
 * and its editMode flag. Each of their notifications reaches onFieldChange, which turns the
 * property's field id into a dirty bit. executeBindings reads the model values gated by those
 * bits, ORs derived bits from 0x100 upward into its local copy to record which branch applies, and
 * then updates only the views whose bits are dirty. A click on the root is throttled through the
 * binding component and ends in the view model's onClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.db.entity.Channel;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.CheckBoxBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds a channel row: checkbox (checkBox), new-message dot (mboundView1), title, online count,
 * last message text and time, and a click on the root. Observed slots: 0 is the valid channel, 1
 * the view model, 2 the editMode ObservableBoolean. Bits: 0x1 channel reread, 0x2 model, 0x4
 * editMode, 0x8 channel field 212, 0x10 text, 0x20 time, 0x40 selected, 0x80 full rebind.
 */
public class ChannelItemBindingImpl extends ChannelItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three views with ids but no binding expressions go to slots 8 to 10 of the eleven-slot
        // array. The constructor passes slots 8 and 9 to the parent as layouts and slot 10 as a
        // linear layout.
        sViewsWithIds.put(2131362020, 8);
        sViewsWithIds.put(2131362019, 9);
        sViewsWithIds.put(2131362080, 10);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        // Runs when the checked state changes on the view side. It copies the new state into
        // viewModel.selected, and does nothing while no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.selected
            boolean checked = checkBox.isChecked();
            ChannelItemViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setSelected(checked);
            }
        }
    };
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final AppCompatImageView mboundView1;
    @androidx.annotation.NonNull
    private final AnchorTextView mboundView3;
    @androidx.annotation.NonNull
    private final AnchorTextView mboundView4;
    @androidx.annotation.NonNull
    private final AnchorTextView mboundView5;
    @androidx.annotation.NonNull
    private final AnchorTextView mboundView6;
    /**
     * Built with this binding and source id 1. The resulting clicks are handled in this class's
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback18;

    public ChannelItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ChannelItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull Object[] bindings) {
        // The 3 is the number of observed slots, matching the three updateRegistration ids used in
        // this class.
        super(bindingComponent, root, 3
            , (AppCompatCheckBox) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (AppCompatImageView) bindings[2]
            );
        // executeBindings calls mBindingComponent.getClickBinding(), so a component that supplies
        // ClickBinding is needed before any bind runs.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.checkBox.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (AnchorTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AnchorTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AnchorTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AnchorTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full bind can attach it to the root.
        mCallback18 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x80, so this bit redraws every view. It
                // is also the only bit that attaches the click handler.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (529 == variableId) {
            setViewModel((ChannelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable ChannelItemViewModel ViewModel) {
        // Moves slot 1's observation to the new view model, so its property notifications reach
        // onViewModelChanged and the old model's no longer do.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChannelChanged((Channel) object, fieldId);
            case 1 :
                return onViewModelChanged((ChannelItemViewModel) object, fieldId);
            case 2 :
                return onCheckedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(ChannelItemViewModel ViewModel, int fieldId) {
        // Field id 0 marks the same bit that setViewModel marks. Each other id marks one narrower
        // bit; for example, a change with id 276 sets only 0x20, and only the time text is
        // redrawn, because 0xa2 is the only mask containing 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 275) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 276) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 447) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChannelChanged(Channel Channel, int fieldId) {
        // Id 212 marks 0x8, which appears only in the 0x8b mask. Such a change therefore rereads
        // the channel and redraws just the new-message dot, leaving the image and texts alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 212) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedChanged(ObservableBoolean Checked, int fieldId) {
        // Slot 2 holds the editMode ObservableBoolean. Its set() notifies with field id 0, which
        // marks 0x4 and re-evaluates the checkbox visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        ChannelItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Clicks that arrive while no view model is set are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed under the lock. The derived bits added later go only into
            // this local copy and never back into mDirtyFlags.
            mDirtyFlags = 0;
        }
        ChannelItemViewModel viewModel = mViewModel;
        boolean viewModelValidChannelNotNull = false;
        boolean viewModelEditModeGet = false;
        boolean viewModelSelectedGet = false;
        Channel channel = null;
        Drawable viewModelCheckBoxDrawable = null;
        int viewModelCheckBoxBackgroundColorFromResource = 0;
        String viewModelLastMessageText = null;
        String viewModelLastMessageTime = null;
        CompoundButton.OnCheckedChangeListener viewModelCheckedListener = null;

        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0x8bL) != 0) {
                if (viewModel != null) {
                    // read viewModel.validChannel
                    channel = viewModel.getValidChannel();
                }
                // Called even when channel is null. A null stops observation of the previous
                // channel; a new channel is observed in slot 0.
                updateRegistration(0, channel);

                if(channel != null) {
                    // read viewModel.validChannel != null
                    viewModelValidChannelNotNull = true;
                }
                if((dirtyFlags & 0x83L) != 0) {
                    // the channel's image, title and online count are only read when there is a channel
                    if(viewModelValidChannelNotNull) {
                            // With a channel, 0x200 (image URL), 0x800 (online count) and 0x80000
                            // (title) are set to enable the reads below. Without one, 0x100, 0x400
                            // and 0x40000 are set instead, and nothing here checks them.
                            dirtyFlags |= 0x80a00L;
                    }
                    else {
                            dirtyFlags |= 0x40500L;
                    }
                }
                if((dirtyFlags & 0x8bL) != 0) {
                    if(viewModelValidChannelNotNull) {
                            // 0x20000 enables the gotNewMessage read; 0x10000 records the
                            // no-channel branch.
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }

            // safeUnbox turns a null Boolean, or a missing view model, into false. An unset
            // selection therefore draws the unselected drawable and tint.
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.selected
                viewModelSelectedGet = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getSelected() : null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0xa000L;
                    }
                    else {
                            dirtyFlags |= 0x5000L;
                    }
                }
                // Example: selected true picks the first drawable and the first color resource,
                // and false picks the second of each. Both are recomputed together whenever any
                // bit in 0xc2 is dirty.
                viewModelCheckBoxDrawable = AppCompatResources.getDrawable(checkBox.getContext(), viewModelSelectedGet ? 2131231077 : 2131231078);
                viewModelCheckBoxBackgroundColorFromResource = ViewDataBinding.getColorFromResource(checkBox, viewModelSelectedGet ? 2131099694 : 2131099803);
            }
            if ((dirtyFlags & 0x92L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lastMessageText
                        viewModelLastMessageText = viewModel.getLastMessageText();
                    }
            }
            if ((dirtyFlags & 0x86L) != 0) {
                ObservableBoolean viewModelEditMode = null;
                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelEditMode = viewModel.getEditMode();
                }
                // As with slot 0 above, observation follows the current editMode object, or is
                // cleared when it is null. Later set() calls on it then arrive in
                // onCheckedChanged.
                updateRegistration(2, viewModelEditMode);
                if (viewModelEditMode != null) {
                    // read viewModel.editMode.get()
                    viewModelEditModeGet = viewModelEditMode.get();
                }
            }
            if ((dirtyFlags & 0x82L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCheckedListener()
                    viewModelCheckedListener = viewModel.getCheckedListener();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lastMessageTime
                    viewModelLastMessageTime = viewModel.getLastMessageTime();
                }
            }
        }
        boolean channelGotNewMessage = false;
        if ((dirtyFlags & 0x20000L) != 0) {
                    if (channel != null) {
                        // read validChannel.gotNewMessage
                        channelGotNewMessage = channel.getGotNewMessage();
                    }
        }
        String channelTitle = null;
        if ((dirtyFlags & 0x80000L) != 0) {
                    if (channel != null) {
                        // read validChannel.title
                        channelTitle = channel.getTitle();
                    }
        }
        String channelImageUrl = null;
        if ((dirtyFlags & 0x200L) != 0) {
                    if (channel != null) {
                        // read validChannel.imageUrl
                        channelImageUrl = channel.getImageUrl();
                    }
        }
        String channelOnlineCountText = null;
        if ((dirtyFlags & 0x800L) != 0) {
                    int channelOnlineCount = 0;
                    if (channel != null) {
                        // read validChannel.onlineCount
                        channelOnlineCount = channel.getOnlineCount();
                    }
                    // Reached only when a channel exists, since 0x800 is set only in that branch.
                    // The count is passed as the format argument of the string resource.
                    channelOnlineCountText = mboundView4.getResources().getString(2131886935, Integer.valueOf(channelOnlineCount));
        }
        String channelTitleText = null;
        if ((dirtyFlags & 0x83L) != 0) {
            // No channel means an empty count and title, and a null image URL for the image
            // adapter.
            if (!viewModelValidChannelNotNull) {
                channelImageUrl = null;
                channelOnlineCountText = "";
            }
            channelTitleText = viewModelValidChannelNotNull ? channelTitle : "";
        }
        else {
            // These views are not written in this pass, because the writes below are also gated on
            // 0x83.
            channelOnlineCountText = null;
            channelImageUrl = null;
        }
        // If 0x8b is clear the dot is not touched at all. If it is set and there is no channel,
        // the dot is hidden.
        if ((dirtyFlags & 0x8bL) == 0 || !viewModelValidChannelNotNull) {
            channelGotNewMessage = false;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            CheckBoxBindingAdapter.setCheckBoxDrawable(this.checkBox, viewModelCheckBoxDrawable);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelectedGet);
            // setButtonTintList exists on CompoundButton only from API 21, so older devices keep
            // the default tint.
            if (getBuildSdkInt() >= 21) {
                this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(viewModelCheckBoxBackgroundColorFromResource));
            }
        }
        if ((dirtyFlags & 0x86L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.checkBox, viewModelEditModeGet);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Installs the view model's listener and the inverse listener together. A user toggle
            // reaches the view model's callback and is also written back to selected.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, viewModelCheckedListener, checkedListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            ImageBindingAdapters.bindImageUrl(this.imageView, channelImageUrl, 0f, null, null, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.mboundView3, channelTitleText);
            TextViewBindingAdapter.setText(this.mboundView4, channelOnlineCountText);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Bound only on a full rebind, so the throttled handler is attached once. It keeps
            // working across view model changes because the handler reads mViewModel at click
            // time.
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView0, mCallback18, null);
        }
        if ((dirtyFlags & 0x8bL) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView1, channelGotNewMessage);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelLastMessageText);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelLastMessageTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
