/*
 * Abstract binding with no bindable variables that exposes a single AnchorTextView, passed in by
 * the subclass constructor and fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final AnchorTextView textView;

    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AnchorTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
