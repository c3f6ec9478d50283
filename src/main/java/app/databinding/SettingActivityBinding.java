/*
 * Binds the settings screen to a SettingActivity and a SettingViewModel, recording each change as
 * a bit in mDirtyFlags and rewriting only the affected views. Setters and onFieldChange set bits
 * and request a rebind, then executeBindings takes and clears the bits, reads values from the
 * activity and view model, writes them, and runs the seven included row bindings. Rows get small
 * Function0 callbacks bound to the activity or view model. Three fixed views send clicks through
 * ClickListener ids into _internalCallbackOnClick. The DataBindingComponent must supply a
 * ClickBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.settingmenu.SettingMenuBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import callback.ClickListener;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.setting.SettingActivity;
import com.caldetix.jasoseol.features.setting.SettingViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.appbar.AppBarLayout;

import com.caldetix.jasoseol.features.setting.SettingFeatureFlag;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

/**
 * Implements ClickHandler so the three ClickListener instances made in the constructor call back
 * into _internalCallbackOnClick with their source ids.
 */
public class SettingActivityBinding extends SettingBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Slot 6, the LinearLayout kept as mboundView6, holds seven includes of include_setting
        // mapped to slots 9 through 15, which the constructor passes to the superclass as
        // ClickableTextBinding rows.
        sIncludes.setIncludes(6, new String[] { "include_setting", "include_setting", "include_setting", "include_setting", "include_setting", "include_setting", "include_setting" }, new int[] { 9, 10, 11, 12, 13, 14, 15 }, new int[] { 2131558717, 2131558717, 2131558717, 2131558717, 2131558717, 2131558717, 2131558717 });
        sViewsWithIds = new SparseIntArray();
        // These three ids resolve to slots 16, 17 and 18, passed to the superclass as the
        // AppBarLayout, an AnchorTextView and the AppCompatImageView.
        sViewsWithIds.put(2131361881, 16);
        sViewsWithIds.put(2131363202, 17);
        sViewsWithIds.put(2131362444, 18);
    }

    // values
    private WithdrawCallback mViewModelWithdrawJavaLangObjectNulla1;
    /**
     * This field, the one above and the next five cache callback objects that executeBindings
     * creates on first need and rebinds on later passes instead of allocating again; only the
     * recruitment one targets the view model.
     */
    private PrivacyCallback mViewModelPrivacyJavaLangObjectNullab;
    private LicenseCallback mViewModelLicenseJavaLangObjectNullabl;
    private RecruitmentCallback mViewModelRecruitmentJavaLangObje;
    private TermsCallback mViewModelTermsJavaLangObjectNullabl;
    private LogoutCallback mViewModelLogoutJavaLangObjectNullable;
    private LanguageCallback mViewModelLanguageJavaLangObjectNull;
    // runtime
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final Toolbar mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;
    /**
     * Filled by SettingMenuBindings.bindSettingMenus with the view model's menu list and the
     * activity's click handler.
     */
    @NonNull
    private final LinearLayout menuContainer;
    @NonNull
    private final ConstraintLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final AnchorTextView mboundView8;
    /**
     * Assigned in the constructor with source ids 2, 3 and 1, and attached as throttled clicks on
     * the full pass.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Maps the inflated tree into 19 slots: slots 9 to 15 come from the includes, 16 to 18 from
     * the id table, and the rest from the root's own layout.
     */
    public SettingActivityBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Each of these handlers serves one included row registered at the matching local field id. A
     * whole-object change (fieldId 0) sets that slot's bit, from 0x1 for slot 0 up to 0x80 for
     * slot 7, skipping 0x40, which belongs to the view model. Any other field id returns false, so
     * no rebind follows.
     */
    private boolean onChange1NameText(ClickableTextBinding itemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChange2NameText(ClickableTextBinding itemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChange0NameText(ClickableTextBinding itemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChange4NameText(ClickableTextBinding itemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChange5NameText(ClickableTextBinding itemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChange7NameText(ClickableTextBinding itemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChange3NameText(ClickableTextBinding itemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * The view model's bits are 0x40 when the whole object changes or is replaced, and 0x200,
     * 0x400, 0x800 and 0x1000 for property ids 524, 453, 133 and 238. executeBindings masks with
     * these bits to choose what to refetch. An unlisted id returns false.
     */
    private boolean onChangeViewModel(SettingViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        // Example: a change of property 524 leaves only 0x200 set, so the next pass fetches just
        // the nickname (mask 0x2240) and rewrites subtitleView; the menu, version and
        // update-button writes are skipped.
        if (fieldId == 524) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (fieldId == 453) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (fieldId == 133) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        if (fieldId == 238) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source id 1 comes from the click on mboundView2, 2 from mboundView5 and 3 from
        // mboundView8, as set up by the constructor and the full pass; any other id does nothing.
        switch (sourceId) {
            case 1: {
                // The activity is read once into a local, so a change of the field between the
                // null check and the call cannot reach the call; with no activity the click is
                // dropped.
                SettingActivity activity = this.activity;
                if (activity != null) {
                    activity.openAccount();
                }
                break;
            }
            case 2: {
                SettingActivity activity = this.activity;
                if (activity != null) {
                    activity.openAlarmSettings();
                }
                break;
            }
            case 3: {
                SettingActivity activity = this.activity;
                if (activity != null) {
                    activity.checkForUpdates();
                }
                break;
            }
        }
    }

    /**
     * Each value below is computed only when one of its bits is set and written only under that
     * same mask. invalidateAll's 0x2000 is part of every mask, which forces a full pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set by another thread
            // during the pass stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingActivity activity = this.activity;
        SettingViewModel viewModel = this.viewModel;
        long initialFlag = 0x2000L & dirtyFlags;
        // SettingFeatureFlag is read only on the full pass, so a flag change reaches the seventh
        // row only after invalidateAll.
        boolean seventhItemVisible = initialFlag != 0L ? SettingFeatureFlag.isEnabled() : false;
        // 0x2540 combines the full pass, property 453, a new activity and a new view model; any of
        // these rebuilds the menu list and its handler.
        long menuFlags = 0x2540L & dirtyFlags;
        WithdrawCallback withdrawCallback;
        PrivacyCallback privacyCallback;
        TermsCallback termsCallback;
        Function1 menuClickHandler;
        LicenseCallback licenseCallback;
        LogoutCallback logoutCallback;
        LanguageCallback languageCallback;
        if (menuFlags != 0L) {
            // Activity callbacks need only the full-pass or activity bits (0x2100). With a null
            // activity they all become null, which clears the rows' click actions further down.
            if ((dirtyFlags & 0x2100L) != 0L && activity != null) {
                WithdrawCallback withdrawValue = mViewModelWithdrawJavaLangObjectNulla1;
                // Each cached callback is created once and then pointed at the current activity;
                // bind returns the callback itself here because the activity is non-null.
                if (withdrawValue == null) {
                    withdrawValue = new WithdrawCallback();
                    mViewModelWithdrawJavaLangObjectNulla1 = withdrawValue;
                }
                withdrawCallback = withdrawValue.bind(activity);
                PrivacyCallback privacyValue = mViewModelPrivacyJavaLangObjectNullab;
                if (privacyValue == null) {
                    privacyValue = new PrivacyCallback();
                    mViewModelPrivacyJavaLangObjectNullab = privacyValue;
                }
                privacyCallback = privacyValue.bind(activity);
                LicenseCallback licenseValue = mViewModelLicenseJavaLangObjectNullabl;
                if (licenseValue == null) {
                    licenseValue = new LicenseCallback();
                    mViewModelLicenseJavaLangObjectNullabl = licenseValue;
                }
                licenseCallback = licenseValue.bind(activity);
                TermsCallback termsValue = mViewModelTermsJavaLangObjectNullabl;
                if (termsValue == null) {
                    termsValue = new TermsCallback();
                    mViewModelTermsJavaLangObjectNullabl = termsValue;
                }
                termsCallback = termsValue.bind(activity);
                LogoutCallback logoutValue = mViewModelLogoutJavaLangObjectNullable;
                if (logoutValue == null) {
                    logoutValue = new LogoutCallback();
                    mViewModelLogoutJavaLangObjectNullable = logoutValue;
                }
                logoutCallback = logoutValue.bind(activity);
                LanguageCallback languageValue = mViewModelLanguageJavaLangObjectNull;
                if (languageValue == null) {
                    languageValue = new LanguageCallback();
                    mViewModelLanguageJavaLangObjectNull = languageValue;
                }
                languageCallback = languageValue.bind(activity);
            } else {
                licenseCallback = null;
                termsCallback = null;
                logoutCallback = null;
                languageCallback = null;
                withdrawCallback = null;
                privacyCallback = null;
            }
            // Taken again whenever the menu is rebuilt, so the menu uses the current activity's
            // handler, or null without an activity.
            menuClickHandler = activity != null ? activity.getMenuClickHandler() : null;
        } else {
            menuClickHandler = null;
            licenseCallback = null;
            termsCallback = null;
            logoutCallback = null;
            languageCallback = null;
            withdrawCallback = null;
            privacyCallback = null;
        }
        String currentVersion;
        boolean inAppUpdateButtonVisibility;
        String userNickname;
        RecruitmentCallback recruitmentCallback;
        List<com.caldetix.jasoseol.core.model.model.SettingMenu> settingMenus;
        // 0x3f40 is the union of every view model bit plus the activity bit. Inside it each value
        // uses its own narrower mask. A null view model yields false or null for all of them.
        if ((dirtyFlags & 0x3f40L) != 0L) {
            // Visibility of the update button follows property 238 (0x1000).
            if ((dirtyFlags & 0x3040L) != 0L && viewModel != null) {
                inAppUpdateButtonVisibility = viewModel.getInAppUpdateButtonVisibility();
            } else {
                inAppUpdateButtonVisibility = false;
            }
            // Uses the same mask as the handler, so bindSettingMenus receives a list and handler
            // computed in the same pass.
            settingMenus = menuFlags != 0L && viewModel != null ? viewModel.getSettingMenus() : null;
            // The nickname follows property 524 (0x200).
            if ((dirtyFlags & 0x2240L) != 0L && viewModel != null) {
                userNickname = viewModel.getUserNickname();
            } else {
                userNickname = null;
            }
            // The recruitment callback depends only on the full pass or a new view model, since it
            // is bound to the view model rather than the activity.
            if ((dirtyFlags & 0x2040L) != 0L && viewModel != null) {
                RecruitmentCallback recruitmentValue = mViewModelRecruitmentJavaLangObje;
                if (recruitmentValue == null) {
                    recruitmentValue = new RecruitmentCallback();
                    mViewModelRecruitmentJavaLangObje = recruitmentValue;
                }
                recruitmentCallback = recruitmentValue.bind(viewModel);
            } else {
                recruitmentCallback = null;
            }
            // The version text follows property 133 (0x800).
            if ((dirtyFlags & 0x2840L) != 0L && viewModel != null) {
                currentVersion = viewModel.getCurrentVersion();
            } else {
                currentVersion = null;
            }
        } else {
            settingMenus = null;
            currentVersion = null;
            inAppUpdateButtonVisibility = false;
            recruitmentCallback = null;
            userNickname = null;
        }
        // One-time setup, done only on the full pass. It sets the toolbar indicator, the throttled
        // clicks and ripple on the two rows and the update view's click. It also sets the seven
        // rows' visibility, fixed text and selected state.
        if (initialFlag != 0L) {
            Toolbar toolbar = this.mboundView1;
            ToolbarBindingAdapters.setHomeIndicator(toolbar, AppCompatResources.getDrawable(toolbar.getContext(), 2131231064));
            // getClickBinding comes from the DataBindingComponent, whose presence the constructor
            // checks with ensureBindingComponentIsNotNull.
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView2, mCallback1, null);
            ConstraintLayout profileLayout = this.mboundView2;
            ViewBindingAdapters2.setRippleForeground(profileLayout, ViewDataBinding.getColorFromResource(profileLayout, 2131099797), 0.0F);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView5, mCallback2, null);
            ConstraintLayout alarmLayout = this.mboundView5;
            ViewBindingAdapters2.setRippleForeground(alarmLayout, ViewDataBinding.getColorFromResource(alarmLayout, 2131099797), 0.0F);
            mBindingComponent.getClickBinding().bindThrottledClick(mboundView8, mCallback3, null);
            // The seventh row's root is shown or hidden by the feature flag read at the start of
            // the pass.
            ViewBindingAdapters2.bindVisibility(itemSeventh.getRoot(), seventhItemVisible);
            ClickableTextBinding seventhItem = itemSeventh;
            Boolean notHighlighted = Boolean.FALSE;
            seventhItem.setSelected(notHighlighted);
            itemSeventh.setText(getRoot().getResources().getString(2131886406));
            itemFirst.setSelected(notHighlighted);
            itemFirst.setText(getRoot().getResources().getString(2131886584));
            // Only the fourth row is marked selected; every other row gets Boolean.FALSE.
            itemFourth.setSelected(Boolean.TRUE);
            itemFourth.setText(getRoot().getResources().getString(2131887000));
            itemSecond.setSelected(notHighlighted);
            itemSecond.setText(getRoot().getResources().getString(2131887009));
            itemSixth.setSelected(notHighlighted);
            itemSixth.setText(getRoot().getResources().getString(2131887029));
            itemFifth.setSelected(notHighlighted);
            itemFifth.setText(getRoot().getResources().getString(2131886352));
            itemThird.setSelected(notHighlighted);
            itemThird.setText(getRoot().getResources().getString(2131887151));
        }
        if (menuFlags != 0L) {
            // With a null view model or activity the container receives a null list or a null
            // handler.
            SettingMenuBindings.bindSettingMenus(menuContainer, settingMenus, menuClickHandler);
        }
        // Writes happen under the same mask used to compute the value, so a default false or null
        // from a pass that skipped the value never overwrites the view.
        if ((dirtyFlags & 0x3040L) != 0L) {
            ViewBindingAdapters2.bindVisibility(mboundView8, inAppUpdateButtonVisibility);
        }
        if ((dirtyFlags & 0x2840L) != 0L) {
            TextViewBindingAdapter.setText(titleView, currentVersion);
        }
        // Rows and their actions: first calls openFaq, second openPrivacyPolicy, third
        // openTermsPolicy, fourth openDeveloper, fifth openInquiry, seventh openCommunityPolicy.
        // They are set together and all become null when the activity is null.
        if ((0x2100L & dirtyFlags) != 0L) {
            itemSeventh.setOnClickAction(termsCallback);
            itemFirst.setOnClickAction(withdrawCallback);
            itemFourth.setOnClickAction(privacyCallback);
            itemSecond.setOnClickAction(languageCallback);
            itemFifth.setOnClickAction(logoutCallback);
            itemThird.setOnClickAction(licenseCallback);
        }
        if ((dirtyFlags & 0x2040L) != 0L) {
            // The sixth row alone calls into the view model (onClickRecruitment), so it follows
            // the view model bit instead of the activity bit.
            itemSixth.setOnClickAction(recruitmentCallback);
        }
        if ((dirtyFlags & 0x2240L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, userNickname);
        }
        // Each included row runs its own pending bindings now, after receiving text, selection and
        // actions, so those appear in this same pass.
        ViewDataBinding.executeBindingsOn(itemFirst);
        ViewDataBinding.executeBindingsOn(itemSecond);
        ViewDataBinding.executeBindingsOn(itemThird);
        ViewDataBinding.executeBindingsOn(itemFourth);
        ViewDataBinding.executeBindingsOn(itemFifth);
        ViewDataBinding.executeBindingsOn(itemSixth);
        ViewDataBinding.executeBindingsOn(itemSeventh);
    }

    /**
     * Returns true if this binding or any of the seven included rows, which keep their own dirty
     * flags, still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.itemFirst.hasPendingBindings()) {
            return true;
        }
        if (this.itemSecond.hasPendingBindings()) {
            return true;
        }
        if (this.itemThird.hasPendingBindings()) {
            return true;
        }
        if (this.itemFourth.hasPendingBindings()) {
            return true;
        }
        if (this.itemFifth.hasPendingBindings()) {
            return true;
        }
        if (this.itemSixth.hasPendingBindings()) {
            return true;
        }
        if (this.itemSeventh.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setting only 0x2000 is enough because every mask in executeBindings includes it. The rows
     * are invalidated too, so their state is rewritten as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        this.itemFirst.invalidateAll();
        this.itemSecond.invalidateAll();
        this.itemThird.invalidateAll();
        this.itemFourth.invalidateAll();
        this.itemFifth.invalidateAll();
        this.itemSixth.invalidateAll();
        this.itemSeventh.invalidateAll();
        requestRebind();
    }

    /**
     * Marks 0x100 and notifies id 4, the id setVariable maps to the activity. The activity is not
     * registered for change observation, so only this setter triggers its rebinds.
     */
    public void setActivity(@Nullable final SettingActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Registers the view model at local field 6 so its property changes reach onChangeViewModel.
     * It then sets 0x40, which every view model mask contains, and notifies id 529.
     */
    public void setViewModel(@Nullable final SettingViewModel viewModel) {
        updateRegistration(6, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Routes by registration slot: 6 is the view model, while 0 to 5 and 7 are the included rows.
     * Returning false means the change asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChange0NameText((ClickableTextBinding) object, fieldId);
            case 1:
                return onChange1NameText((ClickableTextBinding) object, fieldId);
            case 2:
                return onChange2NameText((ClickableTextBinding) object, fieldId);
            case 3:
                return onChange3NameText((ClickableTextBinding) object, fieldId);
            case 4:
                return onChange4NameText((ClickableTextBinding) object, fieldId);
            case 5:
                return onChange5NameText((ClickableTextBinding) object, fieldId);
            case 6:
                return onChangeViewModel((SettingViewModel) object, fieldId);
            case 7:
                return onChange7NameText((ClickableTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Passes the owner to each included row, so they observe with the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.itemFirst.setLifecycleOwner(owner);
        this.itemSecond.setLifecycleOwner(owner);
        this.itemThird.setLifecycleOwner(owner);
        this.itemFourth.setLifecycleOwner(owner);
        this.itemFifth.setLifecycleOwner(owner);
        this.itemSixth.setLifecycleOwner(owner);
        this.itemSeventh.setLifecycleOwner(owner);
    }

    /**
     * Id 4 sets the activity and 529 the view model. Any other id returns false. A value of the
     * wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (4 == variableId) {
            setActivity((SettingActivity) object);
        } else {
            if (529 != variableId) {
                return false;
            }
            setViewModel((SettingViewModel) object);
        }
        return true;
    }

    /**
     * Gives the superclass 8 local field slots, matching ids 0 to 7 in onFieldChange, together
     * with the views and included rows taken from their slots.
     */
    private SettingActivityBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, 8
            , (AppBarLayout) bindings[16]
            , (AppCompatImageView) bindings[18]
            , (AnchorTextView) bindings[7]
            , (ClickableTextBinding) bindings[15]
            , (ClickableTextBinding) bindings[9]
            , (ClickableTextBinding) bindings[12]
            , (ClickableTextBinding) bindings[10]
            , (ClickableTextBinding) bindings[14]
            , (ClickableTextBinding) bindings[13]
            , (ClickableTextBinding) bindings[11]
            , (AnchorTextView) bindings[3]
            , (AnchorTextView) bindings[17]
        );
        // Fails at construction when the DataBindingComponent is missing, because the full pass
        // calls getClickBinding on it.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // views
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clearing the tags drops the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.menuContainer = (LinearLayout) bindings[4];
        this.menuContainer.setTag(null);
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (AnchorTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.titleView.setTag(null);
        // Registers each included row as contained by this binding, so a rebind a row asks for
        // runs through this binding.
        setContainedBinding(this.itemSeventh);
        setContainedBinding(this.itemFirst);
        setContainedBinding(this.itemFourth);
        setContainedBinding(this.itemSecond);
        setContainedBinding(this.itemSixth);
        setContainedBinding(this.itemFifth);
        setContainedBinding(this.itemThird);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Sets 0x2000, so the first pass performs the full setup.
        invalidateAll();
    }

    /**
     * Function0 given to a row as its click action. bind stores the activity and returns this, or
     * null for a null activity. invoke calls openFaq on the stored activity and returns null.
     */
    public static class WithdrawCallback implements kotlin.jvm.functions.Function0<Unit> {
        private SettingActivity settingActivity;
        @Override
        public Unit invoke() {
            this.settingActivity.openFaq();
            return null;
        }

        public WithdrawCallback bind(SettingActivity menu) {
            this.settingActivity = menu;
            return (menu == null) ? null : this;
        }
    }
    /**
     * Same pattern as above; invoke calls openDeveloper.
     */
    public static class PrivacyCallback implements kotlin.jvm.functions.Function0<Unit> {
        private SettingActivity settingActivity;
        @Override
        public Unit invoke() {
            this.settingActivity.openDeveloper();
            return null;
        }

        public PrivacyCallback bind(SettingActivity menu) {
            this.settingActivity = menu;
            return (menu == null) ? null : this;
        }
    }
    /**
     * Same pattern; invoke calls openTermsPolicy.
     */
    public static class LicenseCallback implements kotlin.jvm.functions.Function0<Unit> {
        private SettingActivity settingActivity;
        @Override
        public Unit invoke() {
            this.settingActivity.openTermsPolicy();
            return null;
        }

        public LicenseCallback bind(SettingActivity menu) {
            this.settingActivity = menu;
            return (menu == null) ? null : this;
        }
    }
    /**
     * Same pattern; invoke calls openCommunityPolicy.
     */
    public static class TermsCallback implements kotlin.jvm.functions.Function0<Unit> {
        private SettingActivity settingActivity;
        @Override
        public Unit invoke() {
            this.settingActivity.openCommunityPolicy();
            return null;
        }

        public TermsCallback bind(SettingActivity menu) {
            this.settingActivity = menu;
            return (menu == null) ? null : this;
        }
    }
    /**
     * Same pattern; invoke calls openInquiry.
     */
    public static class LogoutCallback implements kotlin.jvm.functions.Function0<Unit> {
        private SettingActivity settingActivity;
        @Override
        public Unit invoke() {
            this.settingActivity.openInquiry();
            return null;
        }

        public LogoutCallback bind(SettingActivity menu) {
            this.settingActivity = menu;
            return (menu == null) ? null : this;
        }
    }
    /**
     * Same pattern; invoke calls openPrivacyPolicy.
     */
    public static class LanguageCallback implements kotlin.jvm.functions.Function0<Unit> {
        private SettingActivity settingActivity;
        @Override
        public Unit invoke() {
            this.settingActivity.openPrivacyPolicy();
            return null;
        }

        public LanguageCallback bind(SettingActivity menu) {
            this.settingActivity = menu;
            return (menu == null) ? null : this;
        }
    }
    /**
     * Bound to the view model instead of the activity; invoke calls onClickRecruitment.
     */
    public static class RecruitmentCallback implements kotlin.jvm.functions.Function0<Unit> {
        private SettingViewModel settingViewModel;
        @Override
        public Unit invoke() {
            this.settingViewModel.onClickRecruitment();
            return null;
        }

        public RecruitmentCallback bind(SettingViewModel menu) {
            this.settingViewModel = menu;
            return (menu == null) ? null : this;
        }
    }
}
