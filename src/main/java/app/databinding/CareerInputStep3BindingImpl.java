/*
 * Binds the third step of a multi-step input form. Two view models are observed as local fields 0
 * and 1, and their property changes set bits in mDirtyFlags. executeBindings later reads only the
 * properties whose bits are set and pushes them into three company-name texts, the root's
 * visibility and the previous button's colors. Clicks on the two buttons and three cards all go
 * through ClickListener instances, which call back into _internalCallbackOnClick with a fixed
 * source id that picks the view model method. Setters, field-change callbacks and executeBindings
 * share mDirtyFlags and guard it with synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

public class CareerInputStep3BindingImpl extends BrivoNoBinding4 implements ClickListener.ClickHandler {

    /**
     * The layout has no include tags, so mapBindings gets no included-layout table.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps ids of views with no binding expression to slots 9 to 14 of the bindings array; slots 0
     * to 8 are the views whose tags the constructor clears, which is why mapBindings is asked for
     * 15 slots.
     */
    private static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
    static {
        viewIdToIndex.put(com.caldetix.jasoseol.R.id.constraint_indicator, 9);
        viewIdToIndex.put(com.caldetix.jasoseol.R.id.tv_step_desc, 10);
        viewIdToIndex.put(com.caldetix.jasoseol.R.id.tv_title, 11);
        viewIdToIndex.put(com.caldetix.jasoseol.R.id.tv_guide, 12);
        viewIdToIndex.put(com.caldetix.jasoseol.R.id.edt_keyword, 13);
        viewIdToIndex.put(com.caldetix.jasoseol.R.id.tv_example, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * Three texts held here rather than in the base class, each showing one company name read from
     * the step view model.
     */
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView companyName1Text;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView companyName2Text;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView companyName3Text;

    /**
     * Each listener is a ClickListener with a fixed source id; they are created once and never
     * reassigned, so executeBindings attaches them only on a full invalidation.
     */
    private final android.view.View.OnClickListener recruitClickListener;
    private final android.view.View.OnClickListener searchClickListener;
    private final android.view.View.OnClickListener completeClickListener;
    private final android.view.View.OnClickListener prevClickListener;
    private final android.view.View.OnClickListener closeClickListener;

    /**
     * Collects the 15 views under root into an array, then hands it to the private constructor,
     * which casts each slot to its view type.
     */
    public CareerInputStep3BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdToIndex));
    }
    private CareerInputStep3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable objects this binding can register, one per view model; the
        // order of the cast slots must match the base class constructor's parameters.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[12]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[10]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[13]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[14]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[11]
            );
        // executeBindings calls getClickBinding on the binding component, so a missing
        // ClickBinding makes construction fail here instead of at the first bind.
        this.ensureBindingComponentIsNotNull(com.caldetix.jasoseol.core.ui.binding.ClickBinding.class);
        // The tags only marked views for mapBindings; they are cleared once the views are
        // collected.
        this.mPrevButton.setTag(null);
        this.mNextButton.setTag(null);
        this.mCardA.setTag(null);
        this.mCardB.setTag(null);
        this.mCardC.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.companyName1Text = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2];
        this.companyName1Text.setTag(null);
        this.companyName2Text = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4];
        this.companyName2Text.setTag(null);
        this.companyName3Text = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[6];
        this.companyName3Text.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        recruitClickListener = new ClickListener(this, 4);
        searchClickListener = new ClickListener(this, 2);
        completeClickListener = new ClickListener(this, 5);
        prevClickListener = new ClickListener(this, 3);
        closeClickListener = new ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings writes every view and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Sets only flag 0x80, which every mask in executeBindings contains, so this one bit makes
     * every block run; requestRebind then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags count, as it has no child bindings to ask.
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
     * Routes a generic variable id to its typed setter and returns false for any other id, so a
     * caller can tell the variable does not belong to this layout; a value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (350 == variableId) {
            setCareerInputViewModel((com.caldetix.jasoseol.features.brivono.BrivoNoViewModel) variable);
        }
        else if (529 == variableId) {
            setStep3ViewModel((com.caldetix.jasoseol.features.brivono.BrivoNoStep3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the observer for local field 0 to the new object, so its later
     * property changes reach onFieldChange; null stops observing. Flag 0x1 is in mask 0x85 only,
     * so just the currentStep read and the root visibility are redone.
     */
    public void setCareerInputViewModel(@Nullable com.caldetix.jasoseol.features.brivono.BrivoNoViewModel CareerInputViewModel) {
        updateRegistration(0, CareerInputViewModel);
        this.mViewModel = CareerInputViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }
    /**
     * Same pattern on local field 1; flag 0x2 is in masks 0xfa, 0xa2, 0x92, 0x8a and 0xc2, so
     * replacing this model rereads all three company names and buttonCheck.
     */
    public void setStep3ViewModel(@Nullable com.caldetix.jasoseol.features.brivono.BrivoNoStep3ViewModel Step3ViewModel) {
        updateRegistration(1, Step3ViewModel);
        this.mStep3ViewModel = Step3ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Called by the observers that the setters register; true asks for a rebind, false means the
     * change does not affect this layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCareerInputViewModel((com.caldetix.jasoseol.features.brivono.BrivoNoViewModel) object, fieldId);
            case 1 :
                return onChangeStep3ViewModel((com.caldetix.jasoseol.features.brivono.BrivoNoStep3ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets the same bit as replacing it; 131 marks
     * only currentStep (0x4). Any other property returns false and leaves the views alone.
     */
    private boolean onChangeCareerInputViewModel(com.caldetix.jasoseol.features.brivono.BrivoNoViewModel CareerInputViewModel, int fieldId) {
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
    /**
     * Each known property id sets its own bit, so a change to one name rewrites only that text:
     * 110, 111 and 112 map to companyName1 to 3, and 56 maps to buttonCheck.
     */
    private boolean onChangeStep3ViewModel(com.caldetix.jasoseol.features.brivono.BrivoNoStep3ViewModel Step3ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 112) {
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
    protected void executeBindings() {
        // Snapshots the flags and clears them under the lock, so a change arriving mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetix.jasoseol.features.brivono.BrivoNoViewModel careerInputViewModel = mViewModel;
        com.caldetix.jasoseol.features.brivono.BrivoNoStep3ViewModel step3ViewModel = mStep3ViewModel;
        // These defaults stand when a view model is null: step 0, no names, buttonCheck false.
        boolean safeUnbox1 = false;
        int viewModelStepInt2 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStep3ViewModelButtonCheck = 0;
        java.lang.String viewModelCompanyName2 = null;
        java.lang.String viewModelCompanyName3 = null;
        java.lang.String viewModelCompanyName1 = null;
        boolean step3ViewModelButtonCheck = false;
        int androidxDatabindingViewDataBindingSafeUnboxStep3ViewModelButtonCheck2 = 0;

        // 0x85 covers the career model itself, its currentStep and full invalidation. Example:
        // currentStep 3 gives safeUnbox1 true; a null model leaves step 0 and gives false.
        if ((dirtyFlags & 0x85L) != 0) {
                    if (careerInputViewModel != null) {
                        // read careerInputViewModel.currentStep
                        viewModelStepInt2 = careerInputViewModel.getCurrentStep();
                    }


                                    // read careerInputViewModel.currentStep == 3
                                    safeUnbox1 = (viewModelStepInt2) == (3);
                            }
        // 0xfa is the union of the four masks below, so the step model's getters are skipped when
        // none of its bits are dirty.
        if ((dirtyFlags & 0xfaL) != 0) {


                    if ((dirtyFlags & 0xa2L) != 0) {
                                if (step3ViewModel != null) {
                                    // read step3ViewModel.companyName3
                                    viewModelCompanyName3 = step3ViewModel.getCompanyName3();
                                }
                    }
                    if ((dirtyFlags & 0x92L) != 0) {
                                if (step3ViewModel != null) {
                                    // read step3ViewModel.companyName2
                                    viewModelCompanyName2 = step3ViewModel.getCompanyName2();
                                }
                    }
                    if ((dirtyFlags & 0x8aL) != 0) {
                                if (step3ViewModel != null) {
                                    // read step3ViewModel.companyName1
                                    viewModelCompanyName1 = step3ViewModel.getCompanyName1();
                                }
                    }
                    // With a null step model, buttonCheck stays false and the second resource of
                    // each color pair is used.
                    if ((dirtyFlags & 0xc2L) != 0) {
                        if (step3ViewModel != null) {
                            // read step3ViewModel.buttonCheck
                            step3ViewModelButtonCheck = step3ViewModel.getButtonCheck();
                        }
                        if((dirtyFlags & 0xc2L) != 0) {
                            if(step3ViewModelButtonCheck) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // Both colors resolve against mPrevButton's resources: the first feeds the
                        // background tint, the second the ripple.
                        androidxDatabindingViewDataBindingSafeUnboxStep3ViewModelButtonCheck = ((step3ViewModelButtonCheck) ? (getColorFromResource(mPrevButton, 2131100302)) : (getColorFromResource(mPrevButton, 2131099802)));
                        androidxDatabindingViewDataBindingSafeUnboxStep3ViewModelButtonCheck2 = ((step3ViewModelButtonCheck) ? (getColorFromResource(mPrevButton, 2131100303)) : (getColorFromResource(mPrevButton, 2131099803)));
                    }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // api 21
            if (getBuildSdkInt() >= 21) {

                mPrevButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxStep3ViewModelButtonCheck));
            }
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.setRippleForeground(this.mPrevButton, androidxDatabindingViewDataBindingSafeUnboxStep3ViewModelButtonCheck2, 0.0f);
        }
        // The listeners never change, so they are attached only when flag 0x80 is set, that is
        // after invalidateAll. The previous button gets the id 5 listener through the throttled
        // click binding, the next button gets id 4, and cards A, B and C get ids 1, 2 and 3.
        if ((dirtyFlags & 0x80L) != 0) {
            mBindingComponent.getClickBinding().bindThrottledClick(this.mPrevButton, this.completeClickListener, null);
            this.mNextButton.setOnClickListener(this.recruitClickListener);
            this.mCardA.setOnClickListener(this.closeClickListener);
            this.mCardB.setOnClickListener(this.searchClickListener);
            this.mCardC.setOnClickListener(this.prevClickListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Passes true only when the career model's current step is 3.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.constraintRoot, safeUnbox1);
        }
        // Each text is rewritten only when its own name bit, the step model bit or the
        // full-refresh bit is set.
        if ((dirtyFlags & 0x8aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyName1Text, viewModelCompanyName1);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyName2Text, viewModelCompanyName2);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyName3Text, viewModelCompanyName3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the view models at click time, not at bind time, so a model set after binding is
        // used; a null step model makes the click a no-op. Cases 4 and 5 also pass the career
        // model, which may be null.
        switch(sourceId) {
            case 1: {
                // stepViewModel
                com.caldetix.jasoseol.features.brivono.BrivoNoStep3ViewModel stepViewModel = mStep3ViewModel;

                if (stepViewModel != null) {
                    stepViewModel.onClickSearchCompany(1);
                }


                break;
            }
            case 2: {
                // stepViewModel
                com.caldetix.jasoseol.features.brivono.BrivoNoStep3ViewModel stepViewModel = mStep3ViewModel;

                if (stepViewModel != null) {
                    stepViewModel.onClickSearchCompany(2);
                }


                break;
            }
            case 3: {
                // stepViewModel
                com.caldetix.jasoseol.features.brivono.BrivoNoStep3ViewModel stepViewModel = mStep3ViewModel;

                if (stepViewModel != null) {
                    stepViewModel.onClickSearchCompany(3);
                }


                break;
            }
            case 4: {
                // inputViewModel
                com.caldetix.jasoseol.features.brivono.BrivoNoViewModel inputViewModel = mViewModel;
                // stepViewModel
                com.caldetix.jasoseol.features.brivono.BrivoNoStep3ViewModel stepViewModel = mStep3ViewModel;

                if (stepViewModel != null) {
                    stepViewModel.onClickPrev(inputViewModel);
                }


                break;
            }
            case 5: {
                // inputViewModel
                com.caldetix.jasoseol.features.brivono.BrivoNoViewModel inputViewModel = mViewModel;
                // stepViewModel
                com.caldetix.jasoseol.features.brivono.BrivoNoStep3ViewModel stepViewModel = mStep3ViewModel;

                if (stepViewModel != null) {
                    stepViewModel.onClickComplete(inputViewModel);
                }


                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): careerInputViewModel
        flag 1 (0x2L): step3ViewModel
        flag 2 (0x4L): careerInputViewModel.currentStep
        flag 3 (0x8L): step3ViewModel.companyName1
        flag 4 (0x10L): step3ViewModel.companyName2
        flag 5 (0x20L): step3ViewModel.companyName3
        flag 6 (0x40L): step3ViewModel.buttonCheck
        flag 7 (0x80L): null
        flags 8-11 (0x100L-0x800L): step3ViewModel.buttonCheck color branches
    flag mapping end*/
}
