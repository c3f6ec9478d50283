/*
 * Converts a network QnA into the QnA database entity, so it can be passed to an RxJava map step.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.db.entity.QnA
import com.caldetix.jasoseol.core.network.dto.ResponseQnA
import app.mapper.toQnA
import io.reactivex.rxjava3.functions.Function

internal object ModifyQnaMapper : Function<ResponseQnA, QnA> {
    fun map(it: ResponseQnA): QnA = it.toQnA()

    override fun apply(t: ResponseQnA): QnA = map(t)
}
