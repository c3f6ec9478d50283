/*
 * RxJava mapping function that converts a whole ResponseCompanyGroup list into CompanyGroup models
 * with one apply call, for operators such as map.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.CompanyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyGroup
import io.reactivex.rxjava3.functions.Function
import app.mapper.toCompanyGroups

internal object CompanyGroupListMapper : Function<List<ResponseCompanyGroup>, List<CompanyGroup>> {
    private val companyGroupFlowMapper = { it: List<ResponseCompanyGroup> -> it.toCompanyGroups() }

    /**
     * Any exception from toCompanyGroups is thrown from apply, and RxJava operators turn it into a
     * stream error.
     */
    override fun apply(it: List<ResponseCompanyGroup>) = companyGroupFlowMapper(it)
}
