/*
 * Holds a button and a custom web view along with two bindable variables, a label string and a
 * zero-argument click callback. The constructor forwards to ViewDataBinding and stores both views,
 * leaving how the variables reach them to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.caldetix.jasoseol.newer.ui.widget.webview.CaldetixWebView;
import com.google.android.material.button.MaterialButton;

public abstract class WebViewBinding extends ViewDataBinding {
	
	@Bindable
    protected String text;
	@Bindable
    protected Function0<Unit> onClickAction;
	  public final MaterialButton button;

    public final CaldetixWebView webView;

    protected WebViewBinding(final Object bindingComponent, final View root, final int localFieldCount,
								final MaterialButton button,
								final CaldetixWebView webView
		) {
			super(bindingComponent, root, localFieldCount
			);

			// initialize fields
			this.button = button;
			this.webView = webView;
		}


}
