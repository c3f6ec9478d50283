/*
 * Holds the views of an agreement dialog, which are cancel and confirm buttons and four terms text
 * views. The dialog activity is its only bindable variable. The constructor stores each view and
 * forwards the root view and local field count to ViewDataBinding.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.features.resumewritingagreement.ResumeWritingAgreementDialogActivity;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class ResumeWritingAgreementBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final com.google.android.material.button.MaterialButton cancelButton;
  @NonNull
  public final com.google.android.material.button.MaterialButton confirmButton;
  @NonNull
  public final AnchorTextView firstTermsText;
  @NonNull
  public final AnchorTextView fourthTermsText;

  @NonNull
  public final AnchorTextView secondTermsText;

  @NonNull
  public final AnchorTextView thirdTermsText;

  // variables
  @Bindable
  protected ResumeWritingAgreementDialogActivity mActivity;

  /**
   * The terms texts are passed as first, fourth, second, third rather than in numeric order, so
   * the third text argument lands in secondTermsText. All four share a type, so a misordered call
   * still compiles.
   */
  protected ResumeWritingAgreementBinding(@Nullable Object bindingComponent, @NonNull android.view.View root_, int localFieldCount
      , com.google.android.material.button.MaterialButton cancelButton
      , com.google.android.material.button.MaterialButton confirmButton
                                          , AnchorTextView firstTermsText, AnchorTextView fourthTermsText, AnchorTextView secondTermsText, AnchorTextView thirdTermsText
      ) {
    super(bindingComponent, root_, localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.firstTermsText = firstTermsText;
    this.fourthTermsText = fourthTermsText;
    this.secondTermsText = secondTermsText;
    this.thirdTermsText = thirdTermsText;
  }
}
