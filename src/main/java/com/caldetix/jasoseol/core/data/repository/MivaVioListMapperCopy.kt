package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import d9.h_2
import app.mapper.toEmploymentCompanies

/**
 * Holds no state; every apply call converts the given response list anew.
 */
internal object MivaVioListMapperCopy : h_2<List<ResponseMivaVio>, List<MivaVio>> {
    private val mivaVioFlowMapper = { it: List<ResponseMivaVio> -> it.toEmploymentCompanies() }

    override fun apply(it: List<ResponseMivaVio>) = mivaVioFlowMapper(it)
}
