/*
 * Abstract ViewDataBinding whose only exposed view is an AnchorTextView in textView. It declares
 * no bindable variables, and its constructor just forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class AnchorTextBinding3 extends ViewDataBinding {
    @NonNull
    public final AnchorTextView textView;
    protected AnchorTextBinding3(@NonNull java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull AnchorTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
