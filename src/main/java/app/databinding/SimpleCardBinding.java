/*
 * Abstract binding base for a simple card with a card view and a title text. Its inflate overloads
 * build it from the simple_card layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class SimpleCardBinding extends ViewDataBinding {
    public final MaterialCardView cardView;

    public final AnchorTextView titleText;

    protected SimpleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardView, AnchorTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
    }

    public static SimpleCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleCardBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned view is detached.
        // Following LayoutInflater's rules, the root element's layout parameters are not applied
        // until the view is added to a parent.
        return ViewDataBinding.<SimpleCardBinding>inflateInternal(inflater, R.layout.simple_card, null, false, component);
    }
}
