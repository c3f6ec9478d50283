/*
 * Abstract binding base for a screen with two recycler views, one for groups and one for
 * employments, plus a divider and empty, count, title and action texts. Its bindable variables
 * carry the view model, the fragment and a separate adapter for each list, each with its own
 * adapter type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist.ClosedCompanyGroupListFragment;
import com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist.ClosedCompanyGroupListViewModel;
import com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist.adapter.ClosedCompanyGroupListAdapter;
import com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit.adapter.SearchEmploymentsListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class ClosedCompanyGroupListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView groupRecyclerView;
    @NonNull
    public final RecyclerView employmentsRecyclerView;
    @NonNull
    public final AnchorTextView emptyText;
    @NonNull
    public final AnchorTextView countText;
    @NonNull
    public final AnchorTextView titleText;
    @NonNull
    public final AnchorTextView actionText;

    // variables
    @Bindable
    protected ClosedCompanyGroupListViewModel viewModel;
    @Bindable
    protected ClosedCompanyGroupListFragment fragment;
    @Bindable
    protected ClosedCompanyGroupListAdapter groupAdapter;
    @Bindable
    protected SearchEmploymentsListAdapter employmentsAdapter;

    // constructor
    protected ClosedCompanyGroupListBinding(Object bindingComponent, View root, int localFieldCount, View divider, RecyclerView groupRecyclerView, RecyclerView employmentsRecyclerView, AnchorTextView emptyText, AnchorTextView countText, AnchorTextView titleText, AnchorTextView actionText) {
        // The seven views are fixed at construction and stay final. Parameters of the same type,
        // the two RecyclerViews and then the four AnchorTextViews, are matched only by position,
        // so a subclass passing them out of order still compiles but binds the wrong views.
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.groupRecyclerView = groupRecyclerView;
        this.employmentsRecyclerView = employmentsRecyclerView;
        this.emptyText = emptyText;
        this.countText = countText;
        this.titleText = titleText;
        this.actionText = actionText;
    }
}
