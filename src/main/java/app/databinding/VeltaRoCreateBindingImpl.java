/*
 * Keeps a step-based creation screen's views in sync with a view model and a pager adapter.
 * Setters and observed property changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, reads just the view-model values whose bits are set,
 * and pushes them to the views. The view model is observed in local slot 1 and its activeNotice
 * flow in slot 0. Clicks on four buttons come back through _internalCallbackOnClick, which
 * forwards them to whatever view model is current at click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;

import callback.ClickListener;

/**
 * Binds the AI resume creation screen to VeltaRoCreateViewModel and a FragmentListStateAdapter.
 * Dirty bits: 0x1 activeNotice flow, 0x2 whole view model, 0x4 state, 0x8 progress, 0x10
 * progressMax, 0x20 currentItem, 0x40 informationMessage, 0x80 enabled, 0x100 buttonText, 0x200
 * full rebind.
 */
public class VeltaRoCreateBindingImpl extends VeltaRoCreateBinding implements ClickListener.ClickHandler {

    /**
     * There are no included layouts, so mapBindings gets null here and every view is found in this
     * layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots in the bindings array for views found by id rather than by
     * binding tag; slots 12 and 13 become the first two views passed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 12);
        sViewsWithIds.put(2131362544, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * These are views with bindings but no public field; the number in each name is its slot in
     * the bindings array, and slot 0 is the root.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView10;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView11;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mboundView6;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView7;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each ClickListener carries a source id that _internalCallbackOnClick switches on: mCallback7
     * is 1, mCallback4 is 2, mCallback5 is 3 and mCallback6 is 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Builds the bindings array with 14 slots, 0 to 13, from tagged views and sViewsWithIds, then
     * hands it to the private constructor.
     */
    public VeltaRoCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VeltaRoCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observed local fields, slot 0 for the activeNotice flow and slot 1 for the
        // view model, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // executeBindings calls mBindingComponent.getClickBinding(), so a binding component
        // supplying ClickBinding is required; this check fails at construction instead of at the
        // first bind.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is done for every bound
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.google.android.material.button.MaterialButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.button.MaterialButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.button.MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.button.MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.bottomContainer.setTag(null);
        this.viewPager.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 3);
        mCallback6 = new ClickListener(this, 4);
        mCallback7 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x200 is contained in every mask tested in
                // executeBindings, so this single bit makes every block run, including the
                // one-time setup that runs under 0x200 alone.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so a set dirty bit is the only source of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only two variable ids are recognised; any other id returns false, so the caller can tell
        // this layout has no such variable. A value of the wrong type for a recognised id throws
        // ClassCastException at the cast.
        if (6 == variableId) {
            setState((com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The adapter is not registered for observation, so only a new setState call rebinds the pager
     * adapter. Bit 0x4 on its own skips every view-model read in executeBindings, because the
     * 0x3fb mask excludes it.
     */
    public void setState(@Nullable com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter State) {
        this.mFragmentAdapter = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * updateRegistration moves observation in slot 1 to the new view model, so its property
     * notifications reach onChangeViewModel. Bit 0x2 is in every view-model mask, so a new model,
     * or null, refreshes all derived values.
     */
    public void setViewModel(@Nullable com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateViewModel ViewModel) {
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
        // Routes change notices by local slot; an unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActiveNotice((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActiveNotice(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelActiveNotice, int fieldId) {
        // Only fieldId 0 counts. Returning true lets the base class request a rebind; returning
        // false leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateViewModel ViewModel, int fieldId) {
        // fieldId 0 is a change notice for all properties and marks the whole model dirty. Each
        // other recognised property id sets only its own bit, as listed in the class comment, so
        // executeBindings redoes just the work that depends on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 366) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 368) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 244) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unrecognised property ids trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while binding is in
        // progress sets fresh bits in mDirtyFlags and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonText = null;
        // The adapter and view model are read once into locals outside the lock. With a null view
        // model, every value below keeps its default of 0, false or null.
        com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter state = mFragmentAdapter;
        boolean viewModelActiveNoticeGetValueInt0 = false;
        java.lang.Boolean viewModelActiveNoticeGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelActiveNotice = null;
        int viewModelProgressMax = 0;
        boolean viewModelEnabled = false;
        int viewModelProgress = 0;
        boolean isStepFour = false;
        boolean isStepFive = false;
        boolean isNotStepFive = false;
        boolean viewModelProgressNotMax = false;
        float bottomContainerMarginBottom = 0;
        float viewPagerMarginBottom = 0;
        com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateViewModel viewModel = mViewModel;
        int viewModelCurrentItem = 0;
        int mboundView11BackgroundTint = 0;
        int mboundView8BackgroundTint = 0;
        java.lang.String titleTextString = null;
        java.lang.String viewModelInformationMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelActiveNoticeGetValue = false;

        // 0x3fb is every bit but 0x4: the state comes straight from mFragmentAdapter and needs no view-model
        // reads.
        if ((dirtyFlags & 0x3fbL) != 0) {


            // Mask 0x21a covers progress, progressMax, a new view model and a full rebind.
            // Example: with a null view model both values are 0, so isStepFive and isStepFour are
            // false, isNotStepFive is true, and progress equals the max.
            if ((dirtyFlags & 0x21aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                        // read viewModel.progressMax
                        viewModelProgressMax = viewModel.getProgressMax();
                    }
                // The step flags depend on progress only. A change to progressMax alone (0x10)
                // skips this block and recomputes just viewModelProgressNotMax.
                if ((dirtyFlags & 0x20aL) != 0) {

                        // read viewModel.progress == 5
                        isStepFive = (viewModelProgress) == (5);
                        // read viewModel.progress == 4
                        isStepFour = (viewModelProgress) == (4);
                        // read viewModel.progress != 5
                        isNotStepFive = (viewModelProgress) != (5);
                    // The extra bits above 0x200 record which branch each ternary took; they are
                    // set only in the local copy, and mDirtyFlags is not touched.
                    if((dirtyFlags & 0x20aL) != 0) {
                        if(isStepFour) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0x20aL) != 0) {
                        if(isNotStepFive) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                        // margins and title depend on the current step
                        bottomContainerMarginBottom = bottomContainer.getResources().getDimension(isStepFour ? 2131165271 : 2131165289);
                        viewPagerMarginBottom = viewPager.getResources().getDimension(isStepFour ? 2131165270 : 2131165288);
                        // Example: progress 4 picks the first dimension of each pair and, since 4
                        // is not 5, the first title string; progress 5 picks the second of each.
                        titleTextString = titleText.getResources().getString(isNotStepFive ? 2131886707 : 2131886185);
                }

                    // read viewModel.progress != viewModel.progressMax
                    viewModelProgressNotMax = (viewModelProgress) != (viewModelProgressMax);
            }


            // This block also runs when the view model changes, not only when the flow emits,
            // because a new model may hold a different flow instance. updateStateFlowRegistration
            // moves slot 0 to that flow, or releases the slot when the flow is null.
            if ((dirtyFlags & 0x203L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activeNotice
                        viewModelActiveNotice = viewModel.isActiveNotice();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelActiveNotice);


                    // read viewModel.activeNotice.getValue()
                    viewModelActiveNoticeGetValue = (viewModelActiveNotice != null) ? viewModelActiveNotice.getValue() : null;
                    // safeUnbox turns a null flow or a null value into false, so the inverted flag
                    // later passed for mboundView10 is true in that case; a true activeNotice
                    // yields false.
                    viewModelActiveNoticeGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActiveNoticeGetValue);


                    // read !safeUnbox(viewModel.activeNotice.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelActiveNoticeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!(viewModelActiveNoticeGetValueInt0));
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
            }
            if ((dirtyFlags & 0x222L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentItem
                        viewModelCurrentItem = viewModel.getCurrentItem();
                    }
            }
            if ((dirtyFlags & 0x242L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.informationMessage
                        viewModelInformationMessage = viewModel.getInformationMessage();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getEnabled();
                    }
                if((dirtyFlags & 0x282L) != 0) {
                    if(viewModelEnabled) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                // button tint depends on viewModel.enabled
                mboundView11BackgroundTint = ((viewModelEnabled) ? (getColorFromResource(mboundView11, 2131099694)) : (getColorFromResource(mboundView11, 2131099802)));
                mboundView8BackgroundTint = ((viewModelEnabled) ? (getColorFromResource(mboundView8, 2131099694)) : (getColorFromResource(mboundView8, 2131099802)));
            }
        }
        // Runs on activeNotice emissions, view-model changes and full rebinds, and gives
        // mboundView10 the inverse of activeNotice.
        if ((dirtyFlags & 0x203L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxViewModelActiveNoticeGetValue);
        }
        // Bit 0x200 is set only by invalidateAll, so these listeners and the fixed toolbar and
        // pager settings are applied on the first bind and again only after another invalidateAll.
        // The pager gets an offscreen limit of 6 and user input passed as false; its page is
        // driven by viewModel.currentItem through setCurrentPage below.
        if ((dirtyFlags & 0x200L) != 0) {

            // Buttons are paired with handlers through each callback's source id: mboundView10
            // calls onClickInActiveAlarmSettingButton, mboundView11 calls
            // onClickActiveAlarmSettingButton, mboundView7 calls
            // onClickExperienceModificationButton, and mboundView8 calls onClickButton.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView10, mCallback5, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView11, mCallback6, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView7, mCallback7, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView8, mCallback4, null);
            com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters.setHomeIndicator(this.toolbar, AppCompatResources.getDrawable(this.toolbar.getContext(), 2131231064));
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setPageOffscreenLimit(this.viewPager, 6);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setUserInputAllowed(this.viewPager, false);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // Tint lists need API 21, so on older devices only clickable and enabled are updated.
            // mboundView11 and mboundView8 always share the same tint colour and enabled state.
            if (getBuildSdkInt() >= 21) {
                this.mboundView11.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView11BackgroundTint));
                this.mboundView8.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView8BackgroundTint));
            }
            this.mboundView11.setClickable(viewModelEnabled);
            this.mboundView11.setEnabled(viewModelEnabled);
            this.mboundView8.setClickable(viewModelEnabled);
            this.mboundView8.setEnabled(viewModelEnabled);
        }
        // Both buttons show the same buttonText; with a null view model they get null text.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelButtonText);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelInformationMessage);
        }
        // isStepFour and isStepFive cannot both be true, and isNotStepFive and isStepFive are
        // complements, so mboundView8 and mboundView9 always get opposite flags.
        if ((dirtyFlags & 0x20aL) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView7, isStepFour);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView8, isNotStepFive);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView9, isStepFive);
            // setProgress runs under 0x20a while setMax runs under 0x212, so a change to only
            // progress or only progressMax updates only that property of the bar.
            this.progressBar.setProgress(viewModelProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextString);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.setLayoutMarginBottom(this.bottomContainer, bottomContainerMarginBottom);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.setLayoutMarginBottom(this.viewPager, viewPagerMarginBottom);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            this.progressBar.setMax(viewModelProgressMax);
        }
        if ((dirtyFlags & 0x21aL) != 0) {

            // Example: progress 3 with progressMax 5 passes true; once progress reaches 5 of 5, it
            // passes false.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.bottomContainer, viewModelProgressNotMax);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            // A null adapter, as after setState(null), is passed on as is.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setPagerAdapter(this.viewPager, state);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            // With a null view model the requested page is 0.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setCurrentPage(this.viewPager, viewModelCurrentItem, false, false, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time. A click after setViewModel(null) does nothing, and
        // a replaced model receives clicks at once.
        com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateViewModel viewModel1 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        // Source ids match those given to each ClickListener in the constructor; an unknown id
        // matches no case and does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.onClickInActiveAlarmSettingButton();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.onClickExperienceModificationButton();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.onClickActiveAlarmSettingButton();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.onClickButton();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
