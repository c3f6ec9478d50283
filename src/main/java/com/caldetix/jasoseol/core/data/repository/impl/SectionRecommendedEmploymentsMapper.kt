/*
 * A stateless Rx function that maps a list of ResponseSectionRecommendedEmployment, wraps the
 * result in a SectionRecommendedEmployments model and returns it as a Single, which fits
 * flatMap-style operators.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.SectionRecommendedEmployments
import com.caldetix.jasoseol.core.network.dto.ResponseSectionRecommendedEmployment
import io.reactivex.rxjava3.functions.Function
import app.mapper.toSectionRecommendedEmployments
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal object SectionRecommendedEmploymentsMapper : Function<List<ResponseSectionRecommendedEmployment>, SingleSource<out SectionRecommendedEmployments>> {
    override fun apply(it: List<ResponseSectionRecommendedEmployment>): SingleSource<out SectionRecommendedEmployments> {
        // The conversion runs as soon as apply is called, before the Single exists, so Single.just
        // only carries the finished value to subscribers.
        return Single.just(
            SectionRecommendedEmployments(
                employments = it.toSectionRecommendedEmployments()
            )
        )
    }
}
