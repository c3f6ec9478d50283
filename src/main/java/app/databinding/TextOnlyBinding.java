/*
 * Holds one text view for a layout whose only bindable value is a title string; a concrete
 * subclass supplies the bindings that place that title into the view.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

@SuppressLint("RestrictedApi")
public abstract class TextOnlyBinding extends ViewDataBinding {

    // bindable variables
    @Bindable protected String title;

    // constructor
    protected TextOnlyBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AnchorTextView textView
    ) {
        // Java requires the super call first, so the view field is assigned afterwards.
        super(
                bindingComponent,
                root,
                localFieldCount
        );

        // constructor binding
        this.textView = textView;
    }

    // views
    public final AnchorTextView textView;

}
