/*
 * Binds a two-choice step layout to two observable view models: a shared one whose current step
 * decides whether the root is visible, and a step one whose nullable check value colours two
 * cards, toggles two icons and styles a next button, and whose loading flag shows an overlay.
 * Setters and property callbacks record what changed as bits in mDirtyFlags; requestRebind later
 * runs executeBindings, which snapshots and clears those bits and refreshes only the views whose
 * mask they touch. Clicks on the cards and the next button come back through
 * _internalCallbackOnClick, keyed by listener id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.needuserinfo.StepData;
import com.caldetix.jasoseol.features.needuserinfo.Step;

/**
 * Acts as the click handler for its own three ClickListener instances, which report back with the
 * id each was created with.
 */
public class NeedUserInfoStepOneBinding2 extends NeedUserInfoStepOneBinding implements callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without a binding tag are found by id and placed at fixed slots: the two title views
     * land at indices 7 and 8 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recruit_rcmd_field_title, 7);
        sViewsWithIds.put(R.id.recruit_rcmd_location_title, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView leftIcon;
    @Nullable
    private final androidx.appcompat.widget.AppCompatImageView rightIcon;
    @Nullable
    private final android.widget.FrameLayout loadingView;
    // listeners
    private final android.view.View.OnClickListener femaleClickListener;
    private final android.view.View.OnClickListener nextClickListener;
    private final android.view.View.OnClickListener maleClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public NeedUserInfoStepOneBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 views: indices 0 to 6 come from tagged views in the
        // layout, 7 and 8 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NeedUserInfoStepOneBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable slots: slot 0 watches the shared view model
        // and slot 1 the step view model, matching updateRegistration in the setters and the
        // switch in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[7]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[8]
            );
        // executeBindings calls mBindingComponent.getClickBinding(), so this check runs at
        // construction rather than leaving the first bind to hit a missing component.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // Tags that mapBindings used to locate the views are cleared once each view is in its
        // field.
        this.secondCard.setTag(null);
        this.firstCard.setTag(null);
        this.nextButton.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.leftIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.leftIcon.setTag(null);
        this.rightIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.rightIcon.setTag(null);
        this.loadingView = (android.widget.FrameLayout) bindings[6];
        this.loadingView.setTag(null);
        setRootTag(root);
        // listeners
        femaleClickListener = new callback.ClickListener(this, 2);
        nextClickListener = new callback.ClickListener(this, 3);
        maleClickListener = new callback.ClickListener(this, 1);
        // Schedules the first full bind, which also attaches the click listeners, since they are
        // bound only under bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because 0x20 alone selects every block in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones from property callbacks, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than these two return false, telling the caller this layout has no such
        // variable.
        if (350 == variableId) {
            setNeedUserInfoViewModel((com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel) variable);
        }
        else if (529 == variableId) {
            setStepOneViewModel((com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepOneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNeedUserInfoViewModel(@Nullable com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel NeedUserInfoViewModel) {
        // Moves observable slot 0 to the new model, dropping the listener on the old one; bit 0x1
        // then marks the root visibility for refresh.
        updateRegistration(0, NeedUserInfoViewModel);
        this.viewModel = NeedUserInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }
    public void setStepOneViewModel(@Nullable com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepOneViewModel StepOneViewModel) {
        // Same pattern on slot 1; bit 0x2 is in every mask that reads the step view model.
        updateRegistration(1, StepOneViewModel);
        this.stepOneViewModel = StepOneViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a watched property maps to a dirty bit, which is what makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel) object, fieldId);
            case 1 :
                return onStepOneViewModelChanged((com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepOneViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a whole-object change and reuses the setter's bit; id 132 sets
        // 0x4, which only the root visibility mask 0x25 includes; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onStepOneViewModelChanged(com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepOneViewModel StepOneViewModel, int fieldId) {
        // Id 89 sets 0x8, which reaches the check-driven block (mask 0x2a) but not loading; id 285
        // sets 0x10, which reaches loading (mask 0x32) but not the card colours.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change arriving mid-bind sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRecruitRcmdUserStatusInt4 = false;
        com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel viewModel = this.viewModel;
        java.lang.Boolean stepOneViewModelCheck = null;
        com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepOneViewModel stepOneViewModel = this.stepOneViewModel;
        boolean javaLangObjectNullableViewModelCurrentStepDataStepValue = false;
        int nextButtonColor2 = 0;
        int viewModelRecruitRcmdUserStatusInt4NextButtonColor3 = 0;
        int starPlusCardBackgroundColor = 0;
        int urlCardBackgroundColor = 0;
        boolean stepOneViewModelLoading = false;
        boolean viewModelRecruitRcmdUserStatusInt5 = false;
        boolean viewModelRecruitRcmdUserStatusInt5Int4 = false;
        boolean viewModelRecruitRcmdUserStatusInt4Int5 = false;

        if ((dirtyFlags & 0x25L) != 0) {
                StepData viewModelCurrentStepData = null;
                Step viewModelCurrentStepDataStep = null;

                // A null view model, step data or step all fall through to a value of 0, which
                // hides the root.
                if (viewModel != null) {
                    // read viewModel.getCurrentStepData()
                    viewModelCurrentStepData = viewModel.getCurrentStepData();
                }
                if (viewModelCurrentStepData != null) {
                    // read viewModel.getCurrentStepData().getStep()
                    viewModelCurrentStepDataStep = viewModelCurrentStepData.getStep();
                }
                // the root is shown only while the current step's value is 1
                viewModelRecruitRcmdUserStatusInt4 = (viewModelCurrentStepDataStep != null ? viewModelCurrentStepDataStep.getValue() : 0) == 1;
        }

        if ((dirtyFlags & 0x3aL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {
                if (stepOneViewModel != null) {
                    // read stepOneViewModel.getLoading()
                    stepOneViewModelLoading = stepOneViewModel.getLoading();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (stepOneViewModel != null) {
                    // read stepOneViewModel.getCheck()
                    stepOneViewModelCheck = stepOneViewModel.getCheck();
                }
                // Example: a null check gives both button colours their second resource and,
                // further down, leaves both cards unselected and both icons hidden.
                javaLangObjectNullableViewModelCurrentStepDataStepValue = (stepOneViewModelCheck) != (null);
                viewModelRecruitRcmdUserStatusInt4Int5 = (stepOneViewModelCheck) == (null);

                if(javaLangObjectNullableViewModelCurrentStepDataStepValue) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                dirtyFlags |= viewModelRecruitRcmdUserStatusInt4Int5 ? 0x2080L : 0x1040L;

                // The next button's ripple and tint each pick one of two colours depending only on
                // whether check is non-null, not on its value.
                nextButtonColor2 = javaLangObjectNullableViewModelCurrentStepDataStepValue ? getColorFromResource(nextButton, 2131100303) : getColorFromResource(nextButton, 2131099803);
                viewModelRecruitRcmdUserStatusInt4NextButtonColor3 = javaLangObjectNullableViewModelCurrentStepDataStepValue ? getColorFromResource(nextButton, 2131100302) : getColorFromResource(nextButton, 2131099802);
            }
        }

        // Unboxing runs only when check is non-null, since those are the only paths that set
        // 0x8000 or 0x20000.
        if ((dirtyFlags & 0x28000L) != 0) {
                boolean safeUnboxStepOneViewModelCheck = safeUnbox(stepOneViewModelCheck);

                if ((dirtyFlags & 0x8000L) != 0) {
                        // check false selects the second card and the right icon; check true
                        // selects the first card and the left icon.
                        viewModelRecruitRcmdUserStatusInt5 = !safeUnboxStepOneViewModelCheck;
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                        viewModelRecruitRcmdUserStatusInt5Int4 = safeUnboxStepOneViewModelCheck;
                }
        }

        if ((dirtyFlags & 0x2aL) != 0) {
                // a selection only counts once check has been set
                viewModelRecruitRcmdUserStatusInt5 = javaLangObjectNullableViewModelCurrentStepDataStepValue ? viewModelRecruitRcmdUserStatusInt5 : false;
                viewModelRecruitRcmdUserStatusInt5Int4 = javaLangObjectNullableViewModelCurrentStepDataStepValue ? viewModelRecruitRcmdUserStatusInt5Int4 : false;
                dirtyFlags |= viewModelRecruitRcmdUserStatusInt5 ? 0x800L : 0x400L;
                dirtyFlags |= viewModelRecruitRcmdUserStatusInt5Int4 ? 0x200L : 0x100L;

                // Worked case: check TRUE gives the first card the selected colour and shows the
                // left icon, while the second card takes the other colour and the right icon
                // hides.
                starPlusCardBackgroundColor = viewModelRecruitRcmdUserStatusInt5 ? getColorFromResource(secondCard, 2131099797) : getColorFromResource(secondCard, 2131100354);
                urlCardBackgroundColor = viewModelRecruitRcmdUserStatusInt5Int4 ? getColorFromResource(firstCard, 2131099797) : getColorFromResource(firstCard, 2131100354);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                this.secondCard.setCardBackgroundColor(starPlusCardBackgroundColor);
                this.firstCard.setCardBackgroundColor(urlCardBackgroundColor);
                ViewBindingAdapters2.setRippleForeground(this.nextButton, nextButtonColor2, 0.0f);
                ViewBindingAdapters2.bindVisibility(this.leftIcon, viewModelRecruitRcmdUserStatusInt5Int4);
                ViewBindingAdapters2.bindVisibility(this.rightIcon, viewModelRecruitRcmdUserStatusInt5);
                // setBackgroundTintList exists only from API 21, so older platforms keep the
                // button's default tint and only the ripple set above.
                if (getBuildSdkInt() >= 21) {
                    this.nextButton.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelRecruitRcmdUserStatusInt4NextButtonColor3));
                }

        }
        // Listeners are bound only on a full invalidation, so they are attached once rather than
        // on every property change; they stay valid because they read the view models at click
        // time.
        if ((dirtyFlags & 0x20L) != 0) {

                this.secondCard.setOnClickListener(femaleClickListener);
                this.firstCard.setOnClickListener(maleClickListener);
            // The next button goes through the component's throttled click binding rather than a
            // plain listener, unlike the two cards.
            mBindingComponent.getClickBinding().bindThrottledClick(this.nextButton, nextClickListener, null);
        }
        if ((dirtyFlags & 0x25L) != 0) {

                // Root visibility follows the step value computed in the first block.
                ViewBindingAdapters2.bindVisibility(this.constraintRoot, viewModelRecruitRcmdUserStatusInt4);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                ViewBindingAdapters2.bindVisibility(this.loadingView, stepOneViewModelLoading);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the current view model fields at click time and does nothing while the
        // step view model is null.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel viewModel = this.viewModel;
                // stepOneViewModel
                com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepOneViewModel stepOneViewModel = this.stepOneViewModel;
                // stepOneViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (stepOneViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The shared view model is passed even if null; only the step view model is
                    // checked.
                    stepOneViewModel.onClickNext(viewModel);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // stepOneViewModel
                com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepOneViewModel stepOneViewModel = this.stepOneViewModel;
                // stepOneViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (stepOneViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 1 comes from the first card, so it records the male choice.
                    stepOneViewModel.onClickMale();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // stepOneViewModel
                com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepOneViewModel stepOneViewModel = this.stepOneViewModel;
                // stepOneViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (stepOneViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 2 comes from the second card and records the female choice.
                    stepOneViewModel.onClickFemale();
                }
                break;
            }
        }
    }
}
