/*
 * Abstract binding for a layout built around one RecyclerView, paired with a
 * ResultPreviousChannelViewModel that the concrete binding assigns; the constructor stores the
 * list in a public field so callers can reach it directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.resultpreviouschannel.ResultPreviousChannelViewModel;

public abstract class ResultPreviousChannelBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected ResultPreviousChannelViewModel viewModel;

    protected ResultPreviousChannelBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
