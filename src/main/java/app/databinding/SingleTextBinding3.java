/*
 * Holds one AnchorTextView and a @Bindable mAction of type V9.a_2<K9.v_2> that has no setter here.
 * The constructor stores the text view after forwarding the base arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class SingleTextBinding3 extends ViewDataBinding {
    @Bindable
    protected V9.a_2<K9.v_2> mAction;

    public final AnchorTextView textView;

    protected SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                AnchorTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
