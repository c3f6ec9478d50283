/*
 * setVariable stores each value, sets its dirty bit, notifies listeners of the property and
 * requests a rebind. onFieldChange marks the view model or header dirty when the observed view
 * model reports a change. executeBindings reads and clears the flags under the lock, then rewrites
 * only the header or the lists whose own bit, or the 0x80 all-bit, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.BR;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.VeltaRoHistoryViewModel;
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIBachelorsAdapter;
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AICertificateExamsAdapter;
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIExperiencesAdapter;
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIGraduateSchoolsAdapter;
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AILanguageExamsAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * Binds the header from the observed view model and hands each adapter to its list. Slots: 0 the
 * scrolling root, 1 the header, 2..6 the bachelors, graduate schools, language exams, certificate
 * exams and experiences. Dirty bits: 0x1 view model, 0x2 header, 0x4..0x40 the adapters, 0x80 all.
 */
public class VeltaRoHistoryBindingImpl extends VeltaRoHistoryBinding {

    /**
     * With no included layouts and no id map, mapBindings finds all seven views through their
     * binding tags. The constructor clears those tags after mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x80.
     */
    private long mDirtyFlags = -1L;

    public VeltaRoHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the slot count: the root, the header and five lists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VeltaRoHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, the view model at index 0.
        super(bindingComponent, root, 1, (AnchorTextView) bindings[1], (RecyclerView) bindings[2],
                (RecyclerView) bindings[3], (RecyclerView) bindings[4], (RecyclerView) bindings[5],
                (RecyclerView) bindings[6]);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.headerText.setTag(null);
        this.bachelorsList.setTag(null);
        this.graduateSchoolsList.setTag(null);
        this.languageExamsList.setTag(null);
        this.certificateExamsList.setTag(null);
        this.experiencesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x80, so a single pass refreshes the header
            // and all five lists.
            mDirtyFlags = 0x80L;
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
        if (BR.viewModel == variableId) {
            // Moves observation from the previous view model to the new one, so later header
            // changes arrive through onFieldChange.
            updateRegistration(0, (VeltaRoHistoryViewModel) variable);
            mViewModel = (VeltaRoHistoryViewModel) variable;
            dirty(0x1L, variableId);
        } else if (BR.aiBachelorsAdapter == variableId) {
            mAiBachelorsAdapter = (AIBachelorsAdapter) variable;
            dirty(0x4L, variableId);
        } else if (BR.aiGraduateSchoolsAdapter == variableId) {
            mAiGraduateSchoolsAdapter = (AIGraduateSchoolsAdapter) variable;
            dirty(0x8L, variableId);
        } else if (BR.aiLanguageExamsAdapter == variableId) {
            mAiLanguageExamsAdapter = (AILanguageExamsAdapter) variable;
            dirty(0x10L, variableId);
        } else if (BR.aiCertificateExamsAdapter == variableId) {
            mAiCertificateExamsAdapter = (AICertificateExamsAdapter) variable;
            dirty(0x20L, variableId);
        } else if (BR.aiExperiencesAdapter == variableId) {
            mAiExperiencesAdapter = (AIExperiencesAdapter) variable;
            dirty(0x40L, variableId);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets the flag before requesting the rebind, so the scheduled pass sees the new bit.
     */
    private void dirty(long flag, int variableId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the view model is observed, so any other local field is ignored.
        if (localFieldId != 0) return false;
        // fieldId 0 means the whole object changed and sets 0x1. BR.header sets 0x2. Any other
        // property returns false and does not rebind. For example, a header change sets 0x2, which
        // the 0x83 mask catches.
        if (fieldId == 0 || fieldId == BR.header) {
            synchronized (this) {
                mDirtyFlags |= fieldId == 0 ? 0x1L : 0x2L;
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
            mDirtyFlags = 0L;
        }
        // 0x83 covers a new view model, a header change and the all-bit. A null view model clears
        // the text to null.
        if ((dirtyFlags & 0x83L) != 0L) {
            TextViewBindingAdapter.setText(headerText, mViewModel != null ? mViewModel.getHeader() : null);
        }
        // Each mask pairs one adapter bit with 0x80. For example, setting only the bachelors
        // adapter leaves flags at 0x4, so only this list is set up again.
        if ((dirtyFlags & 0x84L) != 0L) {
            // The adapter is passed as stored, with null for both trailing arguments.
            RecyclerViewBindingAdapters.setupRecyclerView(bachelorsList, mAiBachelorsAdapter, null, null);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            RecyclerViewBindingAdapters.setupRecyclerView(graduateSchoolsList, mAiGraduateSchoolsAdapter, null, null);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            RecyclerViewBindingAdapters.setupRecyclerView(languageExamsList, mAiLanguageExamsAdapter, null, null);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            RecyclerViewBindingAdapters.setupRecyclerView(certificateExamsList, mAiCertificateExamsAdapter, null, null);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // 0xc0 is 0x80 plus 0x40, the experiences adapter bit.
            RecyclerViewBindingAdapters.setupRecyclerView(experiencesList, mAiExperiencesAdapter, null, null);
        }
    }
}
