/*
 * Abstract binding for a layout with one text view. The constructor stores the given
 * AnchorTextView after passing the root and observable-field count to ViewDataBinding, and a
 * bindable BurningChat field sits beside it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.BurningChat;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class BurningChatBinding2 extends ViewDataBinding {
  public final AnchorTextView textView;

  @Bindable
  protected BurningChat chat;

  protected BurningChatBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
