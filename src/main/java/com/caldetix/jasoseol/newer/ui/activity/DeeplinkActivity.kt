/*
 * Turns the launching intent into a deep link URI, then routes it while the splash screen stays
 * visible. The URI comes either from Airbridge's callback or from the intent's data, falling back
 * to Uri.EMPTY. It travels through a Single into routeDeeplink. If there is no stored user, the
 * splash activity starts in a fresh task. Otherwise DeepLinkHandler observes and handles the URI,
 * and the activity finishes once that Completable completes.
 */
package com.caldetix.jasoseol.newer.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import api.UserService
import app.deeplink.DeepLinkHandler
import co.ab180.airbridge.Airbridge
import com.caldetix.jasoseol.features.splash.SplashActivity
import com.caldetix.jasoseol.newer.utils.provider.impl.TerminalDelegatorImpl
import dagger.android.AndroidInjection
import flow.collect.FlowResultHandler
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class DeeplinkActivity : AppCompatActivity(), FlowResultHandler {

    @Inject
    lateinit var deepLinkManager: DeepLinkHandler

    @Inject
    lateinit var userRepository: UserService

    private val delegator = TerminalDelegatorImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        // 딥링크를 처리하는 동안 스플래시 화면을 유지한다.
        installSplashScreen().setKeepOnScreenCondition { true }

        // The splash screen is installed before super.onCreate, and its keep-on-screen condition
        // is always true, so it stays until this activity is replaced or finished.
        super.onCreate(savedInstanceState)
        // Injection must happen before the subscription below, because routeDeeplink reads both
        // lateinit fields and would throw if they were unset.
        AndroidInjection.inject(this)

        createDeeplinkSingle().subscribeOnSuccess { uri ->
            if (uri == Uri.EMPTY) {
                // An empty URI means neither Airbridge nor the intent supplied a link, so there is
                // nothing to route.
                finish()
                return@subscribeOnSuccess
            }
            routeDeeplink(deepLinkManager, userRepository, uri)
        }
    }

    private fun createDeeplinkSingle(): Single<Uri> {
        return Single.create {
            // 현재 Deeplink 를 가져 오는 Intent 가 complete 한다면 이후 코드를 수행하지 않는다.
            if (Airbridge.handleDeeplink(intent) { deeplink: Uri -> it.onSuccess(deeplink) }) return@create
            // This runs only when Airbridge reports it will not deliver the link through its
            // callback, so the Single gets exactly one success from one source.
            val uri = intent.data ?: Uri.EMPTY
            it.onSuccess(uri)
        }
    }

    private fun routeDeeplink(
        deepLinkManager: DeepLinkHandler,
        userRepository: UserService,
        uri: Uri
    ) = this.apply {
        // Only an explicit true counts as a user. Any other value becomes null and sends the user
        // to the splash screen.
        val hasUser = userRepository.hasUser().takeIf { it == true }
        // When there is no user, this activity is not finished explicitly; the CLEAR_TASK flag on
        // the splash intent removes it from the task.
        when (hasUser) {
            null -> startSplashActivity(this)
            else -> runDeeplinkFlow(this, deepLinkManager, uri)
        }
    }

    private fun runDeeplinkFlow(
        activity: DeeplinkActivity,
        deepLinkManager: DeepLinkHandler,
        uri: Uri
    ) {
        activity.run {
            // observeIntent produces a value that handleIntent turns into a Completable, and
            // finish() runs only when that completes, so the splash screen stays up for the whole
            // handling.
            deepLinkManager
                .observeIntent(activity, uri)
                .flatMapCompletable { deepLinkManager.handleIntent(this, it) }
                .subscribeOnComplete { finish() }
        }
    }

    private fun startSplashActivity(activity: DeeplinkActivity) {
        activity.run {
            startActivity(
                Intent(activity, SplashActivity::class.java).apply {
                    // CLEAR_TASK together with NEW_TASK discards every activity in the current
                    // task, this one included, and leaves the splash activity as the new root.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }
    }

    /**
     * Both infix helpers hand the subscription to the shared TerminalDelegatorImpl instance, so
     * subscription handling for this activity is kept in one place.
     */
    infix fun Completable.subscribeOnComplete(onComplete: () -> Unit) =
        with(delegator) { this@subscribeOnComplete.baseSubscribeCompletable(onComplete) }

    infix fun <T : Any> Single<T>.subscribeOnSuccess(onSuccess: (T) -> Unit) =
        with(delegator) { this@subscribeOnSuccess.baseSubscribeSingle(onSuccess) }
}
