/*
 * Converts network QnA info into the QnA database entity, so it can be passed directly to an
 * RxJava map step.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.db.entity.QnA
import com.caldetix.jasoseol.core.network.dto.ResponseQnaInfo
import app.mapper.toQnaFromInfo
import io.reactivex.rxjava3.functions.Function

internal object QnaInfoMapper : Function<ResponseQnaInfo, QnA> {
    fun map(it: ResponseQnaInfo): QnA = it.toQnaFromInfo()

    override fun apply(t: ResponseQnaInfo): QnA = map(t)
}
