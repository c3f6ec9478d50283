/*
 * Abstract binding for a screen with a toolbar, an action text, a message text and a WebView, all
 * stored once by the constructor after ViewDataBinding receives the root. Its abstract setMessage
 * and setTitle let callers change the bindable message and title strings through this type, and
 * the concrete class decides how those strings reach the views.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class ToolbarWebViewBinding extends ViewDataBinding {
  public final AnchorTextView actionText;

  public final Toolbar toolbar;

  public final AnchorTextView messageText;

  public final WebView webView;

  @Bindable
  protected String message;

  @Bindable
  protected String title;

  protected ToolbarWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorTextView actionText, Toolbar toolbar, AnchorTextView messageText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.toolbar = toolbar;
    this.messageText = messageText;
    this.webView = webView;
  }

  public abstract void setMessage(String message);

  public abstract void setTitle(String title);
}
