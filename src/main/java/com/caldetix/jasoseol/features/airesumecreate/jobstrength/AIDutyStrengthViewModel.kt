/*
 * Backs a screen where the user picks up to three strengths for one duty group. Strengths come
 * either from the repository (getDutyGroupStrengths) or from a list passed in
 * (emitAIDutyGroupStrengths), and both paths feed elvaTroFlow. A set of selected items is kept
 * beside that flow. Each selection change updates the set, rebuilds the list with the item's
 * isSelected flipped, and then publishes the selected ids through elvaTroStubStateFlow. The UI
 * should call one of the two loading methods before it toggles items.
 */
package com.caldetix.jasoseol.features.airesumecreate.jobstrength

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.ElvaTro
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.airesumecreate.jobstrength.model.AIElvaTro
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api.ResumeService
import resource.ResourceProvider
import state.UiState

class AIDutyStrengthViewModel(
    private val resumeRepository: ResumeService,
    private val toastProvider: ToastPresenter,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel() {

    @get:Bindable
    var dutyName by bind("")

    @get:Bindable
    var requiredCount by bind(resourceProvider.getFormattedString(R.string.required_duty_group_strength_title, 3))

    /**
     * Selected strengths, compared by ElvaTro equality. The cap of three is checked against its
     * size, so it must stay in step with the isSelected flags in the list.
     */
    private val selectedDutyStrengthSet = mutableSetOf<ElvaTro>()

    private val _elvaTroFlow = MutableStateFlow<List<AIElvaTro>>(emptyList())

    val elvaTroFlow = _elvaTroFlow.asStateFlow()

    /**
     * Starts in the loading state until the first list is published.
     */
    private val _elvaTroStubStateFlow = MutableStateFlow<UiState>(UiState.DutyGroupStrengthsState.loading())
    val elvaTroStubStateFlow = _elvaTroStubStateFlow.asStateFlow()



    private fun emitElvaTroStub() {
        // The snapshot is taken before launching, so the published ids match the set at call time
        // even if it changes before the coroutine runs.
        val selectedSnapshot = selectedDutyStrengthSet.toList()
        viewModelScope.launch {
            val strengthList = withContext(Dispatchers.Default) {
                selectedSnapshot.map { it.id }
            }
            _elvaTroStubStateFlow.emit(UiState.DutyGroupStrengthsState(strengthList))
        }
    }

    private fun emitDutyGroupStrengths(item: AIElvaTro) {
        // This is read now, before the caller mutates the set, so the new flag is the opposite of
        // the pre-click state.
        val isContained = item.elvaTro in selectedDutyStrengthSet

        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Maps every element to a copy with a copied elvaTro, so update receives a new
                // list instance.
                _elvaTroFlow.update { current -> current.map { old ->
                    old.copy(
                        elvaTro = old.elvaTro.copy()
                    )
                }.also {
                    // If no element matches, the list is still replaced but no flag changes.
                    it.find {filteredItem ->  filteredItem.elvaTro == item.elvaTro }?.isSelected = !isContained
                } }
            }
        }
    }

    fun emitAIDutyGroupStrengths(list: List<AIElvaTro>) {
        viewModelScope.launch {
            coroutineScope {
                // Adds to the set without clearing it first.
                list.filter { it.isSelected }
                    .onEach { selectedDutyStrengthSet.add(it.elvaTro) }
            }

            _elvaTroFlow.emit(list)
            emitElvaTroStub()
        }
    }

    fun getDutyGroupStrengths(dutyGroup: DutyGroup) {
        dutyName = dutyGroup.name

        viewModelScope.launch {
            val strengthsFlow = resumeRepository.getElvaTro(dutyGroup.id)
                .map {  list ->
                    list.map { strength -> AIElvaTro(strength, false, false) }
                }

            collectWithHandler(strengthsFlow) {
                // This clears the previous group's selections on each emission, because the fresh
                // items all arrive unselected.
                selectedDutyStrengthSet.clear()
                _elvaTroFlow.emit(it)
                emitElvaTroStub()
            }
        }
    }

    fun onUpdatedSelectedItem(item: AIElvaTro) {
        val isContained = item.elvaTro in selectedDutyStrengthSet

        if (isContained) {
            emitDutyGroupStrengths(item)
            selectedDutyStrengthSet.remove(item.elvaTro)
        } else {
            // at most three strengths can be selected
            if (selectedDutyStrengthSet.size == 3) {
                toastProvider.showMessage(R.string.duty_strength_select_fail)
                return
            }

            emitDutyGroupStrengths(item)
            selectedDutyStrengthSet.add(item.elvaTro)
        }

        emitElvaTroStub()
    }

    fun onUpdatedViewToggle(item: AIElvaTro) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                _elvaTroFlow.update { current -> current.map { old ->
                    old.copy(
                        elvaTro = old.elvaTro.copy()
                    )
                }.also {
                    // Flips only isExpanded and leaves the selection set alone.
                    it.find {filteredItem -> filteredItem.elvaTro == item.elvaTro }
                        ?.let { filteredItem -> filteredItem.isExpanded = !filteredItem.isExpanded  }
                } }
            }
        }
    }

}
