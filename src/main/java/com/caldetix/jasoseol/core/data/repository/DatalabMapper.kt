/*
 * Maps datalab responses for DatalabRepositoryImpl.getDatalabs, whose result DatalabsWrapper then
 * wraps into Datalabs.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.Datalab
import com.caldetix.jasoseol.core.network.dto.ResponseDatalab
import mapper.ResponseMapper

object DatalabMapper {
  fun mapDatalabs(responses: List<ResponseDatalab>): List<Datalab> {
    // Pure delegation to ResponseMapper.
    return ResponseMapper.toDatalabs(responses)
  }
}
