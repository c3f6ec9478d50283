package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.db.entity.QnA
import com.caldetix.jasoseol.core.network.dto.ResponseQnA
import app.mapper.toQnA
import app.functions.h_2

/**
 * Maps the response of the modify-QnA call into a QnA entity.
 */
internal object ModifyQnaMapper : h_2<ResponseQnA, QnA> {
    fun map(it: ResponseQnA): QnA = it.toQnA()

    override fun apply(t: ResponseQnA): QnA = map(t)
}
