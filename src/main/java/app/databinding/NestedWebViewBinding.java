/*
 * Abstract binding whose only view reference is a NestedWebView, assigned once by the constructor,
 * with no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.webview.NestedWebView;

public abstract class NestedWebViewBinding extends ViewDataBinding {

  /**
   * binding fields
   */
  public final NestedWebView mWebView;

  protected NestedWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedWebView sender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mWebView = sender;
  }

}
