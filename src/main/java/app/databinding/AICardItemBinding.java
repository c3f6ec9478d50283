/*
 * Declares one bindable view model variable for a layout binding with no view references of its
 * own; subclasses pass the root view and observable slot count to the base class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AICardItemViewModel;

public abstract class AICardItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected AICardItemViewModel viewModel;

    // constructor
    protected AICardItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
