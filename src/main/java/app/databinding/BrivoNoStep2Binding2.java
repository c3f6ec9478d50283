/*
 * Binds the second step of a multi-step form. It shows three texts from a BrivoNoStep2ViewModel
 * and sends clicks on three cards and two buttons to that view model. It shows or hides the root
 * layout by the step that a BrivoNoViewModel holds. Setters and property-change callbacks only
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose masks match. Both view models are observed
 * as registrations 0 and 1, so their property changes reach the same bits through onFieldChange,
 * and click handlers read the current view model fields when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.brivono.BrivoNoStep2ViewModel;
import com.caldetix.jasoseol.features.brivono.BrivoNoViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class BrivoNoStep2Binding2 extends BrivoNoStep2Binding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9 through 14 of the array that mapBindings fills, so those views are
     * found by id. The views in slots 0 to 8 have their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362097, 9);
        sViewsWithIds.put(2131363099, 10);
        sViewsWithIds.put(2131363171, 11);
        sViewsWithIds.put(2131362946, 12);
        sViewsWithIds.put(2131363112, 13);
        sViewsWithIds.put(2131362990, 14);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final AnchorTextView mboundView2;
    private final AnchorTextView mboundView4;
    private final AnchorTextView mboundView6;
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    // cached listener for the first card, reused across rebinds
    private TotalCareerClickListener mCallback4;
    // state
    private long mDirtyFlags = -1L;

    public BrivoNoStep2Binding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 15 view slots, indexed 0 to 14, which the private constructor casts
        // into the superclass fields and the local mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BrivoNoStep2Binding2(DataBindingComponent bindingComponent, View root, Object[] fieldObjects) {
        // The 2 is the number of observed objects: registration 0 is the career view model and 1
        // is the step-2 view model, matching the slots used in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (MaterialButton) fieldObjects[8]
            , (MaterialButton) fieldObjects[7]
            , (ConstraintLayout) fieldObjects[9]
            , (MaterialCardView) fieldObjects[1]
            , (MaterialCardView) fieldObjects[3]
            , (MaterialCardView) fieldObjects[5]
            , (AnchorTextView) fieldObjects[12]
            , (AnchorTextView) fieldObjects[14]
            , (AnchorTextView) fieldObjects[10]
            , (AnchorTextView) fieldObjects[13]
            , (AnchorTextView) fieldObjects[11]
            );
        // Fails early when no binding component was supplied, since executeBindings calls
        // getClickBinding on it to wire the confirm button.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // Clears the tags that mapBindings used to locate these views, now that each view is held
        // in a field.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.thirdCard.setTag(null);
        this.mboundView0 = (ConstraintLayout) fieldObjects[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AnchorTextView) fieldObjects[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (AnchorTextView) fieldObjects[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (AnchorTextView) fieldObjects[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 3);
        mCallback8 = new ClickListener(this, 1);
        mCallback7 = new ClickListener(this, 4);
        // Marks everything for refresh, so the first executeBindings fills all views and attaches
        // all listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets 0x80, and every mask tested in executeBindings contains
                // it. Replacing the flags instead of OR-ing loses nothing, because 0x80 alone
                // refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending rebind, including the initial -1 held before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 350 selects the career view model and 529 the step-2 view model; any other id
            // returns false, so the caller learns this layout does not use it.
            if (350 == variableId) {
                setCareerViewModel((BrivoNoViewModel) variable);
            }
            else if (529 == variableId) {
                setStep2ViewModel((BrivoNoStep2ViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setCareerViewModel(BrivoNoViewModel CareerViewModel) {
        // Registers the new object in slot 0, replacing any earlier one, so its property changes
        // reach onFieldChange. Bit 0x1 then refreshes only the step visibility.
        updateRegistration(0, CareerViewModel);
        this.brivoNoViewModel = CareerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }
    public void setStep2ViewModel(BrivoNoStep2ViewModel Step2ViewModel) {
        // Registers in slot 1. Bit 0x2 is in every step-2 mask, so replacing this view model
        // refreshes all three texts, the first-card listener and the confirm button.
        updateRegistration(1, Step2ViewModel);
        this.brivoNoStep2ViewModel = Step2ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, and returning true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCareerViewModel((BrivoNoViewModel) object, fieldId);
            case 1 :
                return onChangeStep2ViewModel((BrivoNoStep2ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCareerViewModel(BrivoNoViewModel CareerViewModel, int fieldId) {
        // Field id 0 means all properties changed, so it sets the same bit as replacing the view
        // model. Property 131 sets 0x4, which only the visibility mask 0x85 contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep2ViewModel(BrivoNoStep2ViewModel Step2ViewModel, int fieldId) {
        // Each property id maps to one bit that one view tests: 63 to 0x8 for the career text, 109
        // to 0x10 for the company name, 164 to 0x20 for the duty name, and 56 to 0x40 for the
        // confirm button state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model fields are read once here, so the null check and the call use the same
        // reference even if a setter runs meanwhile. A null step-2 view model drops the click,
        // while the career view model is passed on as it is, possibly null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                BrivoNoStep2ViewModel step2ViewModel = brivoNoStep2ViewModel;
                if (step2ViewModel != null) {
                    step2ViewModel.onClickDuty();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                BrivoNoViewModel careerViewModel = brivoNoViewModel;
                BrivoNoStep2ViewModel step2ViewModel = brivoNoStep2ViewModel;
                if (step2ViewModel != null) {
                    step2ViewModel.onClickPrev(careerViewModel);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                BrivoNoViewModel careerViewModel = brivoNoViewModel;
                BrivoNoStep2ViewModel step2ViewModel = brivoNoStep2ViewModel;
                if (step2ViewModel != null) {
                    step2ViewModel.onClickNext(careerViewModel);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                BrivoNoStep2ViewModel step2ViewModel = brivoNoStep2ViewModel;
                if (step2ViewModel != null) {
                    step2ViewModel.onClickRecentCompany();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are: 0x1 for a replaced career view model, 0x2 for a replaced step-2 view
        // model, 0x4 to 0x40 for single properties, and 0x80 for a full refresh. For example, a
        // change to property 109 leaves only 0x10, which matches 0xfa and 0x92 alone, so only the
        // company name is read and set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so changes recorded while this pass
            // runs stay set for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // read careerViewModel
        BrivoNoViewModel careerViewModel = brivoNoViewModel;
        // read step2ViewModel
        BrivoNoStep2ViewModel step2ViewModel = brivoNoStep2ViewModel;
        // read (careerViewModel.getCurrentStep()) == (2)
        boolean careerViewModelCurrentStep2Int2 = false;
        // read step2ViewModel.getDutyName()
        String step2ViewModelDutyName = null;
        // read step2ViewModel.getCompanyName()
        String step2ViewModelCompanyName = null;
        // read step2ViewModel.getCareer()
        String step2ViewModelCareer = null;
        // listener for step2ViewModel.onClickTotalCareer
        TotalCareerClickListener step2ViewModelOnClickTotalCareer = null;
        // read step2ViewModel.getButtonCheck()
        boolean buttonCheck = false;
        // confirm button background tint
        int confirmButtonTintColor = 0;
        // confirm button ripple color
        int confirmButtonRippleColor = 0;

        // 0x85 covers a replaced career view model, its property 131 and a full refresh. A null
        // view model leaves the step at 0, so the comparison is false.
        if ((dirtyFlags & 0x85L) != 0) {
                int careerViewModelCurrentStep = 0;
                if (careerViewModel != null) {
                    // read careerViewModel.getCurrentStep()
                    careerViewModelCurrentStep = careerViewModel.getCurrentStep();
                }
                careerViewModelCurrentStep2Int2 = (careerViewModelCurrentStep) == (2);
        }

        // 0xfa gathers every bit that needs the step-2 view model, so no getter runs when only
        // career bits are set. Each inner test then reads only the value its own view needs.
        if ((dirtyFlags & 0xfaL) != 0) {
            if ((dirtyFlags & 0xa2L) != 0 && step2ViewModel != null) {
                step2ViewModelDutyName = step2ViewModel.getDutyName();
            }
            if ((dirtyFlags & 0x92L) != 0 && step2ViewModel != null) {
                step2ViewModelCompanyName = step2ViewModel.getCompanyName();
            }
            if ((dirtyFlags & 0x82L) != 0 && step2ViewModel != null) {
                // One listener object is created and then reused across passes, with setValue
                // pointing it at the current view model. When the step-2 view model is null, this
                // block is skipped and the first card gets a null listener below.
                if (mCallback4 == null) {
                    mCallback4 = new TotalCareerClickListener();
                }
                step2ViewModelOnClickTotalCareer = mCallback4.setValue(step2ViewModel);
            }
            if ((dirtyFlags & 0x8aL) != 0 && step2ViewModel != null) {
                step2ViewModelCareer = step2ViewModel.getCareer();
            }
            // The button state is read on property 56, on replacing the model or on a full
            // refresh. For a null view model, buttonCheck stays false, which selects the second
            // resource in each color choice below.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (step2ViewModel != null) {
                    buttonCheck = step2ViewModel.getButtonCheck();
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(buttonCheck) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                confirmButtonTintColor = getColorFromResource(this.confirmButton, buttonCheck ? 2131100302 : 2131099802);
                confirmButtonRippleColor = getColorFromResource(this.confirmButton, buttonCheck ? 2131100303 : 2131099803);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // setBackgroundTintList exists on View only from API 21. Older builds skip the tint,
            // but clickability and the ripple still update.
            if (getBuildSdkInt() >= 21) {
                this.confirmButton.setBackgroundTintList(Converters.convertColorToColorStateList(confirmButtonTintColor));
            }
            this.confirmButton.setClickable(buttonCheck);
            ViewBindingAdapters2.setRippleForeground(this.confirmButton, confirmButtonRippleColor, 0.0f);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // These listener objects never change, so they are attached only on a full refresh.
            // The confirm button goes through the component's throttled click binding instead of a
            // plain listener.
            mBindingComponent.getClickBinding().bindThrottledClick(this.confirmButton, mCallback7, null);
            this.confirmButton.setClickable(buttonCheck);
            this.cancelButton.setOnClickListener(mCallback6);
            this.secondCard.setOnClickListener(mCallback8);
            this.thirdCard.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.firstCard.setOnClickListener(step2ViewModelOnClickTotalCareer);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Visibility depends only on whether the career view model's step equals 2.
            ViewBindingAdapters2.bindVisibility(this.mboundView0, careerViewModelCurrentStep2Int2);
        }
        // Each text refreshes on its own property bit, on a replaced step-2 model or on a full
        // refresh; a null model sets null text.
        if ((dirtyFlags & 0x8aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, step2ViewModelCareer);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, step2ViewModelCompanyName);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, step2ViewModelDutyName);
        }
    }

    /**
     * Holds the step-2 view model and forwards the first card's click, with the clicked view, to
     * onClickTotalCareer. Reusing one instance keeps the same listener object on the card while
     * only its target changes.
     */
    public static class TotalCareerClickListener implements View.OnClickListener {
        private BrivoNoStep2ViewModel value;
        public TotalCareerClickListener setValue(BrivoNoStep2ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickTotalCareer(arg0);
        }
    }
}
