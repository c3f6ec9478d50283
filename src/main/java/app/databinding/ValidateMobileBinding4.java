/*
 * Holds a MaterialCardView and a divider view plus a bindable ValidateMobileViewModel variable.
 * The protected constructor forwards the ViewDataBinding arguments and stores both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ValidateMobileBinding4 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final View divider;
    @Bindable
    protected com.caldetix.jasoseol.features.validatemobile.ValidateMobileViewModel mValidateMobileViewModel;

    /**
     * The card comes before the divider; because a card is also a View, swapping them fails only
     * at the cast into the card parameter.
     */
    protected ValidateMobileBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.divider = divider;
    }
}
