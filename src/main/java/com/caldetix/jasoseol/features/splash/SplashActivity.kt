/*
 * Keeps the system splash screen up while the view model reports banner loading, binds the view
 * model to the layout, hides the navigation bar and then runs the view model's init sequence. When
 * the launch extras name a known deep link type whose target has an activity class, an intent for
 * that activity is built and handled after the sequence emits. Otherwise the sequence is simply
 * observed until it completes. Success or completion finishes only this activity, while any error
 * is logged and finishAffinity closes the whole task.
 */
package com.caldetix.jasoseol.features.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.newer.utils.provider.deeplink.DeepLinkType
import app.databinding.SplashBinding
import app.deeplink.DeepLinkHandler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import logging.Logger

@SuppressLint("CustomSplashScreen")
class SplashActivity(
    override val layoutId: Int = R.layout.splash
) : BaseActivity<SplashBinding>() {

    @Inject
    lateinit var viewModel: SplashViewModel

    @Inject
    lateinit var deepLinkManager: DeepLinkHandler

    private var deepLinkIntent: Intent? = null

    /**
     * Each onCreate reaches exactly one call of this, either inside the deep link chain or in the
     * plain subscription.
     */
    private fun runInitSequence() = viewModel.executeInitSequence(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // 스플래시 스크린 설치를 함 (onCreate에서 항상 첫 번째로)
        val splashScreen = installSplashScreen()

        // 스플래시 화면 유지 조건 설정
        splashScreen.setKeepOnScreenCondition {
            // The splash library re-checks this condition before drawing each frame, so the splash
            // hides as soon as loadingForBanner turns false.
            viewModel.loadingForBanner // 로딩 중인 동안만 유지
        }

        super.onCreate(savedInstanceState)

        binding.run {
            setVariable(BR.viewModel, viewModel)
            // Applies the viewModel variable at once instead of waiting for the next frame.
            executePendingBindings()
        }

        // 바텀 네비게이션 바 숨기기
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30 and newer draw the window behind the system bars and hide only the navigation
            // bar through the insets controller; older releases fall back to the system UI
            // visibility flags below.
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.hide(android.view.WindowInsets.Type.navigationBars())
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }

        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // A name that matches no DeepLinkType constant yields no deep link intent.
                if (extras.containsKey("DEEPLINK_TYPE")) {
                    val deeplinkTypeString = extras.getString("DEEPLINK_TYPE")
                    val deeplinkType = deeplinkTypeString?.let {
                        // valueOf matches names exactly and throws for any other string;
                        // runCatching turns that into null, so a lowercase name, for example,
                        // gives no deep link.
                        runCatching { DeepLinkType.valueOf(it) }.getOrNull()
                    }
                    val activityClass = deeplinkType?.target?.activityClass
                    if (activityClass != null) deepLinkIntent = Intent(this, activityClass).apply {
                        // Every extra, DEEPLINK_TYPE included, is copied so the target activity
                        // sees the same payload.
                        putExtras(extras)
                    }
                }
            }
        }

        val target = deepLinkIntent
        if (target != null) {
            // The deep link is considered when the init sequence emits, which it does once, after
            // navigating; a sequence that ends without navigating (a refused update, a withdrawal)
            // opens none. Only logged-in users get handleIntent; others complete at once.
            val deepLinkCompletable = Observable.fromCallable { target }
                .flatMap { runInitSequence() }
                .flatMapCompletable {
                    // isLoggedIn is evaluated when the sequence emits, after init has run, not
                    // during onCreate.
                    return@flatMapCompletable if (isLoggedIn()) {
                        deepLinkManager.handleIntent(this, target)
                    } else {
                        Completable.complete()
                    }
                }
            subscribeCompletable(deepLinkCompletable, {
                finishOnSuccess()
            }, {
                finishAffinityOnDeepLinkError(it)
            })
        } else {
            subscribeObservable(runInitSequence(), {
                // do nothing, we're waiting for completion
            }, {
                finishAffinityOnInitError(it)
            }, {
                finishOnComplete()
            })
        }
    }

    private fun finishOnSuccess() {
        finish()
    }

    private fun finishAffinityOnDeepLinkError(throwable: Throwable) {
        Logger.logError(throwable)
        finishAffinity()
    }

    private fun finishOnComplete() {
        finish()
    }

    private fun finishAffinityOnInitError(throwable: Throwable) {
        Logger.logError(throwable)
        finishAffinity()
    }
}
