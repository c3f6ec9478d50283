/*
 * Holds the two AnchorTextView references of a two-text layout for a concrete binding subclass,
 * which passes them to this constructor along with the root view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

@SuppressWarnings("unchecked")
public abstract class DualTextBinding extends ViewDataBinding {

    public final AnchorTextView firstText;
    public final AnchorTextView secondText;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
     * will register.
     */
    protected DualTextBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AnchorTextView firstText,
        AnchorTextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
