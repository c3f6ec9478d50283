package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import androidx.databinding.Bindable;

/**
 * Binding of item_create_channel_chat, the row that opens channel creation: a tap on it calls onClick.
 */
public abstract class ItemCreateChannelChatBinding extends ViewDataBinding {
  public final AnchorTextView titleText;

  @Bindable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mOnClick;

  protected ItemCreateChannelChatBinding(Object _bindingComponent, View _root, int _localFieldCount, AnchorTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setOnClick(kotlin.jvm.functions.Function0<kotlin.Unit> onClick);
}
