/*
 * Binds a layout whose single view is a RecyclerView, handing it the adapter and the LayoutManager
 * value set on this binding. Each setter records a dirty bit and requests a rebind, and
 * executeBindings then passes both current values to setupRecyclerView in one call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.features.companyinformation.viewmodel.CompanyInformationFlows;

public class ConcatRecyclerBinding extends CompanyInformationBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits under synchronized(this): 0x1 LayoutManager set, 0x2 Adapter set, 0x8 full
     * invalidation; -1 until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;


    public ConcatRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,sIncludes, sViewsWithIds));
    }
    private ConcatRecyclerBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // 0 observed slots: none of the variables is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 138, 6 and 529 select the three variables; other ids return false.
        if (138 == variableId) {
            setLayoutManager((RecyclerView.ItemDecoration) variable);
        }
        else if (6 == variableId) {
            setAdapter((ConcatAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((CompanyInformationFlows) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLayoutManager(RecyclerView.ItemDecoration LayoutManager) {
        this.LayoutManager = LayoutManager;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    public void setAdapter(ConcatAdapter Adapter) {
        this.Adapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, and executeBindings
     * does not read it.
     */
    public void setViewModel(CompanyInformationFlows ViewModel) {
        this.ViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.ItemDecoration LayoutManager = this.LayoutManager;
        ConcatAdapter Adapter = this.Adapter;

        // 0xb is 0x1, 0x2 and 0x8, so setting either value or a full invalidation redoes the whole
        // setup with both current values, including null for one never set.
        if ((dirtyFlags & 0xbL) != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerView, Adapter, null, LayoutManager);
        }
    }
}
