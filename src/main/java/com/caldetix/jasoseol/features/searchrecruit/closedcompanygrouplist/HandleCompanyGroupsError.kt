/*
 * Logs a failure and emits an empty list to the collector in place of company groups.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import logging.Logger
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import kotlinx.coroutines.flow.FlowCollector

private suspend fun handleCompanyGroupsError(collector: FlowCollector<List<CompanyGroup>>, e: Throwable) {
    Logger.logException(e)
    collector.emit(listOf())
}
