/*
 * Shows one notification in a WebView screen, using the UserNotification passed in the extras
 * under "UserNotification". The tag becomes the title and the description becomes the message. The
 * notification content is read as JSON, and its "html" string is loaded into the WebView.
 * configureWebView runs before that load, so the settings and the client are in place when the
 * page finishes. After each page finishes, the client injects script that restyles the page. Taps
 * on http or https links are handed to navigateToUrl, so the WebView does not load them itself.
 */
package com.caldetix.jasoseol.features.alarm.alarm

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.UserNotification
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import app.databinding.ToolbarWebViewBinding
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

class AlarmWebViewActivity(
    override val layoutId: Int = R.layout.toolbar_web_view
) : BaseActivity<ToolbarWebViewBinding>() {
    companion object {

    }

    /**
     * Nullable, so every step in loadContent is skipped when there is no notification or when the
     * field it needs is null.
     */
    private val userNotification by bundle<UserNotification?>("UserNotification", null)

    private fun loadContent() {
        userNotification?.tag?.let { binding.setTitle(it) }


        userNotification?.description?.let { binding.setMessage(it) }


        configureWebView()
        // Example: content {"html":"<p>Hi</p>"} loads <p>Hi</p>. Text that is not JSON, or JSON
        // without an "html" key, throws JSONException; the exception is logged and the WebView
        // stays empty.
        userNotification?.content?.let {
            try {
                val data = JSONObject(it)
                binding.webView.loadData(data.getString("html"), "text/html; charset=UTF-8", null)
            } catch (e: JSONException) {
                Logger.log(e)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        // Wide viewport with overview mode fits the page to the screen width. Pinch zoom stays on
        // while the on-screen zoom buttons are hidden. JavaScript must be enabled for the script
        // injected in onPageFinished to run.
        binding.webView.settings.also { ws ->
            ws.useWideViewPort = true
            ws.loadWithOverviewMode = true
            ws.displayZoomControls = false
            ws.builtInZoomControls = true
            ws.javaScriptEnabled = true
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Makes images fit the screen and adds the mobile stylesheet and viewport settings
                val css = "javascript:(function() {" +
                        "var style = document.createElement('style'); " +
                        "style.innerHTML = 'img{float: none !important; " +
                        "position: relative !important; " +
                        "max-width: 100% !important; " +
                        "height: auto !important " +
                        "}'; " +
                        "document.head.appendChild(style);" +
                        "var link = document.createElement('link');" +
                                "link.type='text/css';" +
                                "link.rel='stylesheet';" +
                                "link.href='https://content.example/styles/app_style.css';" +
                                "document.head.appendChild(link);" +
                                "var meta=document.createElement('meta');" +
                                "meta.name='viewport';" +
                                "meta.content='user-scalable=yes, width=device-width, init-scale=1.0, minimum-scale=1.0, maximum-scale=10.0';" +
                                "document.head.appendChild(meta);" +
                                "document.body.classList.add(\"mobile\");" +
                                "})()"
                // The callback receives the script's result as a string, which is only written to
                // the debug log.
                view?.evaluateJavascript(css) {
                    logJavascriptError(it)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                return if (url?.startsWith("http://") == true || url?.startsWith("https://") == true) {
                    // The Single from navigateToUrl is subscribed with an empty result handler.
                    subscribeSingle(navigateToUrl(url)) {
                    }
                    true
                } else {
                    false
                }
            }

            private fun logJavascriptError(data: String) {
                Log.d("Webview Javascript Error", data)
            }
        }
    }

    /**
     * Content is loaded once per creation, after the base class setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadContent()
    }
}
