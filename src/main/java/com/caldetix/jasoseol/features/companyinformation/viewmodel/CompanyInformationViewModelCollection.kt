/*
 * Extension functions that load the company screen's data into CompanyInformationViewModel. Each
 * company group is parsed first and then starts a merged stream from four sources, whose values
 * are dispatched by type into view-model state. Loading is cleared when the stream ends, and a
 * failure is logged and signals the screen to finish.
 */
package com.caldetix.jasoseol.features.companyinformation.viewmodel

import logging.Logger as VesselLogger
import com.caldetix.jasoseol.core.model.model.CompanyInformation
import com.caldetix.jasoseol.core.model.model.UserSpec
import java.util.Date
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

suspend fun CompanyInformationViewModel.collectCompanyInformation() {
    // The group is parsed here, before the other flows start.
    val companyGroupFlow = getCompanyGroup().onEach { parseCompanyGroup(it) }

    // The merged flows start only after companyGroup has emitted, and each of their values is
    // delivered.
    companyGroupFlow.flatMapLatest {
        // flatMapLatest cancels the previous merge when a new group arrives, so only the newest
        // group's sources keep delivering.
        merge(
            getCompanyInformation(),
            getUserSpec(),
            getEcStartAndEndTime(),
            getApplicantAnalytics(),
        )
    }
        .onCompletion { loading = false }
        .baseCollect(
            success = {
                when (val data = it) {
                    is CompanyInformation -> parseCompanyInformation(data)
                    is UserSpec -> parseUserSpec(data)
                    is Pair<*, *> -> {
                        // Pair values come from the start/end time source; each cast throws if its
                        // element is not a Date.
                        val start = data.first as Date
                        val end = data.second as Date
                        val date = Date()
                        // Both bounds are inclusive, so a current time exactly at end still shows
                        // the comment when the pick badge is visible.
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
