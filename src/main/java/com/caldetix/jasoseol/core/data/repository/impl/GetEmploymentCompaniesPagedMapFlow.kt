/*
 * Turns raw Retrofit responses into PaginatedResult pages through
 * GetEmploymentCompaniesPagedMapCollector, which keeps the headers and throws on unsuccessful
 * responses.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.PaginatedResult
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class GetEmploymentCompaniesPagedMapFlow(
    private val source: Flow<Response<List<ResponseMivaVio>>>
) : Flow<PaginatedResult<MivaVio>> {
    override suspend fun collect(collector: FlowCollector<PaginatedResult<MivaVio>>) {
        // An HttpException thrown for a failed response propagates out of this collect call.
        source.collect(GetEmploymentCompaniesPagedMapCollector(collector))
    }
}
