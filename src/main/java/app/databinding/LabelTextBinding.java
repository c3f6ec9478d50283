/*
 * Abstract data-binding holder exposing a single AnchorTextView as labelText, with no bindable
 * variables. The constructor forwards the root and counts to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class LabelTextBinding extends ViewDataBinding {
  public final AnchorTextView labelText;

  protected LabelTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }
}
