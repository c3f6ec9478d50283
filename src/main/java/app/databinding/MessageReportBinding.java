/*
 * Abstract data-binding holder for a layout with a confirm button, a reason EditText inside a
 * ScrollView and a title. It is bound to four values: the message text, an Integer maxLength, a
 * MessageReportDialogFragment and a MessageReportViewModel, which subclasses assign through the
 * protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.channel.dialog.MessageReportDialogFragment;
import com.caldetix.jasoseol.features.channel.dialog.MessageReportViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

public abstract class MessageReportBinding extends ViewDataBinding {
  public final MaterialButton confirmButton;

  public final EditText reasonInput;

  public final ScrollView reasonScroll;

  public final AnchorTextView titleText;

  @Bindable
  protected String messageText;

  /**
   * maxLength is a boxed Integer, so it is null until a subclass assigns it.
   */
  @Bindable
  protected Integer maxLength;

  @Bindable
  protected MessageReportDialogFragment dialogFragment;

  @Bindable
  protected MessageReportViewModel reportViewModel;

  protected MessageReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, EditText reasonInput, ScrollView reasonScroll,
      AnchorTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.reasonInput = reasonInput;
    this.reasonScroll = reasonScroll;
    this.titleText = titleText;
  }
}
