/*
 * Holds a FlowLayout for tags in a layout bound to a SearchEmptyViewModel; unlike the other
 * abstract bases here it also declares its view-model setter.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.searchchannel.fragment.SearchEmptyViewModel;
import com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout;

@SuppressLint("RestrictedApi")
public abstract class SearchEmptyBinding extends ViewDataBinding {

    // bindable variables
    @Bindable protected SearchEmptyViewModel viewModel;

    // constructor
    protected SearchEmptyBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FlowLayout tagsLayout
    ) {
        super(
                bindingComponent,
                root,
                localFieldCount
        );

        // constructor binding
        this.tagsLayout = tagsLayout;
    }

    // views
    public final FlowLayout tagsLayout;

    /**
     * Declared on the base type so code that holds only a SearchEmptyBinding, such as the
     * emptyBinding field of SearchChannelFragmentBinding, can set the model.
     */
    public abstract void setViewModel(SearchEmptyViewModel viewModel);

}
