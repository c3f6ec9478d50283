/*
 * Holds the card view and its text view for a layout whose one bindable value is a title string; a
 * concrete subclass supplies the bindings that apply it to the views.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

@SuppressLint("RestrictedApi")
public abstract class CardTextBinding extends ViewDataBinding {

    // bindable variables
    @Bindable protected String title;

    // constructor
    protected CardTextBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            MaterialCardView cardView,
            AnchorTextView contentText
    ) {
        // localFieldCount is the size of the observable-slot array ViewDataBinding allocates for
        // updateRegistration calls in a subclass.
        super(
                bindingComponent,
                root,
                localFieldCount
        );

        // constructor binding
        this.cardView = cardView;
        this.contentText = contentText;
    }

    // views
    public final MaterialCardView cardView;
    public final AnchorTextView contentText;

}
