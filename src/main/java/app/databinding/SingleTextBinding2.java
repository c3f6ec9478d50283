/*
 * Holds one AnchorTextView and no bindable variables; the protected constructor stores it after
 * forwarding the ViewDataBinding arguments.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SingleTextBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textView;

    protected SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
