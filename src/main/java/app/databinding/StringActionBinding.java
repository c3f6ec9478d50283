/*
 * Has no views, only three @Bindable values: a String label, a V9.l_2<String, K9.v_2> listener,
 * and an enabled flag that starts false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StringActionBinding extends ViewDataBinding {
    @Bindable
    protected String mLabel;

    @Bindable
    protected V9.l_2<String, K9.v_2> mListener;

    @Bindable
    protected boolean mEnabled;

    protected StringActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
