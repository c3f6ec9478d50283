/*
 * Stateless RxJava Function that converts the response returned when a QnA is added into the QnA
 * database entity via toQnA.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.db.entity.QnA
import com.caldetix.jasoseol.core.network.dto.ResponseQnaInfo
import io.reactivex.rxjava3.functions.Function
import app.mapper.toQnA

internal object QnaMapper : Function<ResponseQnaInfo, QnA> {
    override fun apply(it: ResponseQnaInfo): QnA {
        return it.toQnA()
    }
}
