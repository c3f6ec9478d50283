/*
 * Holds ready references to the views of a password-change screen and one bindable view model
 * slot, built on androidx ViewDataBinding. A concrete subclass supplies every view through the
 * protected constructor. The constructor hands the binding component, root view and local field
 * count to ViewDataBinding first, then stores each view in a public final field, so screen code
 * reaches buttons, sections, cards, toolbar and texts without lookups. The view model lives in a
 * protected @Bindable field and is set through the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.account.changepassword.ChangePasswordViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ChangePasswordBinding extends ViewDataBinding {
  public final MaterialButton saveButton;

  public final MaterialButton cancelButton;

  public final ConstraintLayout firstSection;

  public final ConstraintLayout secondSection;

  public final ConstraintLayout thirdSection;

  public final ConstraintLayout fourthSection;

  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final MaterialCardView thirdCard;

  public final Toolbar toolbar;

  public final AnchorTextView titleText;

  public final AnchorTextView subtitleText;

  public final AnchorTextView footerText;

  @Bindable
  protected ChangePasswordViewModel viewModel;

  protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, MaterialButton cancelButton, ConstraintLayout firstSection,
      ConstraintLayout secondSection, ConstraintLayout thirdSection,
      ConstraintLayout fourthSection, MaterialCardView firstCard, MaterialCardView secondCard,
      MaterialCardView thirdCard, Toolbar toolbar, AnchorTextView titleText,
      AnchorTextView subtitleText, AnchorTextView footerText) {
    // Java requires the super call first; the local field count tells ViewDataBinding how many
    // observable layout fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
