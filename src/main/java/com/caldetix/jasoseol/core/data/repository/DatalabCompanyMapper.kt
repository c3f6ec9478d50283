/*
 * Maps popular-datalab responses to DatalabCompany lists as the Single.map step of
 * DatalabRepositoryImpl.getPopularDatalabs.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.DatalabCompany
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyGroup
import mapper.ResponseMapper

object DatalabCompanyMapper {
  fun mapDatalabCompanies(responses: List<ResponseCompanyGroup>): List<DatalabCompany> {
    // The whole list passes straight through to ResponseMapper.
    return ResponseMapper.toDatalabCompanies(responses)
  }
}
