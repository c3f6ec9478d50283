/*
 * Hosts a data-bound web page screen. onCreate and onNewIntent copy the mode, URL and post values
 * from the launch bundle into the injected WebViewModel, and onCreate then binds the activity and
 * the model into the layout. The public navigation, reload and copy methods all act on
 * binding.webView. The lifecycle overrides pause and resume that web view together with the
 * activity.
 */
package com.caldetix.jasoseol.features.webview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import app.databinding.WebViewBinding2
import javax.inject.Inject
import logging.Logger

class WebViewActivity : BaseActivity<WebViewBinding2>() {

    override val layoutId: Int = R.layout.web_view

    /**
     * mode is read with requireBundle, while url and post are read with bundle and given null as
     * their default.
     */
    private var mode: String by requireBundle("mode")
    private var url: String? by bundle("WebViewUrl", null)
    private var post: String? by bundle("WebViewPost", null)

    @Inject
    lateinit var viewModel: WebViewModel

    @Inject
    lateinit var toastProvider: ToastPresenter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Any failure from the analytics call is logged and swallowed, so the home button still closes
     * the screen.
     */
    private fun trackScreenView() {
        try {
            analyticsManager.logEvent(EventNames.TAP, mapOf(EventParams.SCREEN_VIEW to "WebViewActivity"))
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun closeActivity() {
        finish()
    }

    fun goForward() {
        binding.webView.navigateForward()
    }

    fun goBack() {
        binding.webView.navigateBack()
    }

    /**
     * clearCache(true) also removes disk-cached files, so the reload fetches the page again
     * instead of using stored resources.
     */
    fun reloadClearingCache() {
        binding.webView.clearCache(true)
        binding.webView.reload()
    }

    fun copyUrlToClipboard() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", binding.webView.url)
        clipboard.setPrimaryClip(clip)

        // The toast appears only up to API 32. From Android 13 on, the system shows its own
        // confirmation when an app copies to the clipboard.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            toastProvider.showMessageWithGravity(R.string.click_to_copy_text)
        }
    }

    /**
     * Back first walks the page history and leaves the activity only when the web view has no
     * earlier page.
     */
    override fun onBackPressed() {
        if (binding.webView.canNavigateBack()) {
            binding.webView.navigateBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.mode = mode
        viewModel.url = url
        viewModel.post = post
        // The model fields are assigned before binding, so executePendingBindings renders the
        // layout with them right away.
        binding.setVariable(BR.activity, this)
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.mode = mode
        viewModel.url = url
        viewModel.post = post
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                trackScreenView()
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    /**
     * pauseTimers and resumeTimers affect every web view in the process, so they must stay paired
     * across pause and resume.
     */
    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
        binding.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        binding.webView.resumeTimers()
    }

    companion object {
    }
}
