/*
 * Binds a Resume and a ResumeItemViewModel to a list row. The title comes from the resume, while
 * the end time, category and remaining time come from the view model. Two throttled click targets
 * call the view model with the current resume. Only the view model is observed (slot 0). The
 * resume is a plain field, so changes inside a Resume reach the views only when setResume is
 * called again. Each setter or observed property sets its own bit, and executeBindings reruns the
 * matching reads and writes. Bit 0x20 from invalidateAll is in every mask and selects every block.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;

/**
 * ClickHandler is served by two listeners, source ids 1 and 2.
 */
public class ResumeItemBinding extends ResumeListItemBinding implements callback.ClickListener.ClickHandler  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.title_container, 7);
        // title_container and action_divider map to slots 8 and 7's neighbours in the mapped
        // array: slots 7 and 8, which the constructor passes to the superclass although no
        // expression binds them.
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.action_divider, 8);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView mboundView6;

    public ResumeItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 mapped slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ResumeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observer slot, used only for the view model.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            );
        // executeBindings calls mBindingComponent.getClickBinding(), so this check fails at
        // construction when no such component is supplied, instead of at the first pass.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new callback.ClickListener(this, 1);
        // Source id 1 belongs to rootLayout and 2 to mboundView5; each id selects a branch in
        // _internalCallbackOnClick.
        mCallback4 = new callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x20 is enough because every mask in executeBindings
                // contains it.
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
        // Variable ids 251 and 529 are accepted; any other id returns false.
        if (251 == variableId) {
            setResume((com.caldetix.jasoseol.core.model.model.Resume) variable);
        }
        else if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.main.resumelist.ResumeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResume(@Nullable com.caldetix.jasoseol.core.model.model.Resume Resume) {
        // No observer registration for the resume. Only this setter sets 0x2, which drives the
        // title (mask 0x22), and the click handlers read mResume at tap time.
        this.mResume = Resume;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.caldetix.jasoseol.features.main.resumelist.ResumeItemViewModel ViewModel) {
        // Registering in slot 0 means the view model's own notifications reach onChangeViewModel.
        // Bit 0x1 reruns all three view-model reads.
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
                return onChangeViewModel((com.caldetix.jasoseol.features.main.resumelist.ResumeItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.main.resumelist.ResumeItemViewModel ViewModel, int fieldId) {
        // Property 185 sets 0x4 (end time, mask 0x25), 396 sets 0x8 (category, mask 0x29) and 67
        // sets 0x10 (remaining time, mask 0x31). Id 0 sets 0x1 and re-reads all three.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 185: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 396: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 67: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        com.caldetix.jasoseol.core.model.model.Resume resume = mResume;
        java.lang.String viewModelEndTime = null;
        java.lang.String resumeTitle = null;
        com.caldetix.jasoseol.features.main.resumelist.ResumeItemViewModel viewModel = mViewModel;
        boolean viewModelCategoryIsEmpty = false;
        java.lang.String viewModelCategory = null;
        boolean viewModelCategoryNotEmpty = false;
        java.lang.String viewModelRemainTime = null;

        // Only a new resume or an invalidation re-reads the title; a null resume sets the title to
        // null.
        if ((dirtyFlags & 0x22L) != 0) {

                if (resume != null) {
                    // read resume.title
                    resumeTitle = resume.getTitle();
                }
        }
        // 0x3d is every bit except the resume bit 0x2, so a setResume call alone skips all
        // view-model reads.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEndTime()
                        viewModelEndTime = viewModel.getEndTime();
                    }
            }
            // Example: a category of "" makes isEmpty true, so countText gets empty text and
            // false; a category of "A" gives true.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCategory()
                        viewModelCategory = viewModel.getCategory();
                    }

                    // A null category counts as not empty, so countText stays visible with null
                    // text.
                    if (viewModelCategory != null) {
                        // read viewModel.getCategory().isEmpty()
                        viewModelCategoryIsEmpty = viewModelCategory.isEmpty();
                    }
                    // read !viewModel.getCategory().isEmpty()
                    viewModelCategoryNotEmpty = !viewModelCategoryIsEmpty;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getRemainTime()
                        viewModelRemainTime = viewModel.getRemainTime();
                    }
            }
        }

        // Both throttled click bindings go through the component's ClickBinding and are applied
        // only on invalidateAll passes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView5, mCallback4, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.rootLayout, mCallback3, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelRemainTime);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelEndTime);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelCategory);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.countText, viewModelCategoryNotEmpty);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, resumeTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId picks the target: 1 for the row tap and 2 for the mboundView5 tap.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // resume
                com.caldetix.jasoseol.core.model.model.Resume resume = mResume;
                // viewModel
                com.caldetix.jasoseol.features.main.resumelist.ResumeItemViewModel viewModel = mViewModel;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // No view model means the row tap is ignored. The resume is passed as stored and
                // may be null.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onResumeClick(resume);
                }
                break;
            }
            case 2: {
                // resume
                com.caldetix.jasoseol.core.model.model.Resume resume = mResume;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.caldetix.jasoseol.features.main.resumelist.ResumeItemViewModel viewModel = mViewModel;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same null check as the row tap. This branch also passes the tapped view along
                // with the resume.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCategoryClick(callbackArg_0, resume);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
