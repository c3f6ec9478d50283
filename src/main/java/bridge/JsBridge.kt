package bridge

import android.webkit.WebView
import java.lang.ref.WeakReference

/**
 * The object the app's web views expose to their pages as "JasoseolApp". It holds its view weakly
 * so that a page cannot keep a closed screen alive; it offers the pages no calls of its own.
 */
class JsBridge(private val webView: WeakReference<WebView>)
