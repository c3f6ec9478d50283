/*
 * Abstract data-binding holder whose only exposed view is a RecruitDetailWebView in webView. It
 * declares no bindable variables, so callers work with the view directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.layout.RecruitDetailWebView;

public abstract class RecruitDetailWebBinding extends ViewDataBinding {
  public final RecruitDetailWebView webView;

  protected RecruitDetailWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecruitDetailWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
