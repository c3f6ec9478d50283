/*
 * Binds an alarm-settings screen to an AlarmSettingViewModel. Seven switches show boolean checks
 * read from the view model, and clicks on those switches and on a title text are sent back to
 * view-model methods. Observable changes arrive through onFieldChange, which turns each recognized
 * field id into one bit of mDirtyFlags. executeBindings later takes and clears those bits and
 * updates only the switches whose masks match. The 0x100 bit is set only by invalidateAll, and it
 * also installs the toolbar icon and all click listeners. mDirtyFlags is only touched under
 * synchronized(this), so bits set while a rebind runs are kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import callback.ClickListener;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.features.alarmsetting.AlarmSettingViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * Implements ClickListener.ClickHandler because each ClickListener built in the constructor
 * receives this object. Clicks come back to _internalCallbackOnClick together with that listener's
 * id.
 */
public class AlarmSettingBinding2 extends AlarmSettingBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no id-only views, so mapBindings receives null for
        // both tables and finds every view by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinator;
    @NonNull
    private final Toolbar toolbar;
    @NonNull
    private final AnchorTextView textTitle;
    /**
     * There is one listener per clickable view, each built once in the constructor. They are
     * attached in executeBindings only when bit 0x100 is dirty.
     */
    @NonNull
    private final View.OnClickListener mClickListenerOnFitRecruitEnable;
    @NonNull
    private final View.OnClickListener mClickListenerOnAllEnable;
    @NonNull
    private final View.OnClickListener mClickListenerOnMarketingEnable;
    @NonNull
    private final View.OnClickListener mClickListenerOnScheduleEnable;
    @NonNull
    private final View.OnClickListener mClickListenerOnNotificationEnable;
    @NonNull
    private final View.OnClickListener mClickListenerOnMarketingLink;
    @NonNull
    private final View.OnClickListener mClickListenerOnChatEnable;
    @NonNull
    private final View.OnClickListener mClickListenerOnRecommendEnable;

    public AlarmSettingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped, and indexes 0 through 9 each receive a view used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AlarmSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds the view model registered in
        // setViewModel. The seven switches are passed positionally from the mapped array, so this
        // order must match the superclass parameters.
        super(bindingComponent, root, 1
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[9]
            , (SwitchCompat) bindings[5]
            , (SwitchCompat) bindings[8]
            , (SwitchCompat) bindings[3]
            , (SwitchCompat) bindings[4]
            , (SwitchCompat) bindings[6]
            );
        // Fails at construction when no binding component is present, because executeBindings
        // calls mBindingComponent.getClickBinding() for the title text.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.coordinator = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.coordinator.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.textTitle = (AnchorTextView) bindings[7];
        this.textTitle.setTag(null);
        this.switchFirst.setTag(null);
        this.switchSecond.setTag(null);
        this.switchThird.setTag(null);
        this.switchFourth.setTag(null);
        this.switchFifth.setTag(null);
        this.switchSixth.setTag(null);
        this.switchSeventh.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mClickListenerOnMarketingLink = new ClickListener(this, 6);
        // Each id matches one case in _internalCallbackOnClick: 1 onClickAll, 2
        // onClickNotification, 3 onClickRecommend, 4 onClickFitRecruit, 5 onClickSchedule, 6 the
        // marketing-link function, 7 onClickMarketing, 8 onClickChat.
        mClickListenerOnChatEnable = new ClickListener(this, 8);
        mClickListenerOnNotificationEnable = new ClickListener(this, 2);
        mClickListenerOnFitRecruitEnable = new ClickListener(this, 4);
        mClickListenerOnAllEnable = new ClickListener(this, 1);
        mClickListenerOnScheduleEnable = new ClickListener(this, 5);
        mClickListenerOnMarketingEnable = new ClickListener(this, 7);
        mClickListenerOnRecommendEnable = new ClickListener(this, 3);
        // Sets bit 0x100 and requests a rebind, so the first executeBindings reads every value and
        // attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in. 0x100 alone is enough because
                // every mask in executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true whenever any bit awaits executeBindings, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 529 is handled, and it must hold an AlarmSettingViewModel or the cast
        // throws. Any other id returns false, so callers can tell the variable was not set.
        if (529 == variableId) {
            setViewModel((AlarmSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AlarmSettingViewModel ViewModel) {
        // Registers the new object in observable slot 0 in place of any earlier one, so its
        // property notifications reach onFieldChange with localFieldId 0. Null is accepted.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new view model, or null, refreshes all seven
            // switches.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AlarmSettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AlarmSettingViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole object as changed and sets bit 0x1, which every mask
        // contains. Each other recognized id sets exactly one bit. For example, 327 sets 0x4, and
        // only mask 0x105 contains 0x4, so only switchFifth is refreshed, from
        // getNotificationCheck. Returning true asks for a rebind, while unrecognized ids return
        // false and cause none.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 327) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 388) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 206) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 416) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 300) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags together under the lock, so a change arriving during this
            // pass sets a fresh bit for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value stays false when the view model is null or its bit is clean. A false is
        // written only to switches whose mask matched, so a null view model unchecks all seven.
        boolean viewModelMarketingCheck = false;
        boolean viewModelScheduleCheckGetValue = false;
        boolean viewModelAllCheck = false;
        boolean viewModelNotificationGetValue = false;
        boolean viewModelChat = false;
        AlarmSettingViewModel viewModel = this.viewModel;
        boolean viewModelFitRecruitCheckGetValue = false;
        boolean viewModelRecommendCheckGetValue = false;

        // Each read below is gated by the same mask as the switch it feeds, so a getter runs only
        // when its switch will be written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if (((dirtyFlags & 0x103L) != 0) && viewModel != null) {
                // read viewModel.allCheck
                viewModelAllCheck = viewModel.getAllCheck();
            }
            if (((dirtyFlags & 0x105L) != 0) && viewModel != null) {
                // read viewModel.notificationCheck
                viewModelNotificationGetValue = viewModel.getNotificationCheck();
            }
            if (((dirtyFlags & 0x121L) != 0) && viewModel != null) {
                // read viewModel.scheduleCheck
                viewModelScheduleCheckGetValue = viewModel.getScheduleCheck();
            }
            if (((dirtyFlags & 0x111L) != 0) && viewModel != null) {
                // read viewModel.fitRecruitCheck
                viewModelFitRecruitCheckGetValue = viewModel.getFitRecruitCheck();
            }
            if (((dirtyFlags & 0x181L) != 0) && viewModel != null) {
                // read viewModel.chatCheck
                viewModelChat = viewModel.getChatCheck();
            }
            if (((dirtyFlags & 0x109L) != 0) && viewModel != null) {
                // read viewModel.recommendCheck
                viewModelRecommendCheckGetValue = viewModel.getRecommendCheck();
            }
            if (((dirtyFlags & 0x141L) != 0) && viewModel != null) {
                // read viewModel.marketingCheck
                viewModelMarketingCheck = viewModel.getMarketingCheck();
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on a full invalidation. It sets the toolbar home icon from a drawable
            // resource and attaches the eight final listeners. The title text goes through
            // ClickBinding.bindThrottledClick instead of setOnClickListener.
            ToolbarBindingAdapters.setHomeIndicator(this.toolbar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), 2131231064));
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.textTitle, this.mClickListenerOnMarketingLink, null);
            this.switchFirst.setOnClickListener(this.mClickListenerOnAllEnable);
            this.switchSecond.setOnClickListener(this.mClickListenerOnChatEnable);
            this.switchThird.setOnClickListener(this.mClickListenerOnFitRecruitEnable);
            this.switchFourth.setOnClickListener(this.mClickListenerOnMarketingEnable);
            this.switchFifth.setOnClickListener(this.mClickListenerOnNotificationEnable);
            this.switchSixth.setOnClickListener(this.mClickListenerOnRecommendEnable);
            this.switchSeventh.setOnClickListener(this.mClickListenerOnScheduleEnable);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // Mask 0x103 matches bit 0x1 (view model replaced), 0x2 (set by field id 19) or 0x100
            // (full invalidation).
            CompoundButtonBindingAdapter.setChecked(this.switchFirst, viewModelAllCheck);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchSecond, viewModelChat);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchThird, viewModelFitRecruitCheckGetValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchFourth, viewModelMarketingCheck);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchFifth, viewModelNotificationGetValue);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchSixth, viewModelRecommendCheckGetValue);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Mask 0x121 matches bit 0x20, which field id 416 sets, plus the view-model and
            // full-invalidation bits.
            CompoundButtonBindingAdapter.setChecked(this.switchSeventh, viewModelScheduleCheckGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The view model is read at click time, so a click before setViewModel, or after it was
        // set to null, does nothing.
        switch(sourceId) {
            case 1: {
                AlarmSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickAll();
                }
                break;
            }
            case 2: {
                AlarmSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickNotification();
                }
                break;
            }
            case 3: {
                AlarmSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickRecommend();
                }
                break;
            }
            case 4: {
                AlarmSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickFitRecruit();
                }
                break;
            }
            case 5: {
                AlarmSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickSchedule();
                }
                break;
            }
            case 6: {
                AlarmSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The marketing-link action is an optional Kotlin function held by the view
                    // model, and a null function is skipped.
                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnMarketingLinkClick = viewModel.getOnMarketingLinkClick();
                    if (viewModelOnMarketingLinkClick != null) {
                        viewModelOnMarketingLinkClick.invoke();
                    }
                }
                break;
            }
            case 7: {
                AlarmSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickMarketing();
                }
                break;
            }
            case 8: {
                AlarmSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickChat();
                }
                break;
            }
            // Ids outside 1 to 8 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.allCheck
        flag 2 (0x4L): viewModel.notificationCheck
        flag 3 (0x8L): viewModel.recommendCheck
        flag 4 (0x10L): viewModel.fitRecruitCheck
        flag 5 (0x20L): viewModel.scheduleCheck
        flag 6 (0x40L): viewModel.marketingCheck
        flag 7 (0x80L): viewModel.chatCheck
        flag 8 (0x100L): null
    flag mapping end*/
}
