/*
 * Callbacks through which a web view reports page events: reset, load start, title, load finish
 * and page updates.
 */
package com.caldetix.jasoseol.features.webview

import android.graphics.Bitmap
import android.webkit.WebView

interface WebViewListener {
    fun onPageReset()
    fun onPageStarted(url: String?, favicon: Bitmap?)
    fun onReceivedTitle(title: String)
    fun onPageFinished(view: WebView?, url: String?)
    fun onPageUpdated(view: WebView?, url: String?, isReload: Boolean)
}
