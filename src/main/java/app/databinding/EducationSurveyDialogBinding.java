/*
 * Holds the views of a survey dialog along with bindable variables for the dialog and its view
 * model. The views are a submit button, two check boxes, two cards, a frame container, a text
 * input layout and three text views. The constructor stores each view argument in its matching
 * final field and passes the root view and local field count up to ViewDataBinding.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.features.survey.dialog.EducationSurveyDialog;
import com.caldetix.jasoseol.features.survey.dialog.EducationSurveyDialogViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

public abstract class EducationSurveyDialogBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final MaterialButton submitButton;
  /**
   * Two check boxes and two cards are kept as separate fields, and the constructor takes each pair
   * in first, second order.
   */
  @NonNull
  public final AppCompatCheckBox firstCheckBox;
  @NonNull
  public final AppCompatCheckBox secondCheckBox;
  @NonNull
  public final com.google.android.material.card.MaterialCardView firstCard;
  @NonNull
  public final com.google.android.material.card.MaterialCardView secondCard;
  @NonNull
  public final android.widget.FrameLayout container;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;
  @NonNull
  public final AnchorTextView titleText;
  @NonNull
  public final AnchorTextView descriptionText;

  @NonNull
  public final AnchorTextView footerText;

  // variables
  @Bindable
  protected EducationSurveyDialogViewModel mSurveyViewModel;
  /**
   * Like the view model field above, the dialog field is not final and stays null until it is
   * assigned.
   */
  @Bindable
  protected EducationSurveyDialog mSurveyDialog;

  /**
   * Arguments arrive as submit button, check boxes, cards, container, input layout, then the
   * title, description and footer texts. The constructor assigns them in this same order.
   */
  protected EducationSurveyDialogBinding(@Nullable Object bindingComponent, @NonNull android.view.View root_, int localFieldCount
      , com.google.android.material.button.MaterialButton submitButton
      , androidx.appcompat.widget.AppCompatCheckBox firstCheckBox
      , androidx.appcompat.widget.AppCompatCheckBox secondCheckBox
      , com.google.android.material.card.MaterialCardView firstCard
      , com.google.android.material.card.MaterialCardView secondCard
      , android.widget.FrameLayout container
      , com.google.android.material.textfield.TextInputLayout inputLayout
      , AnchorTextView titleText, AnchorTextView descriptionText, AnchorTextView footerText
      ) {
    super(bindingComponent, root_, localFieldCount);
    this.submitButton = submitButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.container = container;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }
}
