package com.caldetix.jasoseol.features.companyinformation.viewmodel

import logging.Logger as VesselLogger
import com.caldetix.jasoseol.core.model.model.CompanyInformation
import com.caldetix.jasoseol.core.model.model.UserSpec
import java.util.Date
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

suspend fun CompanyInformationViewModel.collectCompanyInformation() {
    // The group is parsed here, before combine pairs it with other values.
    val companyGroupFlow = getCompanyGroup().onEach { parseCompanyGroup(it) }

    val otherFlow = merge(
        getCompanyInformation(),
        getUserSpec(),
        getEcStartAndEndTime(),
        getApplicantAnalytics(),
    )
    // Nothing from the merged flows is delivered until companyGroup has emitted once, and each
    // later group re-delivers the latest merged value.
    combine(companyGroupFlow, otherFlow) { group, e -> group to e }
        .onCompletion { loading = false }
        .map { it.second }
        .baseCollect(
            success = {
                when (val data = it) {
                    is CompanyInformation -> parseCompanyInformation(data)
                    is UserSpec -> parseUserSpec(data)
                    is Pair<*, *> -> {
                        val start = data.first as Date
                        val end = data.second as Date
                        val date = Date()
                        // Both bounds are inclusive, and the badge flag must also be true.
                        hrCommentVisibility =
                            (date >= start && date <= end && jasoseolPickBadgeVisibility)
                        if (hrCommentVisibility) {
                            createGradientSpan()
                        }
                    }
                }
            },
            failure = {
                VesselLogger.logError(it)
                _finishFlow.emit(Unit)
            },
        )

}

suspend fun CompanyInformationViewModel.collectNeedUserInformation(){
    setNeedUserInformation()
}
