package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * Binding of item_famous_channel_header, the fixed header above the famous channels. It has no bindable variables.
 */
public abstract class ItemFamousChannelHeaderBinding extends ViewDataBinding {
  public final AnchorTextView headerText;

  protected ItemFamousChannelHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AnchorTextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }
}
