/*
 * Stateless RxJava Function turning a modified-QnA response into the QnA database entity through
 * toQnAEntity, for use with Single.map.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.db.entity.QnA
import com.caldetix.jasoseol.core.network.dto.ResponseQnA
import io.reactivex.rxjava3.functions.Function
import mapper.toQnAEntity

internal object QnaResponseMapper : Function<ResponseQnA, QnA> {
    override fun apply(it: ResponseQnA): QnA {
        return it.toQnAEntity()
    }
}
