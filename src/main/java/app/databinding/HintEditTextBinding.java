/*
 * Binds an EditText inside a FrameLayout to a CompanyInputViewModel: the field's hint follows the
 * view model, and focus is requested on the field when the binding is fully invalidated. The view
 * model is observed in slot 0, and its notifications, setViewModel and invalidateAll set bits in
 * dirtyFlags that executeBindings takes and clears under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.viewmodels.CompanyInputViewModel;

import com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt;

public class HintEditTextBinding extends TextInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout rootLayout;
    /**
     * Dirty bits under synchronized(this): 0x1 view model replaced or all properties changed, 0x2
     * property 231, 0x4 full invalidation; -1 until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;


    public HintEditTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,sIncludes, sViewsWithIds));
    }
    private HintEditTextBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // One observed slot, for the view model.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
        );
        this.inputField.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (529 == variableId) {
            setViewModel((CompanyInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CompanyInputViewModel ViewModel) {
        // Moves the slot 0 observer so the new view model's notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.ViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CompanyInputViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CompanyInputViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 231) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelHint2 = null;
        CompanyInputViewModel ViewModel = this.ViewModel;

        // Any stored bit rereads the hint; with no view model it stays null and setHint clears the
        // field's hint.
        if ((dirtyFlags & 0x7L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.hint2
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHint2 = ViewModel.getHint();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.inputField.setHint(androidxDatabindingViewDataBindingSafeUnboxViewModelHint2);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Tied to 0x4 alone, so focus is requested on the first bind and after invalidateAll,
            // not on hint or view-model changes.
            EditTextBindingAdaptersKt.setRequestFocus(this.inputField, true);
        }
    }
}
