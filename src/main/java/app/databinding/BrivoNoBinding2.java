/*
 * Binds a three-step screen: one career-input view model decides which of three view stubs is
 * visible and whether a loading overlay shows, and three per-step view models are handed to
 * whichever stubs have been inflated. Setters and observed field changes only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose masks intersect them. Each setter's updateRegistration index must match its
 * case in onFieldChange, and child stub bindings are executed at the end of every pass, after
 * their variables have been set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.brivono.BrivoNoStep1ViewModel;
import com.caldetix.jasoseol.features.brivono.BrivoNoStep2ViewModel;
import com.caldetix.jasoseol.features.brivono.BrivoNoStep3ViewModel;
import com.caldetix.jasoseol.features.brivono.BrivoNoViewModel;

public class BrivoNoBinding2 extends BrivoNoBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray ID_INDEXES;

    static {
        INCLUDES = null;
        // Maps three view ids to binding slots 2, 3 and 4, which the private constructor casts to
        // the ViewStubs; slots 0, 1 and 5 hold the root, the toolbar and the frame whose
        // visibility follows loading.
        ID_INDEXES = new SparseIntArray();
        ID_INDEXES.put(2131362122, 2);
        ID_INDEXES.put(2131362123, 3);
        ID_INDEXES.put(2131362124, 4);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final Toolbar mboundView1;
    @NonNull
    private final FrameLayout mboundView5;
    /**
     * Bits: 0x1 step 2, 0x2 step 1 and 0x4 step 3 view model; 0x8 career-input view model replaced
     * or changed as a whole; 0x10 its field 131; 0x20 its field 285; 0x40 full rebind. Always read
     * and written under synchronized(this).
     */
    private long mDirtyFlags;

    public BrivoNoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, covering the indexes 0 to 5 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, ID_INDEXES));
    }

    private BrivoNoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the registration indexes 0 to 3
        // used by the setters and by onFieldChange.
        super(bindingComponent, root, 4
                , new ViewStubProxy((ViewStub) bindings[2])
                , new ViewStubProxy((ViewStub) bindings[3])
                , new ViewStubProxy((ViewStub) bindings[4])
        );
        // Marks everything dirty for now; invalidateAll at the end replaces this with 0x40, which
        // on its own reaches every mask in executeBindings.
        this.mDirtyFlags = -1L;
        // Gives each stub proxy this binding as its container, which the proxy uses when its stub
        // is inflated.
        this.step1Stub.setContainingBinding(this);
        this.step2Stub.setContainingBinding(this);
        this.step3Stub.setContainingBinding(this);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the toolbar icon and all stub state are set without
        // waiting for a setter.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x40 left by the constructor, means executeBindings still
            // has work to do.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 is part of every mask, so keeping other bits would add
            // nothing.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration; an unknown index, or a fieldId
        // not handled below, returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeStep2ViewModel((BrivoNoStep2ViewModel) object, fieldId);
            case 1:
                return onChangeStep1ViewModel((BrivoNoStep1ViewModel) object, fieldId);
            case 2:
                return onChangeStep3ViewModel((BrivoNoStep3ViewModel) object, fieldId);
            case 3:
                return onChangeCareerInputViewModel((BrivoNoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStep2ViewModel(BrivoNoStep2ViewModel Step2ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStep1ViewModel(BrivoNoStep1ViewModel Step1ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStep3ViewModel(BrivoNoStep3ViewModel Step3ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCareerInputViewModel(BrivoNoViewModel CareerInput, int fieldId) {
        // fieldId 0 is a whole-object change; 131 sets the bit that only the currentStep mask 0x58
        // reads, and 285 the bit that only the loading mask 0x68 reads.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 131) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 285) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 466 to 468 select the step view models and 529 the career-input one; any other id
        // returns false, so the caller can tell it was not consumed.
        if (467 == variableId) {
            setStep2ViewModel((BrivoNoStep2ViewModel) variable);
        } else if (466 == variableId) {
            setStep1ViewModel((BrivoNoStep1ViewModel) variable);
        } else if (468 == variableId) {
            setStep3ViewModel((BrivoNoStep3ViewModel) variable);
        } else if (529 == variableId) {
            setCareerInputViewModel((BrivoNoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStep2ViewModel(@Nullable BrivoNoStep2ViewModel Step2ViewModel) {
        // Moves the change observer from the old object to the new one before storing it, so
        // events from the replaced view model stop setting 0x1.
        updateRegistration(0, Step2ViewModel);
        this.mStep2ViewModel = Step2ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(467);
        super.requestRebind();
    }
    public void setStep1ViewModel(@Nullable BrivoNoStep1ViewModel Step1ViewModel) {
        updateRegistration(1, Step1ViewModel);
        this.mStep1ViewModel = Step1ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(466);
        super.requestRebind();
    }
    public void setStep3ViewModel(@Nullable BrivoNoStep3ViewModel Step3ViewModel) {
        updateRegistration(2, Step3ViewModel);
        this.mStep3ViewModel = Step3ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(468);
        super.requestRebind();
    }
    public void setCareerInputViewModel(@Nullable BrivoNoViewModel CareerInputViewModel) {
        // Replacing this object sets 0x8, which is in masks 0x68, 0x58 and 0x48, so loading, stub
        // visibility and the variable-350 hand-off to inflated stubs are all recomputed.
        updateRegistration(3, CareerInputViewModel);
        this.mCareerInputViewModel = CareerInputViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock: changes that arrive while views are being
        // updated set fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean careerInputViewModelLoading = false;
        // Fields are copied to locals once, so each pass works from one consistent set of view
        // models.
        com.caldetix.jasoseol.features.brivono.BrivoNoStep1ViewModel step1ViewModel = mStep1ViewModel;
        com.caldetix.jasoseol.features.brivono.BrivoNoStep3ViewModel step3ViewModel = mStep3ViewModel;
        com.caldetix.jasoseol.features.brivono.BrivoNoStep2ViewModel step2ViewModel = mStep2ViewModel;
        com.caldetix.jasoseol.features.brivono.BrivoNoViewModel careerInputViewModel = mCareerInputViewModel;
        int careerInputViewModelCurrentStep2 = 0;
        boolean careerInputViewModelCurrentStep3 = false;
        boolean careerInputViewModelCurrentStep2_ = false;
        boolean careerInputViewModelCurrentStep1 = false;

        if ((dirtyFlags & 0x78L) != 0) {
                if ((dirtyFlags & 0x68L) != 0) {
                    // With a null view model the defaults hold: loading false and currentStep 0.
                    if (careerInputViewModel != null) {
                        // read careerInputViewModel.loading
                        careerInputViewModelLoading = careerInputViewModel.getLoading();
                    }
                }
                // Example: currentStep 2 gives false, true, false for steps 3, 2 and 1, so only
                // the second stub gets a true visibility flag; currentStep 0 or 4 leaves all three
                // false.
                if ((dirtyFlags & 0x58L) != 0) {
                    if (careerInputViewModel != null) {
                        // read careerInputViewModel.currentStep
                        careerInputViewModelCurrentStep2 = careerInputViewModel.getCurrentStep();
                    }
                    // read careerInputViewModel.currentStep == 3
                    careerInputViewModelCurrentStep3 = (careerInputViewModelCurrentStep2) == (3);
                    // read careerInputViewModel.currentStep == 2
                    careerInputViewModelCurrentStep2_ = (careerInputViewModelCurrentStep2) == (2);
                    // read careerInputViewModel.currentStep == 1
                    careerInputViewModelCurrentStep1 = (careerInputViewModelCurrentStep2) == (1);
                }
        }
        // Once a stub has been inflated, this binding no longer sets the visibility for that step.
        if ((dirtyFlags & 0x58L) != 0) {
            // stubs that are not inflated yet only get their visibility
            if (!this.step1Stub.isInflated()) {
                ViewBindingAdapters2.bindVisibility(this.step1Stub.getViewStub(), careerInputViewModelCurrentStep1);
            }
            if (!this.step2Stub.isInflated()) {
                ViewBindingAdapters2.bindVisibility(this.step2Stub.getViewStub(), careerInputViewModelCurrentStep2_);
            }
            if (!this.step3Stub.isInflated()) {
                ViewBindingAdapters2.bindVisibility(this.step3Stub.getViewStub(), careerInputViewModelCurrentStep3);
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            if (this.step1Stub.isInflated()) {
                // Variable 350 receives the career-input view model in each child binding; a stub
                // that is not yet inflated has no binding and is skipped, so it is reached only by
                // a pass that runs after its inflation with 0x8 or 0x40 set.
                this.step1Stub.getBinding().setVariable(350, careerInputViewModel);
            }
            if (this.step2Stub.isInflated()) {
                this.step2Stub.getBinding().setVariable(350, careerInputViewModel);
            }
            if (this.step3Stub.isInflated()) {
                this.step3Stub.getBinding().setVariable(350, careerInputViewModel);
            }
        }
        if ((dirtyFlags & 0x42L) != 0 && this.step1Stub.isInflated()) {
            // Each step view model goes to its own stub under id 529; 0x42, 0x41 and 0x44 pair
            // steps 1, 2 and 3 with the full-rebind bit.
            this.step1Stub.getBinding().setVariable(529, step1ViewModel);
        }
        if ((dirtyFlags & 0x41L) != 0 && this.step2Stub.isInflated()) {
            this.step2Stub.getBinding().setVariable(529, step2ViewModel);
        }
        if ((dirtyFlags & 0x44L) != 0 && this.step3Stub.isInflated()) {
            this.step3Stub.getBinding().setVariable(529, step3ViewModel);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The toolbar icon never changes, so only the full-rebind bit sets it.
            ToolbarBindingAdapters.setHomeIndicator(this.mboundView1, AppCompatResources.getDrawable(mboundView1.getContext(), 2131231081));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The frame's visibility follows loading and is refreshed on 0x8, on field 285 (0x20)
            // or on a full rebind.
            ViewBindingAdapters2.bindVisibility(this.mboundView5, careerInputViewModelLoading);
        }
        // Child bindings run last, whenever they exist and whatever bits are set, so the variables
        // assigned above take effect in the same pass.
        if (step1Stub.getBinding() != null) {
            executeBindingsOn(step1Stub.getBinding());
        }
        if (step2Stub.getBinding() != null) {
            executeBindingsOn(step2Stub.getBinding());
        }
        if (step3Stub.getBinding() != null) {
            executeBindingsOn(step3Stub.getBinding());
        }
    }
}
