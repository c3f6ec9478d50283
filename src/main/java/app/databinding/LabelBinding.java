/*
 * Abstract base for a label layout. It holds one AnchorTextView passed in by a subclass
 * constructor, plus bindable label text and a click field that subclasses fill and bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class LabelBinding extends ViewDataBinding {

    @NonNull
    public final AnchorTextView textLabel;

    @Bindable
    protected String labelText;

    @Bindable
    protected V9.l_2<String, K9.v_2> onLabelClick;

    protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AnchorTextView textLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLabel = textLabel;
    }
}
