/*
 * Logs an error from the related-keywords flow. It emits no list to the collector in its place.
 */
package com.caldetix.jasoseol.features.searchrecruit

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector

@JvmSynthetic
internal suspend fun FlowCollector<List<String>>.logRelatedKeywordsError(
    throwable: Throwable,
) {
    Logger.error(throwable)
}
