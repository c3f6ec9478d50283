/*
 * Abstract binding with no bindable variables that keeps one AnchorTextView, assigned once by the
 * constructor after the base ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class SingleTextBinding4 extends ViewDataBinding {
  public final AnchorTextView textView;

  protected SingleTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
