/*
 * Abstract data binding for a layout with next and resend buttons, a clear icon, and title, info
 * and timer texts. It exposes these six views as public final fields and declares no bindable
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

public abstract class ValidateMobileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AnchorTextView titleText;

  @NonNull
  public final AnchorTextView infoText;

  @NonNull
  public final AnchorTextView timerText;

  /**
   * Passes the component, root and slot count to ViewDataBinding, then stores the views in
   * parameter order.
   */
  protected ValidateMobileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton nextButton, MaterialButton resendButton, AppCompatImageView clearIcon,
      AnchorTextView titleText, AnchorTextView infoText, AnchorTextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.resendButton = resendButton;
    this.clearIcon = clearIcon;
    this.titleText = titleText;
    this.infoText = infoText;
    this.timerText = timerText;
  }
}
