package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.PaginatedResult
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toEmploymentCompanies
import retrofit2.HttpException
import retrofit2.Response

/**
 * Turns each raw response into one page of companies paired with that response's headers.
 */
class GetEmploymentCompaniesPagedMapCollector<T>(
    private val collector: FlowCollector<PaginatedResult<MivaVio>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast checks only Response; the body type is assumed. An unsuccessful response is
        // thrown as the HttpException Retrofit throws for the other calls.
        val response = value as Response<List<ResponseMivaVio>>
        if (!response.isSuccessful) throw HttpException(response)
        // A missing body yields an empty page that still carries the headers.
        collector.emit(
            PaginatedResult(
                headers = response.headers(),
                data = response.body()?.toEmploymentCompanies().orEmpty()
            )
        )
    }
}
