package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.educationinput.EducationInputDialogActivity;
import com.caldetix.jasoseol.features.educationinput.EducationInputViewModel;
import com.caldetix.jasoseol.features.educationinput.adapter.SearchUniversityAndMajorListAdapter;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds layout/education_input_search, the university search step of EducationInputDialogActivity:
 * the hint (231) on the text field, the activity's (4) text-change listener on the edit text, the
 * list adapter (283) on the list, and the view model (529), whose searchUniversityVisibility shows
 * the step and focuses the field once the stub is inflated. EducationInputMajorSearchBindingImpl
 * binds the same views for the major search, following searchMajorVisibility.
 *
 * Dirty bits: 0x1 view model, 0x2 activity, 0x4 hint, 0x8 adapter, 0x10 the view model's
 * visibility property, 0x20 everything (invalidateAll).
 */
public class EducationInputSearchBindingImpl extends EducationInputBinding2 {

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RecyclerView resultList;
    private final boolean majorSearch;
    private long mDirtyFlags = -1L;

    public EducationInputSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, false);
    }

    protected EducationInputSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            boolean majorSearch) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null), majorSearch);
    }

    private EducationInputSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings,
            boolean majorSearch) {
        // One observed slot: 0, the view model.
        super(bindingComponent, root, 1
            , (View) bindings[3]
            , (EditText) bindings[2]
            , (TextInputLayout) bindings[1]
            );
        this.majorSearch = majorSearch;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputLayout.setTag(null);
        this.universityEditText.setTag(null);
        this.anchorView.setTag(null);
        this.resultList = (RecyclerView) bindings[4];
        this.resultList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setDialogActivity((EducationInputDialogActivity) variable);
        } else if (529 == variableId) {
            setEducationInputViewModel((EducationInputViewModel) variable);
        } else if (231 == variableId) {
            // The parent passes Context.getText, a CharSequence.
            setQueryText(variable == null ? null : variable.toString());
        } else if (283 == variableId) {
            setUniversityListAdapter((SearchUniversityAndMajorListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialogActivity(@Nullable EducationInputDialogActivity dialogActivity) {
        this.mDialogActivity = dialogActivity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setEducationInputViewModel(@Nullable EducationInputViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mEducationInputViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    public void setQueryText(@Nullable String queryText) {
        this.mQueryText = queryText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    public void setUniversityListAdapter(@Nullable SearchUniversityAndMajorListAdapter adapter) {
        this.mUniversityListAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // 0 means every property changed; 444 and 437 are the two steps' visibility properties.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == (majorSearch ? 437 : 444)) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EducationInputViewModel viewModel = this.mEducationInputViewModel;
        EducationInputDialogActivity activity = this.mDialogActivity;

        // A null view model hides the step.
        if ((dirtyFlags & 0x31L) != 0) {
            boolean visible = false;
            if (viewModel != null) {
                visible = majorSearch ? viewModel.getSearchMajorVisibility() : viewModel.getSearchUniversityVisibility();
            }
            ViewBindingAdapters2.bindVisibility(this.rootLayout, visible);
            EditTextBindingAdaptersKt.setRequestFocus(this.universityEditText, visible);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.inputLayout.setHint(this.mQueryText);
        }
        // setOnTextChanged adds a watcher per call, so it runs only when the activity is set.
        if ((dirtyFlags & 0x22L) != 0 && activity != null) {
            EditTextBindingAdaptersKt.setOnTextChanged(this.universityEditText, activity.getTextChangeListener());
        }
        if ((dirtyFlags & 0x28L) != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.resultList, this.mUniversityListAdapter, null, null);
        }
    }
}
