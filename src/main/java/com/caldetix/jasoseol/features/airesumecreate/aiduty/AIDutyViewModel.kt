/*
 * Loads duty groups from the repository, builds a two-tier tree of duty nodes, and tracks the
 * industry text and the chosen duty. The init block collects the repository result as a flow,
 * rebuilds the tree and tab labels, and publishes the tree through dutyGroupsFlow. The industry
 * setter and updateSelectedDutyGroupId each copy the shared stub so that one field changes and the
 * other is kept. Focus changes swap the industry field's stroke color.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiduty

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.ui.common.TextFieldStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import api.DutyGroupRepository
import resource.ResourceProvider
import state.UiState

class AIDutyViewModel(
    private val dutyRepository: DutyGroupRepository,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel() {

    private val _dutyStubFlow = MutableStateFlow(UiState.IndustryState.default())
    val dutyStubFlow: StateFlow<UiState.IndustryState> = _dutyStubFlow.asStateFlow()

    // 티어 목록 리스트
    private val _dutyGroupsFlow: MutableStateFlow<List<DutyNode>> = MutableStateFlow(emptyList())
    val dutyGroupsFlow: StateFlow<List<DutyNode>> = _dutyGroupsFlow.asStateFlow()

    private val _selectedDutyFlow: MutableStateFlow<DutyNode> = MutableStateFlow(DutyNode.EMPTY)
    val selectedDutyFlow: StateFlow<DutyNode> = _selectedDutyFlow.asStateFlow()

    @get:Bindable
    var tabItems: List<String> by bind<List<String>, AIDutyViewModel>(ArrayList())

    private fun getDutyGroups(): Flow<List<DutyGroup>> = dutyRepository.getDutyGroups().toObservable().asFlow()

    @get:Bindable
    var industry: String by bind("") { _, new ->
        viewModelScope.launch {
            // Copies the current stub so only industry changes and dutyGroupId is kept.
            _dutyStubFlow.emit(_dutyStubFlow.value.copy(industry = new))
        }
    }

    @get:Bindable
    var industryStrokeColor: Int by bind(fieldType(TextFieldStatus.DEFAULT))

    /**
     * Only ACTIVE gets the primary color, while DEFAULT and ERROR both resolve to strokeNormal.
     */
    private fun fieldType(status: TextFieldStatus): Int = when (status) {
        TextFieldStatus.DEFAULT -> resourceProvider.getColor(R.color.strokeNormal)
        TextFieldStatus.ACTIVE -> resourceProvider.getColor(R.color.primaryDefault)
        TextFieldStatus.ERROR -> resourceProvider.getColor(R.color.strokeNormal)
    }

    init {
        viewModelScope.launch {
            getDutyGroups().collectWithHandler { dutyGroups ->
                _dutyGroupsFlow.emit(makeUpDutyNodes(dutyGroups))
            }
        }
    }

    fun industryFocusChange(hasFocus: Boolean) {
        industryStrokeColor = fieldType(if (hasFocus) TextFieldStatus.ACTIVE else TextFieldStatus.DEFAULT)
    }

    // groupId 가 없는 항목은 최상위 티어, 있는 항목은 해당 티어의 하위 항목이 된다.
    private fun makeUpDutyNodes(dutyGroups: List<DutyGroup>, selectedDutyName: String = ""): ArrayList<DutyNode> {
        val tiers = ArrayList<DutyNode>()
        val tabMenus = mutableListOf<String>()

        // The top-level pass must run first so that the child pass can find every parent.
        dutyGroups.filter { it.groupId == null }.forEach { tier0 ->
            tabMenus.add(tier0.name)
            tiers.add(DutyNode(tier0))
        }

        // Each child is added under every tier whose id equals its groupId, and a child that
        // matches no tier is dropped. For example, with A(id 1), B(groupId 1) and C(groupId 9),
        // the result is tier A with child B, and C is left out.
        dutyGroups.filter { it.groupId != null }.forEach { childDuty ->
            tiers.forEach { tier ->
                if (tier.duty.id == childDuty.groupId) {
                    tier.childrenDuty.add(
                        DutyNode(childDuty).also {
                            // Checks a child only when its name equals selectedDutyName, and the
                            // init call passes no name.
                            it.isChecked = childDuty.name == selectedDutyName
                        }
                    )
                }
            }
        }

        // Sets the tab labels as a side effect of building the tree, so the tabs always match the
        // last tree built.
        tabItems = tabMenus
        return tiers
    }

    fun updateSelectedDutyGroupId(dutyNode: DutyNode) {
        viewModelScope.launch {
            // Both updates run as coroutines of the same parent in viewModelScope.
            launch {
                // Keeps industry while replacing dutyGroupId with the chosen node's id.
                _dutyStubFlow.emit(_dutyStubFlow.value.copy(dutyGroupId = dutyNode.duty.id))
            }
            _selectedDutyFlow.emit(dutyNode)
        }
    }
}
