package bridge

import com.caldetix.jasoseol.newer.ui.widget.webview.CaldetixWebView
import java.lang.ref.WeakReference

/**
 * The object CaldetixWebView registers for its pages under the name "JasoseolApp". It holds the
 * web view weakly, so a page's script keeps no screen alive after the view is gone.
 *
 * No page method is known yet: nothing in the app names one, so the bridge offers none, and a page
 * calling JasoseolApp finds no method (an empty interface, the same as an absent one). A method
 * added here needs @JavascriptInterface to be callable from the page.
 */
class JsBridge(private val webView: WeakReference<CaldetixWebView>)
