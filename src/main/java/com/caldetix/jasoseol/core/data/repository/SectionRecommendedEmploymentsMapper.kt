/*
 * Function for RxJava flatMap: converts section recommendation responses and emits them, wrapped
 * in SectionRecommendedEmployments, as a Single.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.SectionRecommendedEmployments
import com.caldetix.jasoseol.core.network.dto.ResponseSectionRecommendedEmployment
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import app.mapper.toSectionRecommendedEmployments

internal object SectionRecommendedEmploymentsMapper :
    Function<List<ResponseSectionRecommendedEmployment>, SingleSource<out SectionRecommendedEmployments>> {
    /**
     * Single.just holds an already computed value; the conversion runs when apply is called, not
     * on subscription.
     */
    override fun apply(it: List<ResponseSectionRecommendedEmployment>) =
        Single.just(SectionRecommendedEmployments(it.toSectionRecommendedEmployments()))
}
