/*
 * Holds the bindable state of the web page screen: the launch values, back and forward
 * availability, request headers and page title. The callbacks of onWebViewListener write title and
 * the two navigation flags, which are read from the view passed in. The whitelist is fetched from
 * the settings repository each time it is read.
 */
package com.caldetix.jasoseol.features.webview

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.databinding.Bindable
import api.SettingsRepository
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.ui.widget.webview.CaldetixWebView
import javax.inject.Inject
import preference.PreferenceStore
import app.savedstate2.StateSaver

class WebViewModel @Inject constructor(
    private val configRepository: SettingsRepository,
    pref: PreferenceStore,
    bundleDelegator: StateSaver
) : BaseViewModel(), StateSaver by bundleDelegator {

    /**
     * mode stays "NA" until the activity assigns it in onCreate or onNewIntent.
     */
    @get:Bindable
    var mode: String by bind("NA")

    @get:Bindable
    var url: String? by bind(null)

    @get:Bindable
    var post: String? by bind(null)

    @get:Bindable
    var canGoBack: Boolean by bind(false)

    @get:Bindable
    var canGoForward: Boolean by bind(false)

    /**
     * The header map is built once, at construction. The token comes from preferences and falls
     * back to an empty string when none is stored.
     */
    @get:Bindable
    var headers: Map<String, String> by bind(
        mapOf("User-Token" to pref.getValue(PreferenceKeys[PreferenceKeys.AUTHENTICITY_TOKEN], ""))
    )

    @get:Bindable
    var title: String? by bind(null)

    val onWebViewListener: WebViewListener =
        object : WebViewListener {

            override fun onPageReset() {}

            override fun onPageStarted(url: String?, favicon: Bitmap?) {}

            // Assigning through this@WebViewModel updates the bindable title, not the callback's
            // parameter.
            override fun onReceivedTitle(title: String) {
                this@WebViewModel.title = title
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Any view that is not an CaldetixWebView, or null, turns both flags off.
                canGoBack = (view as? CaldetixWebView)?.canNavigateBack() ?: false
                canGoForward = (view as? CaldetixWebView)?.canNavigateForward() ?: false
            }

            // Uses the same rule as onPageFinished. Neither url nor isReload affects the result.
            override fun onPageUpdated(view: WebView?, url: String?, isReload: Boolean) {
                canGoBack = (view as? CaldetixWebView)?.canNavigateBack() ?: false
                canGoForward = (view as? CaldetixWebView)?.canNavigateForward() ?: false
            }
        }

    private fun fetchWhiteList(): List<String> {
        return configRepository.getWebViewWhiteList()
    }

    /**
     * Nothing is cached, so each read calls the repository again.
     */
    val whiteList: List<String> get() = fetchWhiteList()
}
