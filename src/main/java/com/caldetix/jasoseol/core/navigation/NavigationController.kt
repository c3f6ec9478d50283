/*
 * Declares the navigation contract that implementers fill in, plus a default navigateToUrl built
 * on it. A URL is parsed and possibly forced to https. It is then either sent to navigateTo with
 * the WebView target or handed to handleLink in a deferred Single. Failures come back as Single
 * errors, not throws.
 */
package com.caldetix.jasoseol.core.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.navigation.rxactivity.ActivityEvent
import logging.Logger
import nav.result.NavigationResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

interface NavigationController {
    val activityResults: Observable<ActivityEvent<Activity>>

    val parentFragmentManager2: FragmentManager

    val childFragmentManager2: FragmentManager

    fun canNavigate(): Boolean

    fun navigateTo(
        navigationTarget: NavigationTargets,
        args: Bundle = DisplayUtils.createBundle(),
        flags: Int = 0,
        requireResult: Boolean = false,
    ): Single<NavigationResult>

    fun navigateToUrl(linkUrl: String): Single<NavigationResult> = try {
        val uri = Uri.parse(linkUrl).run {
            val uriBuilder = buildUpon()
            // Any link containing "www" anywhere, not only in the host, gets its scheme replaced
            // with https.
            if (linkUrl.contains("www")) {
                uriBuilder.scheme("https")
            }
            uriBuilder.build()
        }
        // Links that ask for the in-app web view open it; all others go to handleLink.
        val mode = uri.getQueryParameter("jss_webview")
        when (mode) {
            "default", "navigation" -> {
                // The bundle carries the original linkUrl string, not the https-rewritten uri, so
                // the rewrite only affects the query lookup here and the handleLink path.
                navigateTo(
                    navigationTarget = NavigationTargets.WebView,
                    args = bundleOf(
                        "WebViewUrl" to linkUrl,
                        "mode" to mode,
                    )
                )
            }
            else -> {
                // handleLink runs only on subscription, outside the surrounding catch;
                // Single.create turns its exceptions into errors on the emitter.
                Single.create { emitter ->
                    emitLinkResult(
                        uri = uri,
                        emitter = emitter,
                    )
                }
            }
        }
    } catch (e: Exception) {
        // Exceptions from parsing or navigateTo are logged and passed to Single.error instead of being
        // thrown to the caller.
        Logger.logError(e)
        Single.error(e)
    }

    fun finishActivity(
        withResult: Boolean = false,
        intentAction: ((Intent) -> Unit)? = null,
    )

    fun handleLink(link: Uri): Boolean

    private fun emitLinkResult(
        uri: Uri,
        emitter: SingleEmitter<NavigationResult>,
    ) = handleLink(uri).run {
        // The Boolean from handleLink and an empty Intent form the only success value.
        NavigationResult(this, Intent())
    }.run(emitter::onSuccess)
}
