/*
 * Converts the network reply for a single resume into a ResumeGetReceiver model, so it can be
 * passed directly to an RxJava map step.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.ResumeGetReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseResumeGetReceiver
import app.mapper.toResumeGetReceiver
import io.reactivex.rxjava3.functions.Function

internal object ResumeReceiverMapper : Function<ResponseResumeGetReceiver, ResumeGetReceiver> {
    fun map(it: ResponseResumeGetReceiver): ResumeGetReceiver = it.toResumeGetReceiver()

    override fun apply(t: ResponseResumeGetReceiver): ResumeGetReceiver = map(t)
}
