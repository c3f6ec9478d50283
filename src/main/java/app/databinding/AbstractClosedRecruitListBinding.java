/*
 * Base binding for the closed-recruit list screen. It keeps final references to the content view,
 * the recycler view and the toolbar. It also declares the list adapter and view model as bindable
 * variables, which a concrete subclass sets and applies to those views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.garmeren.ClosedRecruitListViewModel;
import com.caldetix.jasoseol.features.garmeren.listadapter.ClosedRecruitListAdapter;

public abstract class AbstractClosedRecruitListBinding extends ViewDataBinding {

    @NonNull
    public final View contentView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected ClosedRecruitListAdapter adapter;
    @Bindable
    protected ClosedRecruitListViewModel viewModel;

    /**
     * The views arrive already located by the subclass and are matched by position, so the order
     * of the trailing arguments must stay in step with the subclass call. _localFieldCount tells
     * the base class how many observable slots the subclass registers.
     */
    protected AbstractClosedRecruitListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View contentView, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
