/*
 * Gives a list screen typed access to its app bar, coordinator, RecyclerView and FrameLayout. It
 * also declares bindable slots for the toolbar title, view model, item decoration, list adapter
 * and a RecyclerView.LayoutManager. A concrete binding subclass passes the found views to the
 * constructor and applies the bindable values to them in its own rebind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.morecontent.MoreContentListAdapter;
import com.caldetix.jasoseol.features.morecontent.MoreContentViewModel;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unchecked")
public abstract class MoreContentBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final RecyclerView recyclerView;
    public final FrameLayout container;

    @Bindable
    protected String toolbarTitle;
    @Bindable
    protected MoreContentViewModel viewModel;
    /**
     * These RecyclerView collaborators are bindable, so the subclass can set them as binding
     * variables instead of the screen configuring the list itself.
     */
    @Bindable
    protected RecyclerView.ItemDecoration itemDecoration;
    @Bindable
    protected MoreContentListAdapter adapter;
    /**
     * Typed as a RecyclerView.LayoutManager under the name scrollListener.
     */
    @Bindable
    protected RecyclerView.LayoutManager scrollListener;

    protected MoreContentBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppBarLayout appBar,
        CoordinatorLayout coordinator,
        RecyclerView recyclerView,
        FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.container = container;
    }

}
