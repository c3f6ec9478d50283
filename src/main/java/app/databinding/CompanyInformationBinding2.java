/*
 * Declares the binding base for a layout with a single RecyclerView. It holds that view plus three
 * bindable variables: the view model flows, an item decoration stored under the name
 * LayoutManager, and a ConcatAdapter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.companyinformation.viewmodel.CompanyInformationFlows;

/**
 * Base class for the generated data binding for a layout.
 */
public abstract class CompanyInformationBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * Passes the observed-field count straight to ViewDataBinding and keeps the RecyclerView that
     * the subclass supplies.
     */
    protected CompanyInformationBinding2(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Bindable
    protected CompanyInformationFlows ViewModel;
    @Bindable
    protected RecyclerView.ItemDecoration LayoutManager;
    @Bindable
    protected ConcatAdapter Adapter;
}
