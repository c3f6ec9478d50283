/*
 * Abstract binding that only exposes two MaterialCardView references from its layout; a subclass
 * constructor passes them in and they stay fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardPairBinding extends ViewDataBinding {

    public final MaterialCardView leftCard;
    public final MaterialCardView rightCard;

    protected CardPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView leftCard, MaterialCardView rightCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftCard = leftCard;
        this.rightCard = rightCard;
    }
}
