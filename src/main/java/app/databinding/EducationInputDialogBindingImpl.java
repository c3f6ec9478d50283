/*
 * Binds an education input dialog. The view model's inputHighSchoolVisibility drives both the
 * input layout's visibility and a focus request on the text field. The activity's editor action
 * listener is wired into that field, and the field's start and end icons are set once. Setters
 * record a dirty bit and request a rebind, while view model changes reach onFieldChange through
 * slot 0. executeBindings snapshots and clears the bits, then reapplies only the bindings whose
 * bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt;
import com.caldetix.jasoseol.features.educationinput.EducationInputDialogActivity;
import com.caldetix.jasoseol.features.educationinput.EducationInputViewModel;
import com.google.android.material.textfield.TextInputLayout;

public class EducationInputDialogBindingImpl extends EducationInputBinding5  {

    /**
     * Both are null because this layout has no included layouts and no id-only views, so
     * mapBindings collects only the three tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout inputLayout;
    @NonNull
    private final TextInputLayout highSchoolInputLayout;
    @NonNull
    private final EditText editText;
    // dirty flags: 0x1 viewModel, 0x2 activity, 0x4 viewModel.inputHighSchoolVisibility, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EducationInputDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EducationInputDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the view model is observed; the activity
        // is stored without registration.
        super(bindingComponent, root, 1
        );
        this.inputLayout = (LinearLayout) bindings[0];
        this.inputLayout.setTag(null);
        this.highSchoolInputLayout = (TextInputLayout) bindings[1];
        this.highSchoolInputLayout.setTag(null);
        this.editText = (EditText) bindings[2];
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (4 == variableId) {
            setActivity((EducationInputDialogActivity) variable);
        }
        else if (529 == variableId) {
            setViewModel((EducationInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable EducationInputDialogActivity Activity) {
        // No updateRegistration here, so later changes inside the activity do not mark the binding
        // dirty. Only calling this setter again refreshes the editor action listener.
        this.mInputActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable EducationInputViewModel ViewModel) {
        // Registering in slot 0 drops observation of any previous view model. A null argument
        // leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.mInputViewModel = ViewModel;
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
                return onViewModelFieldChanged((EducationInputViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChanged(EducationInputViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property change 245 maps to bit 0x4, the inputHighSchoolVisibility bit, while field
            // 0 (any change) marks the whole view model with 0x1.
            case 245: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextView.OnEditorActionListener activityEditorActionListener = null;
        EducationInputDialogActivity inputActivity = mInputActivity;
        EducationInputViewModel inputViewModel = mInputViewModel;
        boolean viewModelInputHighSchoolVisibility = false;

        // Mask 0xa is activity (0x2) or invalidate all (0x8). For example, after setActivity alone
        // dirtyFlags is 0x2; 0x2 & 0xa is nonzero, so only the listener is reread and reapplied.
        if ((dirtyFlags & 0xaL) != 0) {



                if (inputActivity != null) {
                    // read activity::editorActionListener
                    activityEditorActionListener = inputActivity.getEditorActionListener();
                }
        }
        // Mask 0xd covers the view model (0x1), its visibility (0x4) and invalidate all (0x8).
        // With a null view model the flag stays false, and false is what gets bound.
        if ((dirtyFlags & 0xdL) != 0) {



                if (inputViewModel != null) {
                    // read viewModel.inputHighSchoolVisibility
                    viewModelInputHighSchoolVisibility = inputViewModel.getInputHighSchoolVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.inputLayout, viewModelInputHighSchoolVisibility);
            EditTextBindingAdaptersKt.setRequestFocus(this.editText, viewModelInputHighSchoolVisibility);
        }
        // The icons depend on no variable, so only the invalidate-all bit applies them: on the
        // first bind and after any invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.TextInputBindingAdapters.setStartAndEndIcons(this.highSchoolInputLayout, null, null, null,
                androidx.appcompat.content.res.AppCompatResources.getDrawable(this.highSchoolInputLayout.getContext(), 2131231082),
                this.highSchoolInputLayout.getResources().getDimension(2131165278), null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            EditTextBindingAdaptersKt.setEditorActionListener(this.editText, activityEditorActionListener);
        }
    }
}
