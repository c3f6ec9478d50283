/*
 * Abstract binding base for an agreement card with agree and disagree buttons, a title and a
 * description. It also holds a bindable TellaNixViewModel that a subclass binds to those views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.tellanix.TellaNixViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class TellaNixBinding extends ViewDataBinding {
    public final MaterialButton agreeButton;

    public final MaterialButton disagreeButton;

    public final MaterialCardView agreementCard;

    public final AnchorTextView titleText;

    public final AnchorTextView descriptionText;

    @Bindable
    protected TellaNixViewModel viewModel;

    /**
     * The binding component, root and slot count go to ViewDataBinding first; the five views are
     * then stored exactly as passed, with no null checks.
     */
    protected TellaNixBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton agreeButton, MaterialButton disagreeButton,
            MaterialCardView agreementCard, AnchorTextView titleText,
            AnchorTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
        this.agreementCard = agreementCard;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
