package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * Binding of chip_burning_chat (a chip of the channel search's "nothing found" section) and of chip_tag
 * (the tag chips of recruit detail and channel cards): the chip
 * adapter writes its text; the bound item, of whatever type the list holds, is only held.
 */
public abstract class ChipBurningChatBinding extends ViewDataBinding {
  public final AnchorTextView textViewChipText;

  @Bindable
  protected Object mChipValue;

  protected ChipBurningChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorTextView textViewChipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewChipText = textViewChipText;
  }

  public abstract void setChipValue(Object chipValue);
}
