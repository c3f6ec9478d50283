/*
 * Data-binding adapters that pass a view model and a listener to a CaldetixWebView, and that load
 * a URL into any WebView either with a plain load or as a POST with a body.
 */
package com.caldetix.jasoseol.core.ui.binding.adapter

import android.webkit.WebView
import androidx.databinding.BindingAdapter
import com.caldetix.jasoseol.features.webview.WebViewListener
import com.caldetix.jasoseol.features.webview.WebViewModel
import com.caldetix.jasoseol.newer.ui.widget.webview.CaldetixWebView

object WebViewBindingAdapters {
    @JvmStatic
    @BindingAdapter("viewModel")
    fun CaldetixWebView.setViewModel(viewModel: WebViewModel) {
        this.viewModel = viewModel
    }

    @JvmStatic
    @BindingAdapter("onWebViewListener")
    fun CaldetixWebView.setOnWebViewListener(listener: WebViewListener?) {
        this.onWebViewListener = listener
    }

    @JvmStatic
    @BindingAdapter(value = ["webViewUrl", "post"], requireAll = false)
    fun WebView.loadUrlOrPost(url: String?, post: String?) {
        // A null or blank URL is ignored, and a URL equal to the one already loaded is not loaded
        // again.
        if (url.isNullOrBlank()) return
        if (this.url != url) {
            // A non-blank post string is sent as its UTF-8 bytes through postUrl. A null or blank
            // one falls back to loadUrl.
            post?.run {
                if (!isBlank()) {
                    postUrl(url, toByteArray())
                    return
                }
            }
            loadUrl(url)
        }
    }
}
