package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Has no bindable variables and exposes only the single text view.
 */
public abstract class AnchorTextItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textView;

    protected AnchorTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
