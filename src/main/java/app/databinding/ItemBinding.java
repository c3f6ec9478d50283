/*
 * Abstract binding base holding only a bindable FinalReviewItem for a subclass to bind, with no
 * view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cards.FinalReviewItem;

public abstract class ItemBinding extends ViewDataBinding {
    @Bindable
    protected FinalReviewItem mItem;

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
