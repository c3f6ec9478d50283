package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import d9.h_2
import mapper.toEmploymentCompany

/**
 * Single-item counterpart: maps one response per call and keeps no state between calls.
 */
internal object MivaVioMapper : h_2<ResponseMivaVio, MivaVio> {
    private val mivaVioFlowMapper = { it: ResponseMivaVio -> it.toEmploymentCompany() }

    override fun apply(it: ResponseMivaVio) = mivaVioFlowMapper(it)
}
