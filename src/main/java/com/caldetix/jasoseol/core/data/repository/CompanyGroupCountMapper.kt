/*
 * Adapts the toCompanyGroupCounts list conversion into an RxJava Function so it can be passed to
 * map operators on network results.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.CompanyGroupCount
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyGroupCount
import io.reactivex.rxjava3.functions.Function
import app.mapper.toCompanyGroupCounts

/**
 * Stateless singleton, so one shared instance serves every stream.
 */
internal object CompanyGroupCountMapper : Function<List<ResponseCompanyGroupCount>, List<CompanyGroupCount>> {
    override fun apply(it: List<ResponseCompanyGroupCount>) = it.toCompanyGroupCounts()
}
