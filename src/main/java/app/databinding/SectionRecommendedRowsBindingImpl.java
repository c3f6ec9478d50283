/*
 * Binds a FrameLayout holding a RecyclerView to an adapter and a bottom padding value. Neither
 * variable is observed, so the views refresh only when a setter is called again or invalidateAll
 * runs. Each setter sets its own dirty bit and requests a rebind, and executeBindings applies only
 * the matching view updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.adapter.SectionRecommendedEmploymentRowListAdapter;

public class SectionRecommendedRowsBindingImpl extends RecommendedEmploymentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;

    // one bit per binding that still has to be executed
    private long mDirtyFlags = -1L;

    public SectionRecommendedRowsBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }
    private SectionRecommendedRowsBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // No observer slots are reserved, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type for either id throws
        // ClassCastException at the cast.
        if (283 == variableId) {
            setAdapter((SectionRecommendedEmploymentRowListAdapter) variable);
        } else if (49 == variableId) {
            setBottomPadding((Integer) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(SectionRecommendedEmploymentRowListAdapter Adapter) {
        this.rowAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setBottomPadding(Integer BottomPadding) {
        // The padding is stored in the field named count, which executeBindings reads back as
        // bottomPadding.
        this.count = BottomPadding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectionRecommendedEmploymentRowListAdapter adapter = rowAdapter;
        Integer bottomPadding = count;

        // Mask 0x6 is the padding bit 0x2 plus the full-invalidate bit 0x4, so changing only the
        // adapter skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Integer into 0, so clearing the padding variable sets a
            // bottom padding of zero instead of throwing.
            ViewBindingAdapter.setPaddingBottom(this.recyclerView, ViewDataBinding.safeUnbox(bottomPadding));
        }
        // Mask 0x5 pairs the adapter bit 0x1 with 0x4, so the recycler is set up at construction
        // and after each adapter change, with null for the last two arguments.
        if ((dirtyFlags & 0x5L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerView, adapter, null, null);
        }
    }
}
