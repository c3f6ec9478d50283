/*
 * Handles a failed group-count load by logging the error and then emitting an empty list, so the
 * collector receives no counts instead of the failure.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import com.caldetix.jasoseol.core.model.model.CompanyGroupCount
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger as ErrorLogger

class EmploymentsGroupsCountErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<List<CompanyGroupCount>>, e: Throwable) {
        ErrorLogger.logError(e)
        collector.emit(emptyList())
    }
}
