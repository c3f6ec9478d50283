/*
 * Shows a WebView page in a fragment and keeps it across view re-creation. Before the view is
 * destroyed, onDestroyView draws the WebView into a bitmap and saves its state into the view
 * model, which outlives the view. On the next onViewCreated, that bitmap is shown at full alpha
 * while the WebView stays hidden and restores the saved state. The page-finished listener then
 * fades the WebView in and drops the bitmap. Without a bitmap, the fragment restores from the
 * saved instance state or loads the base URL.
 */
package com.caldetix.jasoseol.features.main.bravira

import javax.inject.Inject
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.features.webview.WebViewListener
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import app.databinding.BraviraBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BraviraFragment(
    override val layoutId: Int = R.layout.bravira
) : BaseFragment<BraviraBinding>() {

    companion object

    @Inject
    lateinit var viewModel: BraviraViewModel

    /**
     * Read from the arguments under "Url"; if it is absent, the web URL from the provider is used
     * with one extra path segment appended.
     */
    private var baseUrl by bundle("Url", buildPassCoachesUrl())
    /**
     * The reveal coroutine; any previous one is cancelled before a new one starts, so only one
     * reveal runs at a time.
     */
    private var pageJob: Job? = null


    /**
     * Any back press calls the activity's tick instead of the default back handling.
     */
    override fun getBackPressedAction(): (() -> Unit)? = { exitToMain() }

    /**
     * сохраним снимок WebView в bitmap
     */
    private fun captureWebView(webView: WebView): Bitmap =
        Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.ARGB_8888).apply { Canvas(this).also(webView::draw) }

    /**
     * Does nothing when the host is not a MainActivity.
     */
    private fun exitToMain() { (requireActivity() as? MainActivity)?.tickTime() }

    /**
     * выставим базовый адрес
     */
    private fun buildPassCoachesUrl(): String =
        Uri.parse(WebUrlProvider.getWebUrl())
            .buildUpon()
            .appendPath("pass-coaches")
            .build()
            .toString()

    /**
     * учтём отступ сверху
     */
    private fun applyInsets() = with(requiredBinding) {
        activity?.let { DisplayUtils.setTransparentStatusBar(it) }
        // The top padding equals the status bar height, or 0 when there is no context, so content
        // is not drawn under the transparent bar.
        root.setPadding(0, context?.let { DisplayUtils.getStatusBarHeight(it) } ?: 0, 0, 0)
    }

    /**
     * настройка слушателя WebView
     */
    private fun setupWebViewListener() {
        requiredBinding.webView.onWebViewListener = object : WebViewListener {
            // Only onPageFinished has work to do; the other callbacks ignore their events.
            override fun onPageReset() = Unit
            override fun onPageStarted(url: String?, favicon: Bitmap?) = Unit
            override fun onReceivedTitle(title: String) = Unit
            override fun onPageUpdated(view: WebView?, url: String?, isReload: Boolean) = Unit

            override fun onPageFinished(view: WebView?, url: String?) {
                if (!isAdded) return
                // A non-null bitmap means this view was rebuilt from a snapshot that is still
                // covering the WebView.
                if (viewModel.webViewBitmap != null) {
                    pageJob?.cancel()
                    pageJob = viewLifecycleOwner.lifecycleScope.launch {
                        // When the fragment is being removed, the view model is reset so that a
                        // later view starts with no snapshot.
                        if (isRemoving) {
                            viewModel.webViewBitmap = null
                            viewModel.webViewAlpha = 1F
                            viewModel.progressVisibility = false
                            return@launch
                        }
                        try {
                            requiredBinding.closeIcon.animate().alpha(0F).setDuration(150)
                                .withEndAction {
                                    // The bitmap is cleared only when the fade ends, so the
                                    // snapshot stays visible until then.
                                    viewModel.webViewBitmap = null
                                }.start()
                            viewModel.progressVisibility = false
                            requiredBinding.webView.animate().alpha(1F).setDuration(150).start()

                        } catch (_: Exception) {
                        }
                    }
                } else {
                    // This is a plain load, so the progress indicator is hidden and the WebView is
                    // shown.
                    viewModel.progressVisibility = false
                    viewModel.webViewAlpha = 1F
                }
            }
        }
    }

    override fun onDestroyView() {
        // Bitmap.createBitmap needs a positive width and height, so a view with zero size keeps no
        // snapshot.
        if (view != null && requiredBinding.webView.width > 0 && requiredBinding.webView.height > 0)
            viewModel.webViewBitmap = captureWebView(requiredBinding.webView)
        requiredBinding.webView.saveState(viewModel.webViewState)
        // The listener is detached before destroy so no more page callbacks reach the fragment.
        requiredBinding.webView.onWebViewListener = null
        requiredBinding.webView.destroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (view != null) requiredBinding.webView.saveState(outState)
    }

    /**
     * инициализация вьюхи и окружения
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requiredBinding.setVariable(BR.viewModel, viewModel)
        requiredBinding.executePendingBindings()

        this.applyInsets()
        this.setupWebViewListener()
        // Progress stays visible until onPageFinished hides it.
        this.viewModel.progressVisibility = true

        // The snapshot takes priority, then the saved instance state; only when neither exists is
        // the base URL loaded.
        when {
            this.viewModel.webViewBitmap != null -> {
                this.viewModel.imageViewCacheAlpha = 1F
                this.viewModel.webViewAlpha = 0F
                requiredBinding.webView.restoreState(this.viewModel.webViewState)
            }
            savedInstanceState != null -> {
                this.viewModel.webViewAlpha = 1F
                requiredBinding.webView.restoreState(savedInstanceState)
            }
            else -> {
                this.viewModel.webViewAlpha = 1F
                requiredBinding.webView.loadUrl(baseUrl)
            }
        }
    }
}
