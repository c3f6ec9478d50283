/*
 * Keeps a delete-account screen's views in step with a DeleteAccountViewModel and a
 * DeleteAccountActivity. setViewModel, setActivity and view-model property callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * refreshes only the views whose masks match. Text typed into the password field goes back to the
 * view model through an inverse listener. Two click listeners forward to the view model's
 * clearPassword and the activity's confirmWithdraw. Every flag update happens under the instance
 * lock, so a change made while a pass is running sets bits for the following pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.features.account.deleteaccount.DeleteAccountActivity;
import com.caldetix.jasoseol.features.account.deleteaccount.DeleteAccountViewModel;

public class DeleteAccountBindingImpl extends DeleteAccountBinding implements callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to the slot that mapBindings fills for it in the bindings
        // array; these three cover slots 9, 10 and 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362133, 9);
        sViewsWithIds.put(2131363036, 10);
        sViewsWithIds.put(2131362213, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final com.google.android.material.button.MaterialButton btnConfirm;
    @NonNull
    private final android.widget.FrameLayout loadingLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener clearPasswordClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change in this.editText and writes the text back into the view model.
        // With no view model set, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.password is viewModel.setPassword(text)
            java.lang.String passwordText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(DeleteAccountBindingImpl.this.editText);
            // localize variables for thread safety
            DeleteAccountViewModel viewModel = DeleteAccountBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if ((viewModel) != (null)) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(passwordText);
            }
        }
    };

    /**
     * mapBindings walks the root view and collects twelve views into an array indexed 0 to 11,
     * using sViewsWithIds for the slots it lists, then hands the array to the private constructor.
     */
    public DeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0, the view model, is ever
        // registered.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[10]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            );
        // Fails at construction when no binding component is supplied, instead of at the first
        // executeBindings pass that calls mBindingComponent.getClickBinding().
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // Clearing each tag removes the marker that mapBindings read to locate that view.
        this.cardView.setTag(null);
        this.editText.setTag(null);
        this.backImage.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnConfirm = (com.google.android.material.button.MaterialButton) bindings[7];
        this.btnConfirm.setTag(null);
        this.loadingLayout = (android.widget.FrameLayout) bindings[8];
        this.loadingLayout.setTag(null);
        this.toolbar.setTag(null);
        this.descriptionText.setTag(null);
        this.cancelButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        confirmClickListener = new callback.ClickListener(this, 2);
        // The second argument matches a case label in _internalCallbackOnClick: 2 for the confirm
        // button and 1 for the password-clear image.
        clearPasswordClickListener = new callback.ClickListener(this, 1);
        // Replaces the all-ones starting flags with the 0x40 bit alone; every mask in
        // executeBindings contains 0x40, so the first pass refreshes every view and installs the
        // watcher and click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already satisfies every mask checked
                // in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or property change until executeBindings has zeroed the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 4 (activity) and 529 (view model), telling the caller
     * that the variable is not part of this layout; a value of the wrong type for 4 or 529 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setActivity((DeleteAccountActivity) variable);
        }
        else if (529 == variableId) {
            setViewModel((DeleteAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in none of the masks in executeBindings, so a new activity triggers a pass that
     * redraws nothing; the activity is read only when the confirm button is clicked.
     */
    public void setActivity(@Nullable DeleteAccountActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * updateRegistration moves the property-change listener from the previous view model to this
     * one under local id 0, so its later notifications arrive in onFieldChange. Bit 0x1 is in
     * every view-model mask, so all model-driven views refresh.
     */
    public void setViewModel(@Nullable DeleteAccountViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Only local id 0, the view model, is registered; any other id returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DeleteAccountViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets the same bit as setViewModel. Each other
     * id sets one property bit; for example, 117 sets 0x4, which only mask 0x45 contains, so only
     * descriptionText is redrawn. Returning true tells the base class to schedule a rebind.
     */
    private boolean onChangeViewModel(DeleteAccountViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 288) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 351) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass leaves
        // fresh bits for the next pass instead of being wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one instance even if setViewModel runs meanwhile.
        DeleteAccountViewModel viewModel = this.viewModel;
        boolean viewModelLoading;
        boolean viewModelEmailCheck;
        java.lang.String viewModelConfirmDesc;
        java.lang.String viewModelPassword;
        boolean viewModelPasswordIsNotEmpty;

        // 0x7d is every bit except the activity bit 0x2, so an activity-only change skips all
        // view-model reads; the default locals are then unused because no later mask matches.
        if ((dirtyFlags & 0x7dL) != 0) {
            // read viewModel.loading
            viewModelLoading = (dirtyFlags & 0x61L) != 0 && viewModel != null ? viewModel.getLoading() : false;
            // read viewModel.loginType == "email"
            if ((dirtyFlags & 0x49L) != 0 && "email".equals(viewModel != null ? viewModel.getLoginType() : null)) {
                viewModelEmailCheck = true;
            }
            else {
                viewModelEmailCheck = false;
            }
            // read viewModel.confirmDesc
            viewModelConfirmDesc = (dirtyFlags & 0x45L) != 0 && viewModel != null ? viewModel.getConfirmDesc() : null;
            if ((dirtyFlags & 0x51L) != 0) {
                // read viewModel.password
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                else {
                    viewModelPassword = null;
                }
                // read !viewModel.password.isEmpty()
                viewModelPasswordIsNotEmpty = !(viewModelPassword != null ? viewModelPassword.isEmpty() : false);
            }
            else {
                viewModelPassword = null;
                viewModelPasswordIsNotEmpty = false;
            }
        }
        else {
            viewModelPassword = null;
            viewModelConfirmDesc = null;
            viewModelLoading = false;
            viewModelPasswordIsNotEmpty = false;
            viewModelEmailCheck = false;
        }

        // Each block below runs when its own property bit, the view-model bit or 0x40 is set;
        // after a change with fieldId 351 only 0x10 is set, so only the 0x51 block runs.
        if ((dirtyFlags & 0x49L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.cardView, viewModelEmailCheck);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.cancelButton, viewModelEmailCheck);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so the value echoed back by the inverse listener does not rewrite what the user is
            // typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelPassword);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.backImage, viewModelPasswordIsNotEmpty);
        }
        // Runs only after invalidateAll. The watcher, click handlers and toolbar icon use no
        // view-model data, and the click listeners read this.viewModel and this.activity when
        // clicked, so they need no reinstall when either is replaced.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextAttrChanged);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.backImage, clearPasswordClickListener, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.btnConfirm, confirmClickListener, null);
            // The drawable is resolved with the toolbar's own context.
            com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters.setHomeIndicator(this.toolbar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), 2131231064));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.loadingLayout, viewModelLoading);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // A null confirmDesc, including when no view model is set, is passed on to setHtmlText
            // unchanged.
            com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters.setHtmlText(this.descriptionText, viewModelConfirmDesc, false, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // this.viewModel and this.activity are read at click time, so replacing either takes effect
        // without a rebind. If the one needed is null, the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.clearPassword()
                DeleteAccountViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clearPassword();
                }
                break;
            }
            case 2: {
                // activity.confirmWithdraw()
                DeleteAccountActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.confirmWithdraw();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): activity
        flag 2 (0x4L): viewModel.confirmDesc
        flag 3 (0x8L): viewModel.loginType
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): viewModel.loading
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
