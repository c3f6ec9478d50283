/*
 * Binds a screen shell made of a toolbar, a title text view, a progress bar and a divider, all
 * driven by an observable view model. setViewModel registers the model at slot 0 and marks 0x1,
 * and property changes come back through onFieldChange, which sets one flag each for title,
 * progress and divider. executeBindings snapshots and clears the flags, re-reads only the
 * properties whose own flag or the view-model flag is set, and applies them. The toolbar's home
 * indicator is set only on a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.signup.SignUpViewModel;

public class SignUpBinding2 extends SignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only one view id is mapped, to slot 5; the other slots up to 4 are filled by mapBindings
        // without an id entry, and six slots are requested to cover indices 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362067, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mboundView2;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public SignUpBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SignUpBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.dividerView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh flag and is contained in every mask in executeBindings,
                // so the constructor's invalidateAll triggers an initial pass that binds all
                // values and sets the toolbar indicator.
                mDirtyFlags = 0x10L;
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
        // Only id 529 is accepted; any other id returns false so the caller can tell the variable
        // does not belong to this layout.
        if (529 == variableId) {
            setViewModel((SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SignUpViewModel ViewModel) {
        // Registration precedes the assignment so the listener moves to the new model before the
        // flag is raised; a null model leaves every read at its default.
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
                return onChangeViewModel((SignUpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SignUpViewModel ViewModel, int fieldId) {
        // fieldId 0 re-marks the whole view model; 490 maps to the title flag 0x2, 366 to progress
        // 0x4 and 367 to the divider 0x8, and unknown ids return false so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 490) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 366) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 367) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        int viewModelProgress = 0;
        java.lang.String viewModelTitle = null;
        boolean viewModelProgressNotZero = false;
        com.caldetix.jasoseol.features.signup.SignUpViewModel viewModel = mViewModel;
        boolean viewModelProgressBarDivider = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // progressNotZero is derived whenever progress is re-read, even with a null model,
            // where progress 0 gives false and hides the bar.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }


                    // read (viewModel.progress) != (0)
                    viewModelProgressNotZero = (viewModelProgress) != (0);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressBarDivider
                        viewModelProgressBarDivider = viewModel.getProgressBarDivider();
                    }
            }
            // Example: fieldId 490 sets 0x2; 0x2 & 0x13 is nonzero but 0x2 & 0x15 and 0x2 & 0x19
            // are zero, so only the title is read and only the title text view is updated.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.dividerView, viewModelProgressBarDivider);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
        // Progress value and bar visibility share mask 0x15, so a progress change from 0 to 40
        // sets the value and shows the bar in the same pass.
        if ((dirtyFlags & 0x15L) != 0) {

            this.progressBar.setProgress(viewModelProgress);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.progressBar, viewModelProgressNotZero);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // No variable or property flag feeds this drawable, so it is applied only on a full
            // refresh.
            com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters.setHomeIndicator(this.toolbar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), 2131231064));
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.progress
        flag 3 (0x8L): viewModel.progressBarDivider
        flag 4 (0x10L): null
    flag mapping end*/
}
