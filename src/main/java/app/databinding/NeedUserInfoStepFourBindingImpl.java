/*
 * Binds a layout to a shared NeedUserInfoViewModel and a NeedUserInfoStepFourViewModel. The root
 * is shown only while the shared model's current step value is 4, and a LinearLayout receives exam
 * items built through a page-factory function. A checkbox is two-way bound to hasNothing, the next
 * button is tinted by goodToGo, and a FrameLayout follows loading. Setters and observed property
 * changes only OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits and refreshes only the views whose inputs changed, while clicks are dispatched
 * by source id in _internalCallbackOnClick.
 */
package app.databinding;

import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;

import app.databinding2.ExamItemBindingAdapter;
import callback.ClickListener;
import app.viewmodels.items.CertificateItemViewModel;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepFourViewModel;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel;
import com.caldetix.jasoseol.features.needuserinfo.Step;
import com.caldetix.jasoseol.features.needuserinfo.StepData;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Implements ClickListener.ClickHandler so the two listeners built in the constructor can call
 * back into _internalCallbackOnClick with their source ids.
 */
public class NeedUserInfoStepFourBindingImpl extends NeedUserInfoStepsBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sViewsWithIds lets mapBindings also collect two views by resource id, placing them at
        // indices 7 and 8 of the bindings array alongside the views found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363055, 7);
        sViewsWithIds.put(2131362213, 8);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Checkbox two-way bound to stepFourViewModel.hasNothing through
     * mboundView4androidCheckedAttrChanged and setChecked in executeBindings.
     */
    @NonNull
    private final MaterialCheckBox mboundView4;
    /**
     * FrameLayout whose visibility follows stepFourViewModel.loading.
     */
    @NonNull
    private final FrameLayout mboundView6;
    /**
     * Attached to nextButton through ClickBinding, and its source id 2 leads to onClickNext.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Attached to titleText, and its source id 1 leads to onClickAdd.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of stepFourViewModel.hasNothing
            //         is stepFourViewModel.setHasNothing((boolean) callbackArg_0)
            boolean callbackArg_0 = NeedUserInfoStepFourBindingImpl.this.mboundView4.isChecked();
            // localize variables for thread safety
            // stepFourViewModel
            NeedUserInfoStepFourViewModel stepFourViewModel = NeedUserInfoStepFourBindingImpl.this.mStepFourViewModel;
            // With no step-four model set, the user's new checked state is not stored anywhere and
            // the next rebind will not restore it.
            if (stepFourViewModel != null) {
                stepFourViewModel.setHasNothing(callbackArg_0);
            }
        }
    };

    /**
     * Passed with the step-four model to ExamItemBindingAdapter.bindExamItems. It is a plain
     * function, so unlike the models it is not observed, and changes reach the views only through
     * setPageHolder.
     */
    private kotlin.jvm.functions.Function1<ViewGroup, ViewDataBinding> bindingFactory;

    /**
     * mapBindings walks the inflated tree once and returns an array of 9 views indexed by binding
     * position, and the private constructor casts each slot to its view type.
     */
    public NeedUserInfoStepFourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NeedUserInfoStepFourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed on is the number of observed local fields: 0 for the shared model, 1 for
        // the certificate list and 2 for the step-four model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[5]
            , (LinearLayout) bindings[2]
            , (View) bindings[8]
            , (AnchorTextView) bindings[1]
            , (AnchorTextView) bindings[7]
            );
        // executeBindings calls mBindingComponent.getClickBinding(), so a null component fails
        // here at construction rather than at the first bind.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // Clearing the tags used for view mapping leaves them free once the views are captured.
        this.titleText.setTag(null);
        this.nextButton.setTag(null);
        this.buttonLayout.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (MaterialCheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        // The number given to each ClickListener is the sourceId that _internalCallbackOnClick
        // switches on.
        mCallback1 = new ClickListener(this, 1);
        // Schedules the first full bind, which is also the pass that installs the click and
        // checkbox listeners.
        invalidateAll();
    }

    /**
     * Sets only 0x100, the full-refresh bit that every view mask in executeBindings includes, and
     * this replaces the all-ones start value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * sIncludes is null, so there are no child bindings to ask, and any set dirty bit is the whole
     * answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the same property ids the setters pass to notifyPropertyChanged. An id this
     * layout does not use returns false and changes nothing, and a value of the wrong type fails
     * at the cast.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (350 == variableId) {
            setViewModel((NeedUserInfoViewModel) variable);
        }
        else if (42 == variableId) {
            setPageHolder((kotlin.jvm.functions.Function1<ViewGroup, ViewDataBinding>) variable);
        }
        else if (529 == variableId) {
            setStepFourViewModel((NeedUserInfoStepFourViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, …) moves the property listener for local field 0 from any previous
     * model to this one, so later notifications reach onChangeViewModel. Bit 0x1 then reruns the
     * step-visibility check.
     */
    public void setViewModel(@Nullable NeedUserInfoViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }
    /**
     * The factory is not observable, so no registration is made, and bit 0x8 reruns only the
     * exam-item binding.
     */
    public void setPageHolder(@Nullable kotlin.jvm.functions.Function1<ViewGroup, ViewDataBinding> PageHolder) {
        this.bindingFactory = PageHolder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Registers local field 2 and sets 0x4. That bit is in every step-four mask, so colors,
     * checkbox, loading view, certificate margin and exam items are all recomputed, but not the
     * step-visibility check.
     */
    public void setStepFourViewModel(@Nullable NeedUserInfoStepFourViewModel StepFourViewModel) {
        updateRegistration(2, StepFourViewModel);
        this.mStepFourViewModel = StepFourViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Called when an observed object notifies, and localFieldId is the slot given to
     * updateRegistration. Returning true asks for a rebind, while false leaves the views alone.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NeedUserInfoViewModel) object, fieldId);
            case 1 :
                return onChangeCertificateList((ObservableArrayList<CertificateItemViewModel>) object, fieldId);
            case 2 :
                return onChangeStepFourViewModel((NeedUserInfoStepFourViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NeedUserInfoViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object reported a change, so it is handled like assigning the
        // model again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // currentStepData
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any mutation of the certificate list arrives as field 0 and sets 0x2, which rechecks
     * emptiness for titleText's margin and visibility.
     */
    private boolean onChangeCertificateList(ObservableArrayList<CertificateItemViewModel> CertificateList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each watched property sets its own bit: hasNothing 0x20, goodToGo 0x40 and loading 0x80.
     * Other property ids return false and cause no rebind.
     */
    private boolean onChangeStepFourViewModel(NeedUserInfoStepFourViewModel StepFourViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // hasNothing
        else if (fieldId == 226) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // goodToGo
        else if (fieldId == 211) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // loading
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Dirty bits: 0x1 shared model, 0x2 certificate list, 0x4 step-four model, 0x8 page
        // factory, 0x10 currentStepData, 0x20 hasNothing, 0x40 goodToGo, 0x80 loading, 0x100 full
        // refresh. Copying and clearing them inside the lock means a change arriving mid-bind sets
        // fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        NeedUserInfoViewModel viewModel = this.mViewModel;
        // bindingFactory
        kotlin.jvm.functions.Function1<ViewGroup, ViewDataBinding> bindingFactory = this.bindingFactory;
        // stepFourViewModel
        NeedUserInfoStepFourViewModel stepFourViewModel = this.mStepFourViewModel;
        // viewModel.currentStepData.step.value == 4
        boolean currentStepIsStepFour;
        // Example: a step value of 4 gives true for the root's visibility. A null view model, null
        // step data or null step each fall back to 0, which gives false.
        if ((dirtyFlags & 0x111L) != 0) {
            StepData viewModelCurrentStepData;
            if (viewModel != null) {
                viewModelCurrentStepData = viewModel.getCurrentStepData();
            } else {
                viewModelCurrentStepData = null;
            }
            Step currentStepDataStep;
            if (viewModelCurrentStepData != null) {
                currentStepDataStep = viewModelCurrentStepData.getStep();
            } else {
                currentStepDataStep = null;
            }
            if ((currentStepDataStep != null ? currentStepDataStep.getValue() : 0) == 4) {
                currentStepIsStepFour = true;
            } else {
                currentStepIsStepFour = false;
            }
        } else {
            currentStepIsStepFour = false;
        }
        int nextButtonRippleColor;
        int nextButtonBackgroundTint;
        boolean stepFourViewModelCertificateInfoEmpty;
        float addButtonMarginTop;
        boolean stepFourViewModelLoading;
        boolean stepFourViewModelHasNothing;
        // 0x1ee covers every step-four input plus the page factory. When none of them changed, the
        // derived values fall to defaults that are never applied, because every later mask that
        // uses them is then clear too.
        if ((dirtyFlags & 0x1eeL) != 0) {
            long goodToGoFlags = dirtyFlags & 0x144L;
            // A null step-four model counts as goodToGo false.
            if (goodToGoFlags != 0) {
                boolean stepFourViewModelGoodToGo;
                if (stepFourViewModel != null) {
                    stepFourViewModelGoodToGo = stepFourViewModel.getGoodToGo();
                } else {
                    stepFourViewModelGoodToGo = false;
                }
                if (goodToGoFlags != 0) {
                    dirtyFlags |= !stepFourViewModelGoodToGo ? 0x4400L : 0x2200L;
                }
                // With goodToGo false, the ripple and tint come from the first pair of color
                // resources, and when it is true they come from the second pair.
                nextButtonRippleColor = !stepFourViewModelGoodToGo ? getColorFromResource(nextButton, 2131099803)
                        : getColorFromResource(nextButton, 2131100303);
                nextButtonBackgroundTint = getColorFromResource(nextButton, !stepFourViewModelGoodToGo ? 2131099802 : 2131100302);
            } else {
                nextButtonRippleColor = 0;
                nextButtonBackgroundTint = 0;
            }
            // loading and hasNothing are read only when their own bit, the model bit or the
            // full-refresh bit is set. Otherwise they stay false, and the matching view is not
            // touched below.
            if ((dirtyFlags & 0x184L) != 0 && stepFourViewModel != null) {
                // read stepFourViewModel.loading
                stepFourViewModelLoading = stepFourViewModel.getLoading();
            } else {
                stepFourViewModelLoading = false;
            }
            if ((dirtyFlags & 0x124L) != 0 && stepFourViewModel != null) {
                // read stepFourViewModel.hasNothing
                stepFourViewModelHasNothing = stepFourViewModel.getHasNothing();
            } else {
                stepFourViewModelHasNothing = false;
            }
            long certificateInfoFlags = dirtyFlags & 0x106L;
            if (certificateInfoFlags != 0) {
                ObservableArrayList<CertificateItemViewModel> stepFourViewModelCertificateInfo;
                if (stepFourViewModel != null) {
                    // read stepFourViewModel.certificateInfo
                    stepFourViewModelCertificateInfo = stepFourViewModel.getCertificateInfo();
                } else {
                    stepFourViewModelCertificateInfo = null;
                }
                // Registering local field 1 on each such pass follows the list of the current
                // model and drops the listener on a list from a replaced model. A null list
                // removes the registration.
                updateRegistration(1, stepFourViewModelCertificateInfo);
                // A null list counts as not empty, so titleText gets the non-empty margin and
                // false for visibility.
                if (stepFourViewModelCertificateInfo != null) {
                    stepFourViewModelCertificateInfoEmpty = stepFourViewModelCertificateInfo.isEmpty();
                } else {
                    stepFourViewModelCertificateInfoEmpty = false;
                }
                if (certificateInfoFlags != 0) {
                    dirtyFlags |= stepFourViewModelCertificateInfoEmpty ? 0x1000L : 0x800L;
                }
                // The margin is one of two dimension resources, chosen by emptiness and read
                // through titleText's resources.
                addButtonMarginTop = titleText.getResources().getDimension(stepFourViewModelCertificateInfoEmpty ? 2131165280 : 2131165290);
            } else {
                addButtonMarginTop = 0f;
                stepFourViewModelCertificateInfoEmpty = false;
            }
        } else {
            nextButtonRippleColor = 0;
            nextButtonBackgroundTint = 0;
            stepFourViewModelHasNothing = false;
            addButtonMarginTop = 0f;
            stepFourViewModelLoading = false;
            stepFourViewModelCertificateInfoEmpty = false;
        }
        // batch finished
        if ((dirtyFlags & 0x106L) != 0) {
            // Margin and visibility are applied together because both come from the same emptiness
            // check.
            ViewBindingAdapters2.setLayoutMarginTop(this.titleText, addButtonMarginTop);
            ViewBindingAdapters2.bindVisibility(this.titleText, stepFourViewModelCertificateInfoEmpty);
        }
        // Listeners are installed only on a full refresh, so they are set after construction and
        // after each invalidateAll, not on every change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
            // nextButton's click is attached through the binding component's ClickBinding rather
            // than directly, which is why the constructor requires a non-null component.
            mBindingComponent.getClickBinding().bindThrottledClick(this.nextButton, mCallback2, null);
            // Passing the inverse listener lets checkbox changes flow back into hasNothing. The
            // null OnCheckedChangeListener means no other checked-change listener is attached
            // here.
            CompoundButtonBindingAdapter.setListeners(this.mboundView4, (CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // setBackgroundTintList on View exists from API 21, so older builds skip the tint and
            // only the ripple is updated.
            if (getBuildSdkInt() >= 21) {
                this.nextButton.setBackgroundTintList(Converters.convertColorToColorStateList(nextButtonBackgroundTint));
            }
            ViewBindingAdapters2.setRippleForeground(this.nextButton, nextButtonRippleColor, 0.0f);
        }
        if ((dirtyFlags & 0x10cL) != 0) {
            // Reruns when the step-four model or the factory changes, but not when only the
            // certificate list changes.
            ExamItemBindingAdapter.bindExamItems(this.buttonLayout, stepFourViewModel, bindingFactory);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.mboundView0, currentStepIsStepFour);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            // CompoundButtonBindingAdapter.setChecked skips a value equal to the current state, so
            // the round trip started by the inverse listener stops here.
            CompoundButtonBindingAdapter.setChecked(this.mboundView4, stepFourViewModelHasNothing);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The FrameLayout's visibility is refreshed only when loading, the step-four model or
            // the full-refresh bit changed.
            ViewBindingAdapters2.bindVisibility(this.mboundView6, stepFourViewModelLoading);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Models are read at click time, so a click with no step-four model set does nothing.
        // onClickNext receives the shared model, which may be null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                NeedUserInfoStepFourViewModel stepFourViewModel = this.mStepFourViewModel;
                if (stepFourViewModel != null) {
                    stepFourViewModel.onClickAdd();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                NeedUserInfoViewModel viewModel = this.mViewModel;
                NeedUserInfoStepFourViewModel stepFourViewModel = this.mStepFourViewModel;
                if (stepFourViewModel != null) {
                    stepFourViewModel.onClickNext(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
