/*
 * Logs an error thrown while looking up company groups by name. It uses the collector receiver for
 * nothing, so no list is emitted for that failure.
 */
package com.caldetix.jasoseol.features.searchrecruit

import logging.Logger
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import kotlinx.coroutines.flow.FlowCollector

@JvmSynthetic
internal suspend fun FlowCollector<List<CompanyGroup>>.logGetCompanyGroupsByNameError(
    throwable: Throwable,
) {
    Logger.error(throwable)
}
