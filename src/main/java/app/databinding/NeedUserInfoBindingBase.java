/*
 * Abstract base that only holds references: fifteen views of the applicant-info second step,
 * passed in by a subclass and stored once, and two bindable view-model slots that a subclass
 * fills. It has no setters and no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepTwoViewModel;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the applicant-info flow's second step (school, grade and grade limit), written from
 * its implementation NeedUserInfoStepTwoBinding: the views it hands over, in that order, and the
 * two view models it binds.
 */
public abstract class NeedUserInfoBindingBase extends ViewDataBinding {
  public final MaterialButton nextButton;
  public final MaterialCardView gradeCard;
  public final MaterialCardView gradeLimitCard;
  public final MaterialCardView gradeLimitFrame;
  public final MaterialCardView gradeFrame;
  public final EditText gradeEditText;
  public final AppCompatImageView jumpIcon;
  public final AppCompatImageView educationIcon;
  public final AppCompatImageView clearGradeButton;
  public final AnchorTextView gradePickerText;
  public final AnchorTextView mboundView8;
  public final AnchorTextView schoolNameView;
  public final AnchorTextView schoolSelectionText;
  public final AnchorTextView mboundView7;
  public final AnchorTextView stepDescriptionText;

  /**
   * Protected so a subclass writes it directly; null until a subclass sets it.
   */
  @Bindable
  protected NeedUserInfoViewModel mUserInfoViewModel;

  @Bindable
  protected NeedUserInfoStepTwoViewModel mStepTwoViewModel;

  /**
   * Parameters are positional and several share a type (four card views, three image views, six
   * text views), so swapping two of the same type still compiles but binds the wrong view. Each is
   * stored in the field of the same name.
   */
  protected NeedUserInfoBindingBase(Object bindingComponent, View root, int localFieldCount,
      MaterialButton nextButton, MaterialCardView gradeCard, MaterialCardView gradeLimitCard,
      MaterialCardView gradeLimitFrame, MaterialCardView gradeFrame, EditText gradeEditText,
      AppCompatImageView jumpIcon, AppCompatImageView educationIcon, AppCompatImageView clearGradeButton,
      AnchorTextView gradePickerText, AnchorTextView mboundView8, AnchorTextView schoolNameView,
      AnchorTextView schoolSelectionText, AnchorTextView mboundView7, AnchorTextView stepDescriptionText) {
    // localFieldCount tells ViewDataBinding how many observed-field slots to reserve for the
    // subclass.
    super(bindingComponent, root, localFieldCount);
    this.nextButton = nextButton;
    this.gradeCard = gradeCard;
    this.gradeLimitCard = gradeLimitCard;
    this.gradeLimitFrame = gradeLimitFrame;
    this.gradeFrame = gradeFrame;
    this.gradeEditText = gradeEditText;
    this.jumpIcon = jumpIcon;
    this.educationIcon = educationIcon;
    this.clearGradeButton = clearGradeButton;
    this.gradePickerText = gradePickerText;
    this.mboundView8 = mboundView8;
    this.schoolNameView = schoolNameView;
    this.schoolSelectionText = schoolSelectionText;
    this.mboundView7 = mboundView7;
    this.stepDescriptionText = stepDescriptionText;
  }
}
