/*
 * Holds a sign-up terms layout: a next button, four ConstraintLayout containers, a card, a check
 * icon and four AnchorTextViews. It also has two bindable variables, a SignUpViewModel and a
 * TermsAgreementViewModel. The protected constructor passes the binding plumbing to
 * ViewDataBinding and stores the eleven views, so a concrete subclass decides which view goes to
 * which field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class SignUpTermsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton nextButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout termsAllContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout termsRequiredContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout termsOptionalContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout termsLinkContainer;
    @NonNull
    public final com.google.android.material.card.MaterialCardView termsCard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView checkIcon;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView subtitleText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView descriptionText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView linkText;
    /**
     * Unlike the other binding fields, the two view-model variables here have no "m" prefix. A
     * subclass must refer to them by these exact names.
     */
    @Bindable
    protected com.caldetix.jasoseol.features.signup.SignUpViewModel signUpViewModel;
    /**
     * Both view models can be bound at once, so layout expressions may read from the sign-up flow
     * and the terms-agreement state together.
     */
    @Bindable
    protected com.caldetix.jasoseol.features.signup.termsagreement.TermsAgreementViewModel termsAgreementViewModel;

    /**
     * The four ConstraintLayout parameters and the four AnchorTextView parameters each share a
     * type, so a misordered call compiles and quietly swaps containers or texts. The order is
     * fixed: all, required, optional, link; then title, subtitle, description, link text.
     */
    protected SignUpTermsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton nextButton
        , androidx.constraintlayout.widget.ConstraintLayout termsAllContainer
        , androidx.constraintlayout.widget.ConstraintLayout termsRequiredContainer
        , androidx.constraintlayout.widget.ConstraintLayout termsOptionalContainer
        , androidx.constraintlayout.widget.ConstraintLayout termsLinkContainer
        , com.google.android.material.card.MaterialCardView termsCard
        , androidx.appcompat.widget.AppCompatImageView checkIcon
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView subtitleText
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView descriptionText
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView linkText
    ) {
        // The superclass receives the binding component, root and observable-field count before
        // any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.termsAllContainer = termsAllContainer;
        this.termsRequiredContainer = termsRequiredContainer;
        this.termsOptionalContainer = termsOptionalContainer;
        this.termsLinkContainer = termsLinkContainer;
        this.termsCard = termsCard;
        this.checkIcon = checkIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.linkText = linkText;
    }
}
