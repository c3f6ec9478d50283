/*
 * Binds one resume search result. The view model supplies two text lines and the visibility of
 * one, the Resume supplies the title shown in dateText, and a throttled click on the container
 * reports the current resume to the view model. Only the view model is observed; the Resume is
 * stored without registration, so only another setResume call refreshes the title. Flag bits: 0x1
 * is a new view model, 0x2 a new resume, 0x4 and 0x8 two view-model fields, and 0x10 a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.model.model.Resume;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.searchresume.ResumeItemViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class SearchResumeItemBindingImpl extends ResumeItemBinding2 implements ClickListener.ClickHandler
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public SearchResumeItemBindingImpl(final DataBindingComponent bindingComponent, final View root)
    {
        // Six slots: five tagged views plus slot 5, which sViewsWithIds fills by looking up
        // R.id.animation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchResumeItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings)
    {
        // Slot 5 is the first view passed to the base class, followed by slots 1, 3, 4 and 2; slot
        // 0, the root FrameLayout, is kept privately below.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[1], (AnchorTextView) bindings[3], (AnchorTextView) bindings[4], (AnchorTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.ensureBindingComponentIsNotNull(ClickBinding.class);
        (this.mboundView0 = (FrameLayout)bindings[0]).setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.careerText.setTag(null);
        this.dateText.setTag(null);
        this.setRootTag(root);
        // A single listener with id 1; _internalCallbackOnClick ignores the id since there is only
        // one clickable view.
        this.mCallback1 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)
    {
        if (251 == variableId)
        {
            this.setResume((Resume) variable);
        } else
        {
            if (529 != variableId)
            {
                return false;
            }
            this.setViewModel((ResumeItemViewModel) variable);
        }
        return true;
    }

    public void setResume(final Resume resume)
    {
        // Unlike setViewModel, this makes no updateRegistration call, so edits inside the Resume
        // trigger no rebind; bit 0x2 is the only way the title refreshes.
        this.mResume = resume;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(251);
        super.requestRebind();
    }

    public void setViewModel(final ResumeItemViewModel viewModel)
    {
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        // Only slot 0 is registered, so any other localFieldId is reported as unchanged.
        return localFieldId == 0 && this.onChangeViewModel((ResumeItemViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(final ResumeItemViewModel resumeItemViewModel, final int fieldId)
    {
        // Field id 0 redoes both view-model texts. 185 (0x4) redoes only nameText, and 396 (0x8)
        // only careerText and its visibility.
        if (fieldId == 0)
        {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 185)
        {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 396)
        {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Both fields are read at click time, so the latest setResume is reported. A null view
        // model drops the click, while a null resume is passed on as is.
        final Resume resume = this.mResume;
        final ResumeItemViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onResumeClicked(resume);
        }
    }

    @Override
    protected void executeBindings()
    {
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Resume resume = this.mResume;
        final ResumeItemViewModel viewModel = this.mViewModel;
        String name = null;
        String career = null;
        boolean careerVisible = false;
        // 0x1D covers the view-model masks 0x15 and 0x19, so a resume-only change (0x2) skips this
        // block.
        if ((0x1DL & mDirtyFlags) != 0x0L) {
            String viewModelName;
            if ((mDirtyFlags & 0x15L) != 0x0L) {
                if (viewModel != null) {
                    viewModelName = viewModel.getEndTime();
                } else {
                    viewModelName = null;
                }
            } else {
                viewModelName = null;
            }
            boolean showCareer = false;
            // careerText is hidden only for an empty string. "" hides it, while any other text or
            // null keeps it visible, because null leaves careerEmpty false.
            if ((mDirtyFlags & 0x19L) != 0x0L) {
                if (viewModel != null) {
                    career = viewModel.getRemainTime();
                }
                boolean careerEmpty = false;
                if (career != null) {
                    careerEmpty = career.isEmpty();
                }
                showCareer = !careerEmpty;
            }
            name = viewModelName;
            careerVisible = showCareer;
        }
        String title = null;
        // The title is read only when the resume or a full invalidation is dirty; a null resume
        // leaves it null.
        if ((0x12L & mDirtyFlags) != 0x0L) {
            if (resume != null) {
                title = resume.getTitle();
            }
        }
        // Attached only on a full invalidation (0x10); the listener reads its data at click time,
        // so it never needs reattaching.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.container, this.mCallback1, null);
        }
        if ((mDirtyFlags & 0x15L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            TextViewBindingAdapter.setText(this.careerText, career);
            ViewBindingAdapters2.bindVisibility(this.careerText, careerVisible);
        }
        if ((mDirtyFlags & 0x12L) != 0x0L) {
            TextViewBindingAdapter.setText(this.dateText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0x0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask that executeBindings checks (0x15, 0x19, 0x12, 0x10), so
            // a full invalidation redoes every view.
            this.mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    static {
        // sViewsWithIds maps R.id.animation to slot 5, so mapBindings finds that view by id rather
        // than by a binding tag.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.animation, 5);
    }
}
