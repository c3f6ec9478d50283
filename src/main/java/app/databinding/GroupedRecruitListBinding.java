/*
 * Declares the binding base for a layout with a close button and a RecyclerView. A subclass passes
 * both views through the constructor, which stores them as public finals. The dialog view model
 * and the list adapter are supplied through the two bindable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListDialogViewModel;
import com.caldetix.jasoseol.features.main.recruit.listadapter.GroupedRecruitListAdapter;

/**
 * Base class for the generated data binding for a layout.
 */
public abstract class GroupedRecruitListBinding extends ViewDataBinding {
    public final AppCompatImageView closeButton;
    public final RecyclerView recyclerView;

    /**
     * Only stores the two views; it sets no listener or adapter on them.
     */
    protected GroupedRecruitListBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final AppCompatImageView closeButton,
        final RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    @Bindable
    protected GroupedRecruitListDialogViewModel mViewModel;
    @Bindable
    protected GroupedRecruitListAdapter mAdapter;
}
