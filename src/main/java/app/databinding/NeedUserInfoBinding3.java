/*
 * Binding base for a notice-style layout with a confirm button, a divider, a title and a message,
 * plus one @Bindable NeedUserInfoViewModel. The constructor forwards the binding setup to
 * ViewDataBinding and stores the four views in public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

public abstract class NeedUserInfoBinding3 extends ViewDataBinding {
  public final MaterialButton confirmButton;

  public final View divider;

  public final AnchorTextView titleText;

  public final AnchorTextView messageText;

  @Bindable
  protected NeedUserInfoViewModel viewModel;

  /**
   * Parameter order must line up with the assignments; title and message share a type, so a swap
   * would go unnoticed at compile time.
   */
  protected NeedUserInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, View divider, AnchorTextView titleText,
      AnchorTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
