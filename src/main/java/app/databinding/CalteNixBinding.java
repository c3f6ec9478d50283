/*
 * Binds a CalteNixContainerView root that holds an included header layout, a collapsing calendar,
 * an empty-state text and a RecyclerView fed by a BottomDayEmploymentListAdapter. Setters and
 * header change events set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings takes a snapshot of the bits, clears them and does only the work those bits call
 * for, then always runs the header's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are each forwarded to the header, so the nested binding stays in step with
 * this one.
 */
package app.databinding;

import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.features.main.recruit.caltenix.adapter.BottomDayEmploymentListAdapter;
import com.caldetix.jasoseol.features.main.recruit.caltenix.calendarview.CalendarView;
import com.caldetix.jasoseol.features.main.recruit.caltenix.calendarview.CollapsingCalendarView;
import com.caldetix.jasoseol.features.main.recruit.caltenix.calendarview.CalteNixContainerView;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class CalteNixBinding extends CalteNixBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the calendar_day_header layout. Its binding fills slot 3 and
        // is the header passed to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"calendar_day_header"}
            , new int[] {3}
            , new int[] {R.layout.calendar_day_header});
        // These three views carry no binding expressions and are found by id, at slots 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsingView, 4);
        sViewsWithIds.put(R.id.calendarView, 5);
        sViewsWithIds.put(R.id.emptyText, 6);
    }
    /**
     * Bits: 0x1 means the header changed, 0x2 the adapter was replaced, 0x4 a full invalidation.
     * The constructor's invalidateAll call leaves only 0x4 set before the first pass.
     */
    private long mDirtyFlags = -1L;

    public CalteNixBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CalteNixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange maps to the
        // header.
        super(bindingComponent, root, 1
            , (AnchorTextView) bindings[1]
            , (AnchorTextView) bindings[6]
            , (RecyclerView) bindings[2]
            , (CalendarView) bindings[5]
            , (LinearContainerBinding2) bindings[3]
            , (CollapsingCalendarView) bindings[4]
            , (CalteNixContainerView) bindings[0]
            );
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.header);
        this.calendarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setAdapter((BottomDayEmploymentListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(BottomDayEmploymentListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((LinearContainerBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the data-binding id for all properties. A full change on the header therefore
     * marks bit 0x1 and returns true, which asks for a rebind.
     */
    private boolean onChangeHeader(LinearContainerBinding2 header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        BottomDayEmploymentListAdapter adapter = this.adapter;

        // Runs only on a full invalidation, so the lift-on-scroll link between emptyText and
        // recyclerView is set after construction and not on each adapter change.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdapters2.setLiftOnScroll(this.emptyText, this.recyclerView);
        }
        // Mask 0x6 is the adapter bit 0x2 or the invalidation bit 0x4. For example, setAdapter
        // alone gives 0x2, which passes this test but not the one above.
        if ((dirtyFlags & 0x6L) != 0) {

            RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerView, adapter, null, null);
        }
        // Runs even when no bits were set here, because the header keeps its own dirty state.
        executeBindingsOn(header);
    }
}
