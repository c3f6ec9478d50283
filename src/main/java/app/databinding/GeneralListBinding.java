/*
 * Base binding for a layout with one RecyclerView and a bindable GeneralListAdapter field. A
 * subclass supplies the located view through the constructor and applies the adapter to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.adapter.GeneralListAdapter;

public abstract class GeneralListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected GeneralListAdapter adapter;

    protected GeneralListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
