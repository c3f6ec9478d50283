/*
 * Emits a single false value into the receiving Boolean collector.
 */
package com.caldetix.jasoseol.features.companyinformation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.emitFalse() {
    emit(false)
}
