/*
 * Abstract binding for a layout with a toolbar, a back image, a card, a divider, a text input and
 * confirm and cancel buttons. It holds final references to each of these, plus two bindable
 * variables: a DeleteAccountViewModel and a DeleteAccountActivity. Subclass constructors supply
 * the views, and the variables stay protected so a subclass can read them when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.account.deleteaccount.DeleteAccountActivity;
import com.caldetix.jasoseol.features.account.deleteaccount.DeleteAccountViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class DeleteAccountBinding extends ViewDataBinding {

    public final AppCompatImageView backImage;
    public final ConstraintLayout constraintRoot;
    public final AnchorTextView confirmButton;
    public final AnchorTextView cancelButton;
    public final MaterialCardView cardView;
    public final AnchorTextView descriptionText;
    public final View divider;
    public final EditText editText;
    public final Toolbar toolbar;

    @Bindable
    protected DeleteAccountViewModel viewModel;
    @Bindable
    protected DeleteAccountActivity activity;

    /**
     * The parameters come in a different order from the field list, so a subclass must pass the
     * views by position exactly as declared here. Swapping two AnchorTextView arguments would
     * still compile but bind the wrong buttons.
     */
    protected DeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintRoot, MaterialCardView cardView
        , View divider, EditText editText, AppCompatImageView backImage
        , Toolbar toolbar, AnchorTextView descriptionText, AnchorTextView confirmButton
        , AnchorTextView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraintRoot;
        this.cardView = cardView;
        this.divider = divider;
        this.editText = editText;
        this.backImage = backImage;
        this.toolbar = toolbar;
        this.descriptionText = descriptionText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
}
