/*
 * Binds a five-choice education picker. The whole list's visibility follows the view model, and
 * each of five cards forwards a throttled click to onClickFinalEducation with its own fixed label.
 * Setting the view model, or a change to its field 204, sets dirty bits, and executeBindings
 * re-reads getFinalEducationVisibility. Click handlers are attached only on a full invalidation.
 * Each click goes through a ClickListener carrying an id from 1 to 5 into
 * _internalCallbackOnClick, which reads the view model current at that moment.
 */
package app.databinding;

/**
 * Implements ClickHandler so each ClickListener can call back into _internalCallbackOnClick. Flag
 * bits: 0x1 is a new view model, 0x2 its field 204, and 0x4 a full invalidation.
 */
public class EducationInputBindingImpl extends EducationInputBinding4 implements callback.ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final com.google.android.material.card.MaterialCardView mboundView1;
    private final com.google.android.material.card.MaterialCardView mboundView2;
    private final com.google.android.material.card.MaterialCardView mboundView3;
    private final com.google.android.material.card.MaterialCardView mboundView4;
    private final com.google.android.material.card.MaterialCardView mboundView5;
    /**
     * One listener per card; the id each was built with, not its field name, selects the label in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback33;
    private long mDirtyFlags;

    public EducationInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Six slots: the root LinearLayout in slot 0 and the five cards in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EducationInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 1 is the number of observed local fields: the view model, in slot 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fails at construction unless the DataBindingComponent supplies a ClickBinding, which
        // executeBindings needs for every card.
        this.ensureBindingComponentIsNotNull(com.caldetix.jasoseol.core.ui.binding.ClickBinding.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.card.MaterialCardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.card.MaterialCardView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback32 = new callback.ClickListener(this, 4);
        this.mCallback33 = new callback.ClickListener(this, 5);
        this.mCallback30 = new callback.ClickListener(this, 2);
        this.mCallback31 = new callback.ClickListener(this, 3);
        this.mCallback29 = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches click handlers, and it is also inside the 0x7
                // visibility mask, so a full invalidation refreshes both.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 529 is accepted; any other id returns false and changes nothing.
        if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.educationinput.EducationInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.caldetix.jasoseol.features.educationinput.EducationInputViewModel ViewModel) {
        // Slot 0 matches the only case handled in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.caldetix.jasoseol.features.educationinput.EducationInputViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.educationinput.EducationInputViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same bit as a new view model. 204 sets 0x2, which only the 0x7
        // visibility mask reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 204) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
            long dirtyFlagsCopy = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a change made during binding schedules another
            // pass instead of being lost.
            dirtyFlagsCopy = mDirtyFlags;
                mDirtyFlags = 0;
        }
            com.caldetix.jasoseol.features.educationinput.EducationInputViewModel viewModel = this.mViewModel;
            boolean viewModelFinalEducationVisibility = false;

        // All three bits fall within 0x7, so visibility is recomputed after any change; a null
        // view model leaves it false.
        if ((dirtyFlagsCopy & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.finalEducationVisibility
                    viewModelFinalEducationVisibility = viewModel.getFinalEducationVisibility();
                }
        }
        if ((dirtyFlagsCopy & 0x7L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView0, viewModelFinalEducationVisibility);
        }
        // The handlers depend on no variable because they read mViewModel at click time, so
        // replacing the view model does not require reattaching them.
        if ((dirtyFlagsCopy & 0x4L) != 0) {
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView1, this.mCallback29, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView2, this.mCallback30, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView3, this.mCallback31, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView4, this.mCallback32, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView5, this.mCallback33, null);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // Each case does the same thing: read the current view model, ignore the click if it is
        // null, and pass that card's fixed label. An id outside 1 to 5 does nothing.
        switch(callbackId) {
            case 1: {
                com.caldetix.jasoseol.features.educationinput.EducationInputViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickFinalEducation("대학교");
                }
                break;
            }
            case 2: {
                com.caldetix.jasoseol.features.educationinput.EducationInputViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickFinalEducation("석사과정");
                }
                break;
            }
            case 3: {
                com.caldetix.jasoseol.features.educationinput.EducationInputViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickFinalEducation("박사과정");
                }
                break;
            }
            case 4: {
                com.caldetix.jasoseol.features.educationinput.EducationInputViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickFinalEducation("석박사통합과정");
                }
                break;
            }
            case 5: {
                com.caldetix.jasoseol.features.educationinput.EducationInputViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickFinalEducation("고등학교");
                }
                break;
            }
        }
    }
}
