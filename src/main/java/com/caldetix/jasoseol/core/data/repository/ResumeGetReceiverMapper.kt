/*
 * Stateless RxJava Function that turns a fetched resume response into the ResumeGetReceiver domain
 * model, whose qnas the sync logic merges with local data.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.ResumeGetReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseResumeGetReceiver
import io.reactivex.rxjava3.functions.Function
import app.mapper.toResumeGetReceiver

internal object ResumeGetReceiverMapper : Function<ResponseResumeGetReceiver, ResumeGetReceiver> {
    override fun apply(it: ResponseResumeGetReceiver): ResumeGetReceiver {
        return it.toResumeGetReceiver()
    }
}
