/*
 * Base for a layout binding with no views or variables of its own; it only passes the binding
 * component, the root view and the observable-slot count on to ViewDataBinding.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressLint("RestrictedApi")
public abstract class BaseLayoutBinding extends ViewDataBinding {

    // constructor
    protected BaseLayoutBinding(
            Object bindingComponent,
            View root,
            int localFieldCount
    ){
        super(
                bindingComponent,
                root,
                localFieldCount
        );
    }

}
