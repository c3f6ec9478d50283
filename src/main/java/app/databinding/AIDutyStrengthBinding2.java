/*
 * Binds a scroll layout holding two text views and a RecyclerView to a duty-strength view model
 * and a strengths adapter. Setters and view-model change callbacks OR bits into mDirtyFlags and
 * request a rebind, and executeBindings later takes and clears the mask and touches only the views
 * whose bits are set. Bit 0x1 stands for a new view model, 0x2 for the adapter, 0x4 and 0x8 for
 * the two observed view-model fields, and 0x10 for a full invalidate.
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

import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.features.airesumecreate.jobstrength.AIDutyStrengthViewModel;
import com.caldetix.jasoseol.features.airesumecreate.jobstrength.adapter.AIDutyGroupStrengthsAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class AIDutyStrengthBinding2 extends AIDutyStrengthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Begins as -1, but the constructor's invalidateAll replaces it with 0x10. Because 0x10 is
     * part of every mask tested in executeBindings, the first pass sets both texts, clears the
     * item animator and attaches the adapter.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final AnchorTextView mboundView1;
    @NonNull
    private final AnchorTextView mboundView2;

    public AIDutyStrengthBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, indices 0 to 3, from the tagged views under root.
        // There are no included layouts and no views located only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AIDutyStrengthBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered at slot 0.
        // bindings[3] becomes the base class's strengthsRecycler.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Each mapped view's binding tag is cleared once it has been stored in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AnchorTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AnchorTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.strengthsRecycler.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even when no variable is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the adapter's variable id and 529 the view model's. Any other id returns false,
        // telling the caller this binding does not own that variable.
        if (6 == variableId) {
            setAdapter((com.caldetix.jasoseol.features.airesumecreate.jobstrength.adapter.AIDutyGroupStrengthsAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.airesumecreate.jobstrength.AIDutyStrengthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.caldetix.jasoseol.features.airesumecreate.jobstrength.adapter.AIDutyGroupStrengthsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // The adapter is not observed, so setting it only marks bit 0x2, which executeBindings
            // tests through mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.caldetix.jasoseol.features.airesumecreate.jobstrength.AIDutyStrengthViewModel ViewModel) {
        // Registers the change listener at local slot 0 and drops the one on the previous view
        // model, so later changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.caldetix.jasoseol.features.airesumecreate.jobstrength.AIDutyStrengthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.airesumecreate.jobstrength.AIDutyStrengthViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed (bit 0x1). Field 164 sets 0x4, which drives the
        // duty name through mask 0x15. Field 405 sets 0x8, which drives the required count through
        // mask 0x19. An unknown field returns false and no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 164: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 405: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AIDutyGroupStrengthsAdapter adapter = mAdapter;
        AIDutyStrengthViewModel viewModel = mViewModel;
        // 0x12 is the adapter bit 0x2 plus the full-invalidate bit 0x10.
        long adapterDirty = dirtyFlags & 0x12L;
        String viewModelRequiredCount;
        String viewModelDutyName;

        // 0x1d combines 0x1, 0x4, 0x8 and 0x10, the bits that can need either text. With none of
        // them set, both strings stay null and neither text view is touched.
        if ((dirtyFlags & 0x1dL) != 0L) {
            // Example: if only field 164 fired, the mask is 0x4. The required count is left null,
            // but mboundView2 is not written either, because the 0x19 test below fails. A null
            // view model gives null for both texts.
            viewModelRequiredCount = (dirtyFlags & 0x19L) != 0L && viewModel != null ? viewModel.getRequiredCount() : null;
            viewModelDutyName = (dirtyFlags & 0x15L) != 0L && viewModel != null ? viewModel.getDutyName() : null;
        } else {
            viewModelDutyName = null;
            viewModelRequiredCount = null;
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDutyName);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelRequiredCount);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // The item animator is cleared only on a full invalidate, not on every adapter change.
            RecyclerViewBindingAdapters.setItemAnimator(this.strengthsRecycler, null);
        }
        if (adapterDirty != 0L) {
            // The current adapter is passed even when it is null.
            RecyclerViewBindingAdapters.setupRecyclerView(this.strengthsRecycler, adapter, null, null);
        }
    }
}
