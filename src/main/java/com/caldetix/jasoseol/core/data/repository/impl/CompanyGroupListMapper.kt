package com.caldetix.jasoseol.core.data.repository.impl

import app.functions.ThrowingFunction
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyGroup
import app.mapper.toCompanyGroups

/**
 * Stateless singleton exposing toCompanyGroups as a ThrowingFunction over a whole list.
 */
internal object CompanyGroupListMapper : ThrowingFunction<List<ResponseCompanyGroup>, List<CompanyGroup>> {
    override fun apply(value: List<ResponseCompanyGroup>): List<CompanyGroup> {
        return value.toCompanyGroups()
    }
}
