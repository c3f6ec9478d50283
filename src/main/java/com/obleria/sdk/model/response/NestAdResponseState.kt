/*
 * Models the outcome of an ad request as either an Error or a result paired with an action log,
 * split into Success and InsufficientAds.
 */
package com.obleria.sdk.model.response

import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.room.ActionLog

internal sealed interface NestAdResponseState {
    /**
     * Lets callers handle Success and InsufficientAds together when they only need the result and
     * the log.
     */
    sealed interface WithCreatives: NestAdResponseState {
        val result: ObleRiaResponse
        val actionLog: ActionLog
    }

    data class Error(
        val error: ObleRiaAdError
    ) : NestAdResponseState

    data class Success(
        override val result: ObleRiaResponse,
        override val actionLog: ActionLog
    ) : WithCreatives

    data class InsufficientAds(
        override val result: ObleRiaResponse,
        override val actionLog: ActionLog
    ): WithCreatives
}
