package com.caldetix.jasoseol.features.main.home.adapter.viewmodel

import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.DatalabListAdapter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

import logging.Logger

/**
 * Backs a data-lab list item on the home screen, exposing its list adapter, a bindable tooltip
 * flag that starts hidden, and a scroll log for the company-info element.
 */
class DatalabViewModel(public val listAdapter: DatalabListAdapter) : ObservableViewModel() {
    public var toolTipVisibility: Boolean by bindProperty(false)
    public fun logCompanyInfoScroll(): Unit {
        // Any exception from analytics is recorded through Logger rather than thrown, so a logging
        // failure cannot break scrolling.
        try {
            CaldetixApplication.getInstance().analyticsManager.logEvent(
                EventNames.SCROLL,
                mapOf(
                    Pair(EventParams.ELEMENT, "기업정보"),
                ),
            )
        } catch (e: Exception) {
            Logger.recordException(e)
        }
    }

    companion object {
    }
}
