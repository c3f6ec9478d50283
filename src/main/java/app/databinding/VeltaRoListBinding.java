/*
 * Declares the base binding for a list screen. It exposes a container, a RecyclerView and a
 * Toolbar as public final views, and holds an adapter and a view model as bindable fields for a
 * subclass to set and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.airesumelist.VeltaRoListViewModel;
import com.caldetix.jasoseol.features.airesumelist.adapter.VeltaRoListAdapter;

public abstract class VeltaRoListBinding extends ViewDataBinding {
    /**
     * The three views are fixed at construction; localFieldCount tells ViewDataBinding how many
     * observable fields the subclass will register.
     */
    protected VeltaRoListBinding(Object _bindingComponent, View _root, int localFieldCount, FrameLayout container, RecyclerView resumeList, Toolbar toolbar) {
        super(_bindingComponent, _root, localFieldCount);
        this.container = container;
        this.resumeList = resumeList;
        this.toolbar = toolbar;
    }
    @Bindable
    protected VeltaRoListAdapter adapter;
    @Bindable
    protected VeltaRoListViewModel viewModel;

    public final FrameLayout container;
    public final RecyclerView resumeList;
    public final Toolbar toolbar;
}
