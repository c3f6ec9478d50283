/*
 * Collects the views of a sign-up screen into final fields: six material cards, a next button,
 * three constraint layouts, a divider, four image views, a nested scroll view and three
 * AnchorTextViews. It also declares bindable slots for a SignUpViewModel and a
 * SignUpEmailViewModel. The constructor passes the binding component, root and local field count
 * to ViewDataBinding and then stores each of the nineteen views in order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.signup.SignUpViewModel;
import com.caldetix.jasoseol.features.signup.signupemail.SignUpEmailViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class SignUpBinding3 extends ViewDataBinding{

  @Bindable
  protected SignUpViewModel signUpViewModel;

  /**
   * Two view model slots live on one binding, so the layout can carry both the sign-up state and
   * the email sign-up state at the same time. Each slot is null until assigned.
   */
  @Bindable
  protected SignUpEmailViewModel signUpEmailViewModel;

  @NonNull
  public final MaterialCardView signUpCard;

  @NonNull
  public final MaterialCardView emailCard;

  @NonNull
  public final MaterialCardView phoneCard;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final MaterialCardView termsCard;

  @NonNull
  public final MaterialCardView privacyCard;

  @NonNull
  public final MaterialCardView marketingCard;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AnchorTextView titleText;

  @NonNull
  public final AnchorTextView subtitleText;

  @NonNull
  public final AnchorTextView descriptionText;

  /**
   * Arguments are matched by position only. Several parameters share a type, such as the six
   * MaterialCardView cards and the four image views, so swapping two of them still compiles but
   * wires the wrong view to each field.
   */
  protected SignUpBinding3(Object _bindingComponent, View _root,
                          int _localFieldCount, @NonNull MaterialCardView signUpCard,
                          @NonNull MaterialCardView emailCard, @NonNull MaterialCardView phoneCard,
                          @NonNull MaterialButton nextButton, @NonNull ConstraintLayout contentLayout,
                          @NonNull ConstraintLayout formLayout, @NonNull ConstraintLayout footerLayout,
                          @NonNull MaterialCardView termsCard, @NonNull MaterialCardView privacyCard,
                          @NonNull MaterialCardView marketingCard, @NonNull View divider,
                          @NonNull AppCompatImageView logoImage, @NonNull AppCompatImageView backImage,
                          @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView helpImage,
                          @NonNull NestedScrollView scrollView, @NonNull AnchorTextView titleText,
                          @NonNull AnchorTextView subtitleText, @NonNull AnchorTextView descriptionText) {
    // Java requires this call before any field is touched. ViewDataBinding receives the root and
    // field count, and this class keeps none of those three arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.signUpCard = signUpCard;
    this.emailCard = emailCard;
    this.phoneCard = phoneCard;
    this.nextButton = nextButton;
    this.contentLayout = contentLayout;
    this.formLayout = formLayout;
    this.footerLayout = footerLayout;
    this.termsCard = termsCard;
    this.privacyCard = privacyCard;
    this.marketingCard = marketingCard;
    this.divider = divider;
    this.logoImage = logoImage;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.helpImage = helpImage;
    // The scroll view is stored like any other view, so code can scroll it without a lookup.
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
  }
}
