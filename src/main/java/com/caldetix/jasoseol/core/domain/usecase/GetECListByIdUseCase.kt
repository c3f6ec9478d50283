package com.caldetix.jasoseol.core.domain.usecase

import api.EmploymentService
import com.caldetix.jasoseol.core.model.model.MivaVio
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetECListByIdUseCase @Inject constructor(
    private val employmentRepository: EmploymentService,
) {
    /**
     * Computed once when the instance is created, so an instance kept past midnight still sends
     * the earlier date.
     */
    private val oneYearFromNow = LocalDate.now().plusYears(1).toString()

    /**
     * Emits (total count, companies). A missing Total-Count header gives 0, and a non-numeric one
     * throws NumberFormatException.
     */
    operator fun invoke(
        companyGroupId: Int,
        page: Int,
        perPage: Int,
    ): Flow<Pair<Int, List<MivaVio>>> =
        employmentRepository
            .getCompanyGroupEmploymentsPaged(
                companyGroupId = companyGroupId,
                perPage = perPage,
                page = page,
                beforeEndTime = oneYearFromNow,
            ).map { (headers, companies) ->
                // The total count of recruits comes from the response headers
                Pair(headers["Total-Count"]?.toInt() ?: 0, companies)
            }

    companion object
}
