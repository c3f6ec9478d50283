package com.caldetix.jasoseol.features.companyinformation.viewmodel

import app.applicant.ApplicantInformation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The cause is ignored, so every failure yields the same empty value.
 */
internal suspend fun FlowCollector<ApplicantInformation>.emitEmptyApplicantInformation(
    @Suppress("UNUSED_PARAMETER") cause: Throwable,
) {
    // On failure, emit an empty value instead of the analytics.
    emit(ApplicantInformation.EMPTY)
}
