package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.BurningChat;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * Binding of chip_burning_chat, a chip of the channel search's "nothing found" section. The chip
 * adapter writes its text; the bound chat is only held.
 */
public abstract class ChipBurningChatBinding extends ViewDataBinding {
  public final AnchorTextView textViewChipText;

  @Bindable
  protected BurningChat mChipValue;

  protected ChipBurningChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorTextView textViewChipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewChipText = textViewChipText;
  }

  public abstract void setChipValue(BurningChat chipValue);
}
