package com.caldetix.jasoseol.core.data.repository.impl

import io.reactivex.rxjava3.functions.Function
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyGroup
import app.mapper.toCompanyGroups

/**
 * Stateless singleton exposing toCompanyGroups as an Rx Function over a whole list.
 */
internal object CompanyGroupListMapper : Function<List<ResponseCompanyGroup>, List<CompanyGroup>> {
    override fun apply(value: List<ResponseCompanyGroup>): List<CompanyGroup> {
        return value.toCompanyGroups()
    }
}
