/*
 * Turns company-group responses into domain objects as the Single.map step of
 * DatalabRepositoryImpl.getDatalabCompanyGroup.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.DatalabCompanyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseDatalabCompanyGroup
import mapper.ResponseMapper

object CompanyGroupMapper  {
  fun mapCompanyGroups(responses: List<ResponseDatalabCompanyGroup>): List<DatalabCompanyGroup> {
    // Returns ResponseMapper's list as is, adding no step of its own.
    return ResponseMapper.toDatalabCompanyGroups(responses)
  }
}
