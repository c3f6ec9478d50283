/*
 * Backs the VeltaRo folder list item. Its bound count starts at 0 and is set from the size of each
 * resume list emitted for the request with 100 and withoutVeltaRo = false. Opening the list waits
 * for a navigation result. If that result's "veltaRoCount" extra differs from the current count,
 * the host is told and the bound count is replaced.
 */
package com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel

import api.ResumeService
import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import nav.result.NavigationResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow

class AIFolderItemViewModel(
    private val navigationProvider: NavigationController,
    private val resumeRepository: ResumeService,
    private val onUpdatedVeltaRoCount: (count: Int) -> Unit
) : ObservableViewModel() {

    @get:Bindable
    var count by bindProperty(0)

    init {
        scope.launch {
            resumeRepository.getResumeList(listOf(100), withoutVeltaRo = false).toObservable().asFlow().collectFlow {
                count = it.size
            }
        }
    }

    private fun onListResult(it: NavigationResult) {
        // A missing extra reads as 0, which counts as a change whenever the current count isn't 0.
        val count = it.intent.getIntExtra("veltaRoCount", 0)
        // With a count of 3, a result of 3 does nothing, while a result of 2 calls back with 2 and
        // then stores it.
        if (this.count != count) {
            onUpdatedVeltaRoCount(count)
            this.count = count
        }
    }

    fun onOpenListClicked() {
        // requireResult = true makes the list screen's result reach onListResult.
        navigationProvider.navigateTo(NavigationTargets.VeltaRoList, requireResult = true).subscribeMaybe {
            onListResult(it)
        }
    }

}
