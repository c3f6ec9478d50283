/*
 * Runs the interest-duty signup step. It fetches the duty group catalogue and the user's saved
 * duty groups together, builds a tree of DutyNode items, marks the nodes whose ids were already
 * selected, and hands the top level to the main chip adapter. Callbacks from the two chip adapters
 * keep the focused index, per-node counts, the total count and the selected id list in step. On
 * next, the ids selected now are compared with those held at load time to build one remove call
 * followed by an optional save call, and then the parent moves to the academic step.
 */
package com.caldetix.jasoseol.features.signup.userInterestduty

import androidx.databinding.Bindable
import api.DutyGroupRepository
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.constant.SignUpType
import com.caldetix.jasoseol.core.model.model.UserDutyGroup
import com.caldetix.jasoseol.core.model.model.filter.Chip
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.ui.adapter.DutyMainListAdapter
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.signup.SignUpViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class UserInterestDutyViewModel(
    private val parentViewModel: SignUpViewModel,
    private val dutyRepository: DutyGroupRepository,
    val dutyMainListAdapter: DutyMainListAdapter,
    val secondDutyListAdapter: SecondDutyListAdapter
) : BaseViewModel() {
    /** 상태값과 관련된 프로퍼티 */
    // 버튼 클릭 여부에 따른 버튼 상태값
    @get:Bindable
    var buttonCheck by bind(false)
    // 버튼을 연속적으로 클릭하여 발생할 수 있는 문제 방지
    @get:Bindable
    var duplicateCheck by bind(false)
    // 선택한 Chip 갯수
    @get:Bindable
    var selectedDutyCount by bind(0)
    // 주요 chip과 부가적인 chip의 인덱스 관계
    private var position by bind(0)

    /** 데이터와 관련된 프로퍼티 */
    // UI 출력 이후 초기화를 할 수 있도록 관리해주는 Event
    private val _initEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * The buffer of one lets tryEmit succeed without a waiting collector; the event is emitted
     * once loading ends, whether it succeeded, errored or was filtered out.
     */
    val initEvent = _initEvent.asSharedFlow()
    // 직무 리스트
    private val dutyList = arrayListOf<DutyNode>()
    // 들어 오기 전에 저장 되어 있는 전체 데이터
    private val initialUserDuties = arrayListOf<UserDutyGroup>()
    // 들어오기 전에 저장 되어있는 직무 그룹 Id
    private val initialUserDutyIds = arrayListOf<Int>()
    // 사용자가 선택한 직무 그릅 ID
    private val selectedUserDutyIds = arrayListOf<Int>()

    /**
     * Selecting the main chip at index it makes that index the current position and replaces the
     * second list with that node's children.
     */
    private val mainChipSelectedListener by lazy<(Int) -> Unit> {
        {
            position = it
            secondDutyListAdapter.data.replaceAllObservable(dutyList[it].childrenDuty)

        }
    }

    /**
     * Recounts the checked children in the second list and stores the result on the focused main
     * chip, so it assumes the second list still holds the children of
     * dutyMainListAdapter.data[position]; it then refreshes the total and the button state.
     */
    private val dutyCountListener by lazy<() -> Unit> {
        {
            dutyMainListAdapter.data[position].duty.count =
                secondDutyListAdapter.data.count { it.duty.isChecked }
            calculateSelectedDutyCount()
            checkButtonState()
        }
    }

    /**
     * Rebuilds selectedUserDutyIds from scratch. A second-level node with no children adds its own
     * id if checked; a node with children adds only its checked third-level children, never its
     * own id.
     */
    private val userDutyListener by lazy<() -> Unit> {
        {
            selectedUserDutyIds.clear()
            dutyList.forEach { item ->
                item.childrenDuty.forEach {
                    if (it.childrenDuty.isEmpty()) {
                        if (it.duty.isChecked) selectedUserDutyIds.add(it.duty.id)
                    } else {
                        it.childrenDuty.forEach { detail ->
                            if (detail.duty.isChecked) {
                                selectedUserDutyIds.add(detail.duty.id)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters: lists and adapters are emptied first, the ids are seeded before the tree is
     * built, the tree must exist before setUserSelectedDuty marks it, and setData wires the
     * adapters last.
     */
    init {
        clearData()
        subscribeWithHandler(getDutyGroup().filter(DutyGroupNonEmptyPredicate).doFinally { _initEvent.tryEmit(Unit) }) {
            val (data, save) = it
            // 사용자가 저장한 데이터 확인
            if (save.isEmpty()) {
                // The server has no saved groups, so the ids are seeded from the career detail
                // data instead.
                setUserDutyIdsByCareerData()
            } else
                setUserDutyIdsByUserData(save)
            filterMainDuty(data)
            filterSubDuty(data)
            setUserSelectedDuty()
            setData()
        }
    }

    fun onBackPressed(state: (SignUpType) -> Unit) {
        state(SignUpType.SELECT_CAREER)
    }

    fun onClickNext(parentViewModel: SignUpViewModel) {
        if (!buttonCheck) return
        duplicateCheck = false
            subscribeWithHandler(
                Single.just(Unit)
                    .map {
                        // 전체 직무 중 사용자가 선택하지 않은 직무는 remove 데이터에 추가
                        val removeDutyGroupIds =
                            initialUserDutyIds.filter { !selectedUserDutyIds.contains(it) }
                        // Removal uses each saved record's own id rather than its group id, so
                        // only ids that came from saved records can be removed. Example: initial
                        // ids [3, 5] and selected ids [5, 7] give remove group 3, mapped to its
                        // record id.
                        val removeDuty =
                            initialUserDuties.filter { duty -> removeDutyGroupIds.contains(duty.dutyGroupId) }
                                .map { duty -> duty.id }

                        // 사용자가 선택한 직무 중 반환된 직무 그룹ID에 업는 ID 값만 추가
                        val saveDuty = arrayListOf<Map<String, Any>>()
                        // When there are no saved records, every selected id is sent, including
                        // ids seeded from career data; otherwise only ids absent at load time are
                        // sent. In the example above, only 7 is saved.
                        selectedUserDutyIds.forEach { id ->
                            if (initialUserDuties.isEmpty()) {
                                saveDuty.add(mapOf("duty_group_id" to id))
                            } else if (!initialUserDutyIds.contains(id)) {
                                saveDuty.add(mapOf("duty_group_id" to id))
                            }
                        }
                        removeDuty to saveDuty
                    }.flatMapCompletable {
                        val (removeValue, saveValue) = it
                        // The remove call is made even with an empty list; the save call follows
                        // it only when there is something to save.
                        dutyRepository.removeUserDutyGroups(removeValue).andThen(
                            if (saveValue.isEmpty()) {
                                Completable.complete()
                            } else {
                                dutyRepository.saveUserDutyGroups(saveValue)
                            }
                        )
                    }.doFinally {
                        duplicateCheck = true
                    }.observeOn(AndroidSchedulers.mainThread())
            ) {
                parentViewModel.fragmentState(SignUpType.ACADEMIC)
            }

    }

    /**
     * Unchecks every second- and third-level node and zeroes all counts; the main chip at position
     * stays focused and the others return to default.
     */
    fun onClickReset() {
        // 사용자가 선택한 직무를 모두 초기화
        selectedUserDutyIds.clear()

        dutyList.forEachIndexed { index, duty ->
            duty.duty.count = 0
            if (position == index) {
                duty.duty.chipState = Chip.FOCUSED
            } else
                duty.duty.chipState = Chip.DEFAULT

            duty.childrenDuty.forEach {
                it.duty.count = 0
                it.duty.isChecked = false

                if (it.childrenDuty.isNotEmpty()) {
                    it.childrenDuty.forEach { detail ->
                        detail.duty.isChecked = false
                        detail.duty.chipState = Chip.DEFAULT
                    }
                }
            }
        }
        selectedDutyCount = 0
        checkButtonState()
    }

    private fun clearData() {
        initialUserDuties.clear()
        initialUserDutyIds.clear()
        selectedUserDutyIds.clear()
        dutyList.clear()
        dutyMainListAdapter.data.clear()
        secondDutyListAdapter.data.clear()
    }
    /**
     * A failure in either request becomes an empty list rather than an error, and an empty
     * catalogue is then dropped by DutyGroupNonEmptyPredicate.
     */
    private fun getDutyGroup() =
        Singles.zip(
            dutyRepository.getDutyGroups().onErrorReturn { listOf() },
            dutyRepository.getUserDutyGroups().onErrorReturn { listOf() })

    /**
     * Takes career detail entries whose contentId is 114 and parses their content as duty group
     * ids; content that is not a number makes toInt throw.
     */
    private fun setUserDutyIdsByCareerData() {
        val duty = parentViewModel.careerDetailData.filter {
            it.contentId == 114
        }.map {
            it.content.toInt()
        }
        if (duty.isNotEmpty()) {
            initialUserDutyIds.addAll(duty)
            selectedUserDutyIds.addAll(duty)
        }
    }

    /**
     * Keeps the full saved records so that removals can later be mapped to record ids, and seeds
     * both id lists with their group ids.
     */
    private fun setUserDutyIdsByUserData(save: List<UserDutyGroup>) {
        save.map { it.dutyGroupId }.let {
            initialUserDuties.addAll(save)
            initialUserDutyIds.addAll(it)
            selectedUserDutyIds.addAll(it)
        }
    }

    /**
     * Groups without a groupId become the top-level nodes.
     */
    private fun filterMainDuty(data: List<DutyGroup>) {
        data.filter { it.groupId == null }.forEach { dutyList.add(DutyNode(it)) }
    }

    /**
     * Attaches each grouped item under the top-level node whose id equals its groupId, or else
     * under a second-level node with that id, searching only those two levels of dutyList.
     */
    private fun filterSubDuty(data: List<DutyGroup>) =
        data.filter { it.groupId != null }
            .forEach { subDuty ->
                dutyList.forEach {
                    if (it.duty.id == subDuty.groupId) {
                        it.childrenDuty.add(DutyNode(subDuty))
                    } else {
                        it.childrenDuty.forEach { child ->
                            if (child.duty.id == subDuty.groupId) {
                                child.childrenDuty.add(DutyNode(subDuty))
                            }
                        }
                    }
                }
            }

    private fun setData() {
        dutyMainListAdapter.data.addAll(dutyList)
        dutyMainListAdapter.setOnItemClickListener(mainChipSelectedListener)
        secondDutyListAdapter.setOnPrimaryAction(dutyCountListener)
        secondDutyListAdapter.setOnSecondaryAction(userDutyListener)
        calculateSelectedDutyCount()
        checkButtonState()
    }

    /**
     * Applies the loaded selection. A second-level node is checked if its own id is selected or if
     * any of its third-level children is selected; a main node is checked if any of its children
     * is.
     */
    private fun setUserSelectedDuty() {
        dutyList.forEach { duty ->
            var isDutyParentSelected = false
            duty.childrenDuty.forEach {
                var isDutySelected = false
                if (selectedUserDutyIds.contains(it.duty.id)) {
                    duty.duty.count++
                    it.duty.count++
                    isDutySelected = true
                    isDutyParentSelected = true
                }

                it.childrenDuty.forEach { detail ->
                    if (selectedUserDutyIds.contains(detail.duty.id)) {
                        detail.duty.isChecked = true
                        detail.duty.chipState = Chip.CHECKED
                        isDutySelected = true
                        isDutyParentSelected = true
                    } else {
                        detail.duty.isChecked = false
                        detail.duty.chipState = Chip.DEFAULT
                    }
                }

                it.duty.isChecked = isDutySelected
                it.duty.chipState =
                    if (isDutySelected) Chip.CHECKED else Chip.DEFAULT

            }
            // The main count is the number of checked second-level children; for example, three
            // children with only the second one checked give 1.
            duty.duty.count = duty.childrenDuty.count { it.duty.isChecked }
            duty.duty.isChecked = isDutyParentSelected
            duty.duty.chipState =
                if (isDutyParentSelected) Chip.CHECKED else Chip.DEFAULT
        }
    }

    /**
     * The total counts checked second-level nodes across all main chips; third-level selections
     * affect it only by checking their parent node.
     */
    private fun calculateSelectedDutyCount() {
        selectedDutyCount = dutyMainListAdapter.data.sumOf {
            it.childrenDuty.count { child -> child.duty.isChecked }
        }
    }

    /**
     * The button is enabled exactly when at least one second-level node is checked.
     */
    private fun checkButtonState() {
        buttonCheck = selectedDutyCount != 0
        duplicateCheck = buttonCheck
    }

}
