/*
 * WebView subclass that keeps its own list of visited URLs with back and forward navigation,
 * decides which link requests leave the view, and sets up settings and a JavaScript bridge at
 * construction. An anonymous WebViewClient records history in doUpdateVisitedHistory and forwards
 * page events to onWebViewListener. It sends each intercepted URL through handleUrl, which routes
 * store links to the market scheme, sends other web hosts outside according to the view model's
 * mode, starts the app's own scheme as an activity, and parses any other scheme as an intent. The
 * view model and listener are assigned after construction, and the whitelist is read from the view
 * model on first use and cached.
 */
package com.caldetix.jasoseol.newer.ui.widget.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Browser
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import bridge.JsBridge
import logging.Logger
import app.navigation.Navigator
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.android.replaceAllList
import com.caldetix.jasoseol.core.android.toUri
import com.caldetix.jasoseol.features.webview.WebViewListener
import com.caldetix.jasoseol.features.webview.WebViewModel
import com.caldetix.jasoseol.newer.ui.widget.webview.webchromclient.CaldetixWebChromeClient
import java.lang.ref.WeakReference
import java.net.URISyntaxException

@SuppressLint("SetJavaScriptEnabled")
open class CaldetixWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Supplies mode and whiteList to handleUrl. While it is null, mode reads as null, so web hosts
     * other than store links open outside the view.
     */
    var viewModel: WebViewModel? = null

    /**
     * Page events go to this listener from the web view client, and the received title from the
     * chrome client, which is handed the listener each time it is set.
     */
    var onWebViewListener: WebViewListener? = null
        set(value) {
            field = value
            chromeClient?.setWebViewListener(value)
        }

    private var chromeClient: CaldetixWebChromeClient? = null

    // Hosts that stay inside this view in "default" mode, filled from the view model on first use
    private val cachedWhiteList: MutableList<String> = mutableListOf()

    /**
     * Returns null while the view model or its list is null, so a later call retries. Once a
     * non-empty list has been copied it is never reloaded, even if viewModel is replaced. An empty
     * list leaves the cache empty, so it is fetched again on every call.
     */
    private val whiteList: List<String>?
        get() {
            return when {
                cachedWhiteList.isEmpty() -> {
                    val newWhiteList = viewModel?.whiteList
                    if (newWhiteList != null) {
                        cachedWhiteList.replaceAllList(newWhiteList)
                        cachedWhiteList
                    } else {
                        null
                    }
                }
                else -> cachedWhiteList
            }
        }

    /**
     * Matches an entry as the exact host or any subdomain of it, ignoring case, after stripping
     * whitespace and leading dots from the entry. Example: entry " .Example.com" becomes
     * "example.com", which matches "example.com" and "m.example.com" but not "badexample.com",
     * because the suffix must start with a dot.
     */
    private fun isWhiteListedHost(host: String?, entry: String): Boolean {
        if (host.isNullOrEmpty()) return false
        val domain = entry.trim().trimStart('.').lowercase()
        if (domain.isEmpty()) return false
        val target = host.lowercase()
        return target == domain || target.endsWith(".$domain")
    }

    /**
     * URLs in visit order; historyIndex points at the current page, and -1 means nothing has been
     * recorded yet.
     */
    private val history = mutableListOf<String>()
    private var historyIndex = -1

    private var loading = false
    /**
     * Set by navigateBack and navigateForward so the URL they load is not pushed onto history as a
     * new visit; onPageStarted clears it.
     */
    private var historyNavigating = false

    /**
     * Back needs an entry before the current one. With history [a, b, c] at index 2, navigateBack
     * loads b and leaves the index at 1.
     */
    fun canNavigateBack(): Boolean = historyIndex > 0

    fun canNavigateForward(): Boolean = historyIndex < history.size - 1

    fun navigateBack() {
        if (canNavigateBack()) {
            historyNavigating = true
            // The prefix decrement moves the index before loadUrl. The index already points at the
            // target when history callbacks arrive, so the equality check in
            // doUpdateVisitedHistory also prevents a second push.
            loadUrl(history[--historyIndex])
        }
    }

    fun navigateForward() {
        if (canNavigateForward()) {
            historyNavigating = true
            loadUrl(history[++historyIndex])
        }
    }

    init {
        setWebViewClient(object : WebViewClient() {

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                url?.let {
                    // A URL that differs from the current entry drops every forward entry and is
                    // appended, like a browser stack. Example: [a, b, c] at index 0, then visiting
                    // d, gives [a, d] at index 1. Reloads and repeated callbacks for the current
                    // URL change nothing, and the listener only hears about URLs that were pushed.
                    if (!historyNavigating && history.getOrNull(historyIndex) != it) {
                        if (historyIndex < history.size - 1) {
                            history.subList(historyIndex + 1, history.size).clear()
                        }
                        history.add(it)
                        historyIndex = history.size - 1
                        onWebViewListener?.onPageUpdated(view, it, isReload)
                    }
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loading = false

                onWebViewListener?.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loading = true
                // Clearing the flag here lets later link-driven loads be recorded again.
                historyNavigating = false

                onWebViewListener?.onPageStarted(url, favicon)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // When the view has no current URL, super decides and handleUrl is skipped. A
                // blank request URL is logged and blocked by returning true.
                if (view == null || view.url.isNullOrBlank()) {
                    Logger.logError(Throwable("Default Url is empty"))

                    return super.shouldOverrideUrlLoading(view, url)
                }

                if (url.isBlank()) {
                    Logger.logError(Throwable("request URL is empty"))

                    return true
                }

                if (handleUrl(view, url.toUri())) {
                    return true
                }

                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Request-based variant with the same no-current-URL shortcut, without logging. A
                // request with no URL is blocked.
                if (view == null || view.url.isNullOrBlank()) {
                    return super.shouldOverrideUrlLoading(view, request)
                }

                val uri = request?.url ?: return true

                if (handleUrl(view, uri)) {
                    return true
                }

                return super.shouldOverrideUrlLoading(view, request)
            }

            // Returns true when the URL has been handed elsewhere and the WebView must not load
            // it, and false to let the WebView load it. Every URL is logged first.
            fun handleUrl(view: WebView, uri: Uri): Boolean {
                Logger.log(uri.toString())

                when (uri.scheme) {
                    "http", "https" -> {
                        val host = uri.host
                        when {
                            // A web URL without a host falls through to the final return false and
                            // loads in the view.
                            host == null -> {}
                            host.contains("market.android.com") || host.contains("play.google.com") -> {
                                val id: String = uri.getQueryParameter("id") ?: return false
                                val referrer: String? = uri.getQueryParameter("referrer")
                                val referrerParam = if (!referrer.isNullOrBlank()) {
                                    "&referrer=$referrer"
                                } else {
                                    ""
                                }
                                val url = "market://details?id=$id$referrerParam"
                                Navigator.openLink(view.context, Uri.parse(url))
                                return true
                            }
                            else -> {
                                when {
                                    // With no view model or no mode, the URL opens in an outside
                                    // activity. EXTRA_APPLICATION_ID tags the intent with this
                                    // app's package, and if no activity accepts it the view loads
                                    // the URL itself.
                                    viewModel?.mode == null -> {
                                        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            putExtra(Browser.EXTRA_APPLICATION_ID, view.context.packageName)
                                        }
                                        return try {
                                            view.findActivity().startActivity(intent)
                                            true
                                        } catch (_: ActivityNotFoundException) {
                                            false
                                        }
                                    }

                                    // In "default" mode, whitelisted hosts (exact or subdomain)
                                    // stay in the view, and all others open outside as in the
                                    // null-mode branch. A null whitelist keeps nothing in the
                                    // view.
                                    viewModel?.mode == "default" -> {

                                        val whiteList = whiteList
                                        whiteList?.forEach {
                                            if (isWhiteListedHost(uri.host, it)) return false
                                        }

                                        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            putExtra(Browser.EXTRA_APPLICATION_ID, view.context.packageName)
                                        }
                                        return try {
                                            view.findActivity().startActivity(intent)
                                            true
                                        } catch (_: ActivityNotFoundException) {
                                            false
                                        }
                                    }

                                    else -> {
                                        // Any other mode keeps every web host in the view.
                                        return false
                                    }
                                }
                            }
                        }
                    }

                    "jasoseol" -> {
                        // The app's own scheme is started as a view intent through the view's
                        // context, and the WebView never loads it.
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))

                        return true
                    }

                    // A URI without a scheme is left to the WebView.
                    null -> {}

                    else -> {
                        // Other schemes, such as intent: URIs, are parsed with URI_INTENT_SCHEME.
                        // A malformed URI is logged and handed back to the WebView.
                        val intent: Intent = try {
                            Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                        } catch (e: URISyntaxException) {
                            Logger.logError(e)
                            return false
                        }

                        // If nothing on the device resolves the intent but it names a package, a
                        // store search for that package opens instead. Without a package name,
                        // control goes on to the launch attempt below.
                        if (view.context.packageManager.resolveActivity(intent, 0) == null) {
                            intent.getPackage()?.let {
                                val marketIntent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://search?q=pname:$it")
                                ).apply {
                                    addCategory(Intent.CATEGORY_BROWSABLE)
                                }
                                view.context.startActivity(marketIntent)

                                return true
                            }
                        }

                        // Adding BROWSABLE and clearing component and selector restrict the launch
                        // to activities that accept browsable links, instead of an explicit target
                        // named in the URI.
                        val validIntent = intent.apply {
                            addCategory(Intent.CATEGORY_BROWSABLE)
                            component = null
                            selector = null
                        }

                        try {
                            // startActivityIfNeeded returns false when no new activity was
                            // launched. That case and ActivityNotFoundException both fall back to
                            // Navigator.openLink with the raw URI, so the WebView never loads
                            // these schemes.
                            if (view.context.findActivity().startActivityIfNeeded(validIntent, -1)) {
                                return true
                            }
                        } catch (e: ActivityNotFoundException) {
                            Logger.logError(e)
                        }
                        Navigator.openLink(view.context, uri)
                        return true
                    }
                }

                return false
            }

        })

        // The chrome client gets the listener as it stands during construction, which is still
        // null here; the onWebViewListener setter updates it afterwards.
        val chromeClient = CaldetixWebChromeClient(context)
        chromeClient.setWebViewListener(onWebViewListener)
        this.chromeClient = chromeClient

        webChromeClient = chromeClient

        // WebSettings
        settings.run {
            // Appends an app token to the existing user agent rather than replacing it.
            userAgentString = "$userAgentString jasoseol-mobile-Android v3.9.54"
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            // With multiple windows off, window-opening scripts navigate this same view instead of
            // creating new windows.
            setSupportMultipleWindows(false)
            saveFormData = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            // LOAD_NO_CACHE makes every load go to the network.
            cacheMode = WebSettings.LOAD_NO_CACHE
            setBuiltInZoomControls(false)
            setSupportZoom(false)
            displayZoomControls = false
        }

        scrollBarStyle = SCROLLBARS_OUTSIDE_OVERLAY
        isScrollbarFadingEnabled = true

        // Page scripts see the bridge under the name JasoseolApp. It holds this view through a
        // WeakReference, so the bridge does not keep the view alive.
        addJavascriptInterface(JsBridge(WeakReference(this)), "JasoseolApp")

    }
}
