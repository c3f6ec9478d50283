/*
 * Binds a sign-up step with two RecyclerViews, a title that triggers a reset and a next button
 * whose tint and clickability follow the step view model. The sign-up view model is observed as
 * local field 0 and the step view model as local field 1; property changes on the step model map
 * to dirty bits 0x8 and 0x10, and executeBindings updates only the views those bits cover. Both
 * click listeners route back through _internalCallbackOnClick by source id: 2 calls onClickNext
 * with the current sign-up model, and 1 calls onClickReset.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

public class UserInterestDutyBinding2 extends UserInterestDutyBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three views without binding tags are found by id and placed in slots 5, 6 and 7.
        sViewsWithIds.put(2131363171, 5);
        sViewsWithIds.put(2131362218, 6);
        sViewsWithIds.put(2131362213, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener nextClickCallback;
    @Nullable
    private final android.view.View.OnClickListener resetClickCallback;

    public UserInterestDutyBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 4 come from binding tags, 5 to 7 from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserInterestDutyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: 0 for the sign-up view model and 1 for the step view model.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[5]
            );
        this.nextButton.setTag(null);
        this.dutyRecyclerView.setTag(null);
        this.interestRecyclerView.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.nextClickCallback = new ClickListener(this, 2);
        this.resetClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; it appears in every mask below and is the only bit
                // that binds the title click.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each of the three variable ids routes to one setter; any other id returns false.
        if (208 == variableId) {
            setFragment((com.caldetix.jasoseol.features.signup.userInterestduty.UserInterestDutyFragment) variable);
        }
        else if (350 == variableId) {
            setSignUpViewModel((com.caldetix.jasoseol.features.signup.SignUpViewModel) variable);
        }
        else if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.signup.userInterestduty.UserInterestDutyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.caldetix.jasoseol.features.signup.userInterestduty.UserInterestDutyFragment Fragment) {
        // Only stores the fragment; no dirty bit is set and no rebind is requested.
        this.mFragment = Fragment;
    }
    public void setSignUpViewModel(@Nullable com.caldetix.jasoseol.features.signup.SignUpViewModel SignUpViewModel) {
        // Registers the sign-up model as local field 0; a whole-object change on it sets 0x1.
        updateRegistration(0, SignUpViewModel);
        this.mSignUpViewModel = SignUpViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.caldetix.jasoseol.features.signup.userInterestduty.UserInterestDutyViewModel ViewModel) {
        // Moving local field 1 to the new view model is what lets its property changes reach
        // onChangeModel.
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
                return onChangeSignUpModel((com.caldetix.jasoseol.features.signup.SignUpViewModel) object, fieldId);
            case 1 :
                return onChangeModel((com.caldetix.jasoseol.features.signup.userInterestduty.UserInterestDutyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignUpModel(com.caldetix.jasoseol.features.signup.SignUpViewModel SignUpModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(com.caldetix.jasoseol.features.signup.userInterestduty.UserInterestDutyViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so bits set during this pass survive for the next
            // one.
            mDirtyFlags = 0;
        }
        int nextButtonTintColor = 0;
        boolean viewModelButtonCheck = false;
        boolean viewModelDuplicateCheck = false;
        com.caldetix.jasoseol.core.ui.adapter.DutyMainListAdapter viewModelDutyMainListAdapter = null;
        com.caldetix.jasoseol.features.signup.userInterestduty.SecondDutyListAdapter viewModelSecondDutyListAdapter = null;
        com.caldetix.jasoseol.features.signup.userInterestduty.UserInterestDutyViewModel Model = mViewModel;

        // Mask 0x2a is a new view model (0x2), a buttonCheck change (0x8) or a full rebind (0x20).
        if ((dirtyFlags & 0x2aL) != 0) {
            if (Model != null) {
                // read Model.buttonCheck
                viewModelButtonCheck = Model.getButtonCheck();
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                // Sets 0x80 or 0x40 according to buttonCheck, and only in the local dirtyFlags
                // copy; mDirtyFlags is left untouched.
                if(viewModelButtonCheck) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // tint color depends on Model.buttonCheck
                nextButtonTintColor = viewModelButtonCheck ? androidx.databinding.ViewDataBinding.getColorFromResource(nextButton, 2131100302) : androidx.databinding.ViewDataBinding.getColorFromResource(nextButton, 2131099802);
        }
        if ((dirtyFlags & 0x22L) != 0) {



                // The two list adapters are re-read only when the view model itself is replaced or
                // on a full rebind, not on its property changes.
                if (Model != null) {
                    // read Model.dutyMainListAdapter
                    viewModelDutyMainListAdapter = Model.getDutyMainListAdapter();
                    // read Model.secondDutyListAdapter
                    viewModelSecondDutyListAdapter = Model.getSecondDutyListAdapter();
                }
        }
        // Mask 0x32 is a new view model, a duplicateCheck change (0x10) or a full rebind; a null
        // model gives false.
        if ((dirtyFlags & 0x32L) != 0) {



                if (Model != null) {
                    // read Model.duplicateCheck
                    viewModelDuplicateCheck = Model.getDuplicateCheck();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // setBackgroundTintList exists on View only from API 21, so older platforms keep their
            // default tint.
            if (getBuildSdkInt() >= 21) {

                nextButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(nextButtonTintColor));
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // ViewBindingAdapter.setOnClick also sets clickability, so the button accepts clicks
            // only while duplicateCheck is true; for example, property 159 turning false sets
            // 0x10, 0x32 & 0x10 is nonzero, and the button becomes unclickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.nextButton, this.nextClickCallback, viewModelDuplicateCheck);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.dutyRecyclerView, viewModelDutyMainListAdapter, null, null);
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.interestRecyclerView, viewModelSecondDutyListAdapter, null, null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The title listener never changes, so it is bound only on a full rebind.
            this.titleText.setOnClickListener(resetClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 2: {
                // signUpModel
                com.caldetix.jasoseol.features.signup.SignUpViewModel signUpModel = mSignUpViewModel;
                // Model != null
                boolean modelJavaLangObjectNull = false;
                // Model
                com.caldetix.jasoseol.features.signup.userInterestduty.UserInterestDutyViewModel Model = mViewModel;



                // Both models are read at click time; onClickNext runs only when the step view
                // model is set and may receive a null sign-up model.
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    Model.onClickNext(signUpModel);
                }
                break;
            }
            case 1: {
                // Model != null
                boolean modelJavaLangObjectNull = false;
                // Model
                com.caldetix.jasoseol.features.signup.userInterestduty.UserInterestDutyViewModel Model = mViewModel;



                // With no step view model set, the reset click does nothing.
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    Model.onClickReset();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
