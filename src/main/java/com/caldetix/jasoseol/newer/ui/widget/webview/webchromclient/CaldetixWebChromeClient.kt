package com.caldetix.jasoseol.newer.ui.widget.webview.webchromclient

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.features.webview.WebViewListener

class CaldetixWebChromeClient(private val context: Context): WebChromeClient() {

    private val fileChooser = CaldetixFileChooser(context)
    private var listener: WebViewListener? = null

    fun setWebViewListener(onWebViewListener: WebViewListener?) {
        listener = onWebViewListener
    }

    /**
     * A page that closes its window is done with: the hosting activity finishes with RESULT_OK (a
     * caller that waits for the page, such as the education survey, takes it as completed).
     * Pending chooser subscriptions are dropped before that.
     */
    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        listener?.onPageReset()
        fileChooser.dispose()
        if (window != null) {
            DisplayUtils.getActivity(window)?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        listener?.onReceivedTitle(title ?: "")
    }

    /**
     * Returning false leaves the WebView's default handling in place. Returning true means the
     * callback must be answered later, which the file chooser does.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        if (filePathCallback == null) {
            return false
        }

        fileChooser.show(filePathCallback, fileChooserParams)

        return true
    }
}
