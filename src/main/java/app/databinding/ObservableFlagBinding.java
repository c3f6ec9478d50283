/*
 * Base for a layout with no exposed views whose one bindable value is an ObservableBoolean, which
 * notifies registered listeners when it changes, unlike a plain Boolean.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

@SuppressLint("RestrictedApi")
public abstract class ObservableFlagBinding extends ViewDataBinding {

    // bindable variables
    @Bindable protected ObservableBoolean visibleFlag;

    // constructor
    protected ObservableFlagBinding(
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
