/*
 * Abstract binding with no view references and two bindable Strings, firstText and secondText,
 * which a subclass reads when it binds its layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    @Bindable
    protected String firstText;
    @Bindable
    protected String secondText;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
