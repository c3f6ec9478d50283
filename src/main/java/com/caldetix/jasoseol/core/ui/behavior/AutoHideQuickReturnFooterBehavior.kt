/*
 * Hides the quick-return footer automatically after a delay taken from the layout attributes, 10
 * seconds by default. A timer starts at construction and, when it fires, slides out the footer
 * captured in layoutDependsOn, then marks itself expired, which suspends scroll handling for good.
 * Before that, scroll-driven shows restart the countdown and hides cancel it.
 */
package com.caldetix.jasoseol.core.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.caldetix.jasoseol.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class AutoHideQuickReturnFooterBehavior(
    context: Context,
    attrs: AttributeSet
): QuickReturnFooterBehavior(context, attrs) {

    private var autoHideDelaySeconds = 0
    private val disposables = CompositeDisposable()
    private var timerExpired: Boolean = false
    private var footerRef: WeakReference<View>? = null

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AutoHideQuickReturnFooterBehavior,
            0,
            0
        ).run {
            try {
                // index 0: auto-hide delay in seconds
                autoHideDelaySeconds = getInt(
                    0,
                    10
                )
            }
            finally {
                recycle()
            }
        }

        scheduleAutoHide()
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {

        // Held weakly so the behavior does not keep the view alive; if none is captured before the
        // timer fires, nothing is hidden.
        footerRef = WeakReference(child)

        return super.layoutDependsOn(parent, child, dependency)
    }

    override fun isSuspended(): Boolean {

        return timerExpired
    }

    override fun onShown() {

        if (timerExpired) {
            return
        }

        scheduleAutoHide()
    }

    override fun onHidden() {

        if (timerExpired) {
            return
        }

        // Disposing the timer means it never completes, so expiry waits until a later show
        // restarts it.
        disposables.clear()
    }

    private fun scheduleAutoHide() {

        // Keeps at most one timer pending, restarting the countdown from the full delay.
        disposables.clear()

        Observable
        .timer(
            autoHideDelaySeconds.toLong(),
            TimeUnit.SECONDS,
            Schedulers.computation()
        )
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete { timerExpired = true }
        .subscribeBy(
            onNext = {
                footerRef?.get()?.let(::animateOut)
            }
        )
        .addTo(disposables)
    }
}
