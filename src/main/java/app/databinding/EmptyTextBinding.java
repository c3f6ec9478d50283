/*
 * Abstract data-binding holder exposing one AnchorTextView as emptyText. It declares no bindable
 * variables, so the binding only hands out that view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class EmptyTextBinding extends ViewDataBinding {
  public final AnchorTextView emptyText;

  protected EmptyTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }
}
