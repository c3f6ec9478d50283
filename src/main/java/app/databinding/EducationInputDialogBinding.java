/*
 * Binds a dialog layout whose content is split across four view stubs, driven by an observable
 * view model, a hosting activity and a search-list adapter. Setters store a variable and OR a flag
 * into mDirtyFlags, and property changes on the registered view model arrive through onFieldChange
 * and set one flag per property. executeBindings snapshots and clears those flags and reads only
 * the view-model properties whose flags are set. It binds each stub's visibility while that stub
 * is still uninflated, forwards the variables into whichever stubs are inflated, and finally runs
 * the inflated children's bindings so they update in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.caldetix.jasoseol.features.educationinput.EducationInputDialogActivity;
import com.caldetix.jasoseol.features.educationinput.EducationInputViewModel;
import com.caldetix.jasoseol.features.educationinput.adapter.SearchUniversityAndMajorListAdapter;

public class EducationInputDialogBinding extends EducationInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four view ids map to slots 1 to 4, each a ViewStub that the constructor wraps in a
        // ViewStubProxy; slot 0 is the root ConstraintLayout, hence five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363217, 1);
        sViewsWithIds.put(2131363220, 2);
        sViewsWithIds.put(2131363219, 3);
        sViewsWithIds.put(2131363218, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public EducationInputDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EducationInputDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable fields this binding tracks; only the view
        // model, registered at slot 0 in setViewModel, uses it.
        super(bindingComponent, root, 1
            , new ViewStubProxy((ViewStub) bindings[1])
            , new ViewStubProxy((ViewStub) bindings[4])
            , new ViewStubProxy((ViewStub) bindings[3])
            , new ViewStubProxy((ViewStub) bindings[2])
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each stub to this binding so that the binding created when a stub inflates is tied
        // to this parent.
        this.bodyStub.setContainingBinding(this);
        this.emptyStub.setContainingBinding(this);
        this.footerStub.setContainingBinding(this);
        this.headerStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh flag, and every mask in executeBindings contains it, so
                // one invalidation re-reads all view-model properties and re-pushes every variable
                // and string.
                mDirtyFlags = 0x80L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves all variables untouched and returns false; a matching id casts the
        // value, so an object of the wrong type throws ClassCastException.
        if (4 == variableId) {
            setActivity((EducationInputDialogActivity) variable);
        }
        else if (529 == variableId) {
            setViewModel((EducationInputViewModel) variable);
        }
        else if (443 == variableId) {
            setAdapter((SearchUniversityAndMajorListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable EducationInputDialogActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Activity changes set only 0x2, which falls outside the view-model masks, so
            // executeBindings re-pushes the activity to inflated stubs without re-reading any
            // view-model property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable EducationInputViewModel ViewModel) {
        // Registering slot 0 before the assignment moves the property listener from any previous
        // view model to this one, or drops it for null, so later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }
    public void setAdapter(@Nullable SearchUniversityAndMajorListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Adapter changes set only 0x4, which is consumed by the 0x84 mask that feeds
            // footerStub and headerStub.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(443);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only registered slot; any other slot returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EducationInputViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EducationInputViewModel ViewModel, int fieldId) {
        // fieldId 0 sets the same flag as replacing the view model, so every view-model read
        // reruns; each other known id flags one property, and an unknown id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 204) {
            // For example, fieldId 204 sets 0x8; in executeBindings only the 0x89 mask matches it,
            // so only finalEducationVisibility is re-read and only bodyStub's visibility is
            // rebound.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 444) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 437) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 245) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the lock, so a setter running during this pass sets
        // fresh bits and requests another pass instead of having its change lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals default to false or null; when viewModel is null the reads are skipped and
        // these defaults are what gets bound.
        boolean viewModelSearchUniversityVisibility = false;
        boolean viewModelHighSchoolVisibility = false;
        com.caldetix.jasoseol.features.educationinput.EducationInputDialogActivity activity = this.activity;
        com.caldetix.jasoseol.features.educationinput.adapter.SearchUniversityAndMajorListAdapter adapter = this.adapter;
        com.caldetix.jasoseol.features.educationinput.EducationInputViewModel viewModel = this.viewModel;
        boolean viewModelFinalEducationVisibility = false;
        boolean viewModelSearchMajorVisibility = false;

        // 0xf9 is the union of flags 0x1, 0x8, 0x10, 0x20, 0x40 and 0x80, so view-model reads are
        // skipped entirely when only the activity or the adapter changed.
        if ((dirtyFlags & 0xf9L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inputHighSchoolVisibility
                        viewModelHighSchoolVisibility = viewModel.getInputHighSchoolVisibility();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchMajorVisibility
                        viewModelSearchMajorVisibility = viewModel.getSearchMajorVisibility();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.finalEducationVisibility
                        viewModelFinalEducationVisibility = viewModel.getFinalEducationVisibility();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchUniversityVisibility
                        viewModelSearchUniversityVisibility = viewModel.getSearchUniversityVisibility();
                    }
            }
        }
        // visibility is only bound on a stub that is not inflated yet
        if ((dirtyFlags & 0x89L) != 0 && !this.bodyStub.isInflated()) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.bodyStub.getViewStub(), viewModelFinalEducationVisibility);
        }
        // Whenever the view-model flag or the full-refresh flag is set, the view model is pushed
        // as variable 529 into each stub that is already inflated; an uninflated stub has no
        // binding to receive it.
        if ((dirtyFlags & 0x81L) != 0) {
            if (this.bodyStub.isInflated()) {
                this.bodyStub.getBinding().setVariable(529, viewModel);
            }
            if (this.emptyStub.isInflated()) {
                this.emptyStub.getBinding().setVariable(529, viewModel);
            }
            if (this.footerStub.isInflated()) {
                this.footerStub.getBinding().setVariable(529, viewModel);
            }
            if (this.headerStub.isInflated()) {
                this.headerStub.getBinding().setVariable(529, viewModel);
            }
        }
        // Each stub's visibility follows one view-model flag: bodyStub 0x8, emptyStub 0x40,
        // footerStub 0x20 and headerStub 0x10.
        if ((dirtyFlags & 0xc1L) != 0 && !this.emptyStub.isInflated()) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.emptyStub.getViewStub(), viewModelHighSchoolVisibility);
        }
        // Only the emptyStub, footerStub and headerStub layouts receive the activity; bodyStub gets just the
        // view model.
        if ((dirtyFlags & 0x82L) != 0) {
            if (this.emptyStub.isInflated()) {
                this.emptyStub.getBinding().setVariable(4, activity);
            }
            if (this.footerStub.isInflated()) {
                this.footerStub.getBinding().setVariable(4, activity);
            }
            if (this.headerStub.isInflated()) {
                this.headerStub.getBinding().setVariable(4, activity);
            }
        }
        if ((dirtyFlags & 0xa1L) != 0 && !this.footerStub.isInflated()) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.footerStub.getViewStub(), viewModelSearchMajorVisibility);
        }
        // These two strings are loaded from resources only on a full refresh, with footerStub and
        // headerStub each receiving a different one as variable 231.
        if ((dirtyFlags & 0x80L) != 0) {
            if (this.footerStub.isInflated()) {
                this.footerStub.getBinding().setVariable(231, getRoot().getContext().getText(2131886682));
            }
            if (this.headerStub.isInflated()) {
                this.headerStub.getBinding().setVariable(231, getRoot().getContext().getText(2131886686));
            }
        }
        // Only footerStub and headerStub receive the adapter.
        if ((dirtyFlags & 0x84L) != 0) {
            if (this.footerStub.isInflated()) {
                this.footerStub.getBinding().setVariable(283, adapter);
            }
            if (this.headerStub.isInflated()) {
                this.headerStub.getBinding().setVariable(283, adapter);
            }
        }
        if ((dirtyFlags & 0x91L) != 0 && !this.headerStub.isInflated()) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.headerStub.getViewStub(), viewModelSearchUniversityVisibility);
        }
        // Running each inflated child's bindings here applies the variables just set before this
        // pass returns, instead of waiting for the child's own scheduled rebind.
        if (this.bodyStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.bodyStub.getBinding());
        }
        if (this.emptyStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.emptyStub.getBinding());
        }
        if (this.footerStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.footerStub.getBinding());
        }
        if (this.headerStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.headerStub.getBinding());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): activity
        flag 2 (0x4L): adapter
        flag 3 (0x8L): viewModel.finalEducationVisibility
        flag 4 (0x10L): viewModel.searchUniversityVisibility
        flag 5 (0x20L): viewModel.searchMajorVisibility
        flag 6 (0x40L): viewModel.inputHighSchoolVisibility
        flag 7 (0x80L): null
    flag mapping end*/
}
