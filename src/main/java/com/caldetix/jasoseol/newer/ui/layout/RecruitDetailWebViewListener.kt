/*
 * A WebViewListener whose only active callback runs after a page finishes loading; every other
 * callback does nothing. The script it injects makes images scale down to their container. It also
 * adds an external stylesheet and a zoomable device-width viewport, and tags the body with a
 * "mobile" class.
 */
package com.caldetix.jasoseol.newer.ui.layout

import android.graphics.Bitmap
import android.webkit.WebView
import com.caldetix.jasoseol.features.webview.WebViewListener

class RecruitDetailWebViewListener : WebViewListener {
    override fun onPageReset() {
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
    }

    override fun onReceivedTitle(title: String) {
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // The style forces images out of floats, keeps them relatively positioned, caps them at
        // the container width and keeps their aspect ratio with auto height. The viewport allows
        // zoom from 1x to 10x.
        val jsCode = "javascript:" +
                "(function() {" +
                "var style = document.createElement('style'); " +
                "style.innerHTML = 'img{float: none !important; position: relative !important; max-width: 100% !important; height: auto !important }'; " +
                "document.head.appendChild(style);" +
                "var link = document.createElement('link');" +
                "link.type='text/css';" +
                "link.rel='stylesheet';" +
                "link.href='https://assets.example/mobile/app_style.css';" +
                "document.head.appendChild(link);" +
                "var meta=document.createElement('meta');" +
                "meta.name='viewport';" +
                "meta.content='user-scalable=yes, width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=10.0';" +
                "document.head.appendChild(meta);" +
                "document.body.classList.add(\"mobile\");" +
                "})()"

        // The script runs again after every finished page load, and the result passed back to the
        // callback is ignored.
        view?.evaluateJavascript(jsCode) { s ->
        }
    }

    override fun onPageUpdated(view: WebView?, url: String?, isReload: Boolean) {
    }

}
