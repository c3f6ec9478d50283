package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.db.entity.QnA
import com.caldetix.jasoseol.core.network.dto.ResponseQnA
import d9.h_2
import mapper.toQnAEntity

/**
 * Converts a modified QnA response into a QnA entity through toQnAEntity.
 */
internal object QnaResponseMapper : h_2<ResponseQnA, QnA> {
    override fun apply(it: ResponseQnA): QnA {
        return it.toQnAEntity()
    }
}
