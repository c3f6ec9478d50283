/*
 * Backs one sub-duty card. The node it is given is combined with the shared selected-node flow to
 * keep the bindable selected flag current. A click reports that node to the listener.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter.viewmodel

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class AIDutyItemViewModel(
        private val onClickDutyListener: (DutyNode) -> Unit,
        private val selectedDutyNodeFlow: StateFlow<DutyNode>,
) : ObservableViewModel() {

    /**
     * DutyNode.EMPTY marks a row that has not yet received its node.
     */
    val selectedNode = MutableStateFlow(DutyNode.EMPTY)

    @get:Bindable
    var selected: Boolean by bindProperty(false)

    var industry: String by bindProperty("")

    init {
        // combine emits whenever either flow changes, so a row re-evaluates both on rebind and
        // when the global selection moves.
        scope.launch {
            // Pair this item's duty with the currently selected one, ignoring unbound items
            val baseFlow = selectedNode.combine(selectedDutyNodeFlow) { my, selected ->
                my to selected
            }.filter { it.first != DutyNode.EMPTY }

            // Selection matches on duty name only. For example, a node whose duty name equals the
            // selected node's name turns selected true.
            baseFlow.collectFlow { (my, current) ->
                selected = my.duty.name == current.duty.name
            }
        }
    }

    fun notifyClick() {
        // Clicks are ignored until setItem's launched emit has replaced EMPTY.
        if (selectedNode.value == DutyNode.EMPTY) {
            return
        }
        onClickDutyListener.invoke(selectedNode.value)
    }

    fun setItem(dutyNode: DutyNode) {
        // The value is set inside a coroutine, so it may not change until that coroutine runs.
        scope.launch { selectedNode.emit(dutyNode) }
    }

}
