/*
 * Abstract data-binding base for a layout with one exposed view, a RecyclerView. It declares the
 * adapter and view-model variables that a concrete subclass binds, and its constructor hands the
 * binding component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.airesumecreate.jobstrength.AIDutyStrengthViewModel;
import com.caldetix.jasoseol.features.airesumecreate.jobstrength.adapter.AIDutyGroupStrengthsAdapter;

public abstract class AIDutyStrengthBinding extends ViewDataBinding {
    @Bindable
    protected AIDutyGroupStrengthsAdapter mAdapter;
    @Bindable
    protected AIDutyStrengthViewModel mViewModel;
    public final RecyclerView strengthsRecycler;
    protected AIDutyStrengthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView strengthsRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.strengthsRecycler = strengthsRecycler;
    }
}
