package com.caldetix.jasoseol.newer.utils.provider

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

/** One for the app: the main activity's tab badge and the chat tab read the same relay. */
@Singleton
class BadgeVisibilityRelay @Inject constructor() {
    /**
     * A BehaviorRelay replays the latest accepted value to each new observer.
     */
    private val badgeRelay by lazy { BehaviorRelay.create<Boolean>() }
    private var enabled: Boolean = true

    private fun getRelay(): BehaviorRelay<Boolean> {
        return badgeRelay
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun postBadge(hasBadge: Boolean) {
        // While disabled, posts are dropped rather than queued, and re-enabling does not deliver
        // them later.
        if (!enabled) return
        getRelay().accept(hasBadge)
    }

    fun observeBadge(): Observable<Boolean> {
        return getRelay().hide()
    }
}
