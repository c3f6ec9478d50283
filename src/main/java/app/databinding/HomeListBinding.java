/*
 * Keeps a RecyclerView and a title text view for a list section, plus a bindable variable of type
 * DatalabViewModel. The protected constructor forwards the ViewDataBinding arguments and stores
 * both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText;
    /**
     * The variable is named for a home list item but is typed as DatalabViewModel, so only that
     * type can be bound here.
     */
    @Bindable
    protected com.caldetix.jasoseol.features.main.home.adapter.viewmodel.DatalabViewModel mHomeListItemViewModel;

    protected HomeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText
    ) {
        // The recycler view is stored before the title, matching the constructor's parameter
        // order.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
