/*
 * Drives a screen for editing the user's duty selections. It loads all duty groups and the user's
 * saved groups together, then builds a tree of up to three levels from groupId links. It marks
 * saved entries as checked with per-node counts and feeds the top level to the main adapter.
 * Main-list clicks swap the sub list to that node's children, and the sub adapter's apply and
 * reset callbacks update the counts and the checked-id list. Saving compares the checked ids with
 * the loaded ones, removes and then adds through the repository, and returns the total to the
 * caller.
 */
package com.caldetix.jasoseol.features.userdutymodification

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.Bindable
import api.DutyGroupRepository
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.model.model.UserDutyGroup
import com.caldetix.jasoseol.core.model.model.filter.Chip
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.ui.adapter.DutyMainListAdapter
import com.caldetix.jasoseol.core.ui.adapter.DutySubListAdapter
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.zipWith

class UserDutyModificationViewModel(
    val dutyMainListAdapter: DutyMainListAdapter,
    val dutySubListAdapter: DutySubListAdapter,
    private val dutyRepository: DutyGroupRepository,
    private val toastProvider: ToastPresenter,
) : BaseViewModel() {

    /**
     * Enables saving. Reset turns it off, and so does any apply that leaves zero duties selected.
     */
    @get:Bindable
    var saveCheck by bind(true)

    @get:Bindable
    var selectedDutyCount by bind(0)

    /**
     * Index of the focused main item, -1 until a main chip is clicked.
     */
    @get:Bindable
    var position by bind(-1)

    /**
     * Saved user-duty records as loaded. Their own ids, not their group ids, are what removal
     * sends.
     */
    private val initialUserDuties = ArrayList<UserDutyGroup>()

    /**
     * dutyGroupId of each loaded record, used as the baseline for the save comparison.
     */
    private val initialUserDutyIds = ArrayList<Int>()

    /**
     * Checked leaf group ids. Only userDutyListener rebuilds this list, and onClickSave compares
     * it against the initial ids.
     */
    private val selectedUserDutyIds = ArrayList<Int>()

    /**
     * Top-level nodes of the duty tree. The main adapter holds these same node objects, so counts
     * written through it show up here too.
     */
    private val dutyList: ArrayList<DutyNode> = ArrayList()

    /**
     * Main-list click handler. It reloads the sub list only when a different index is picked, so
     * clicking the focused chip again leaves the sub list as it is.
     */
    private val mainChipSelectedListener: (Int) -> Unit by lazy {
            { viewModelPosition ->
                if (position != viewModelPosition) dutySubListAdapter.data.replaceAllObservable(dutyList[viewModelPosition].childrenDuty)
                position = viewModelPosition
            }
        }

    private val dutyCountListener: () -> Unit by lazy {
        {
            // Sums the counts of the shown sub nodes into the focused main node: children with
            // counts 2 and 1 give 3. This relies on position having been set by an earlier
            // main-chip click.
            val dutyCount = dutySubListAdapter.data
                .map { it.duty.count }.sum()
            dutyMainListAdapter.data[position].duty.count = dutyCount
            selectedCount()
            saveCheck = selectedDutyCount != 0
        }
    }

    private val userDutyListener: () -> Unit by lazy {
        {
            // Rebuilt from scratch over the whole tree. A second-level node with no children
            // counts by its own flag; otherwise only its children's flags count.
            selectedUserDutyIds.clear()
            dutyList.forEach { duty ->
                duty.childrenDuty.forEach {
                    if (it.childrenDuty.isEmpty()) {
                        if (it.duty.isChecked) selectedUserDutyIds.add(it.duty.id)
                    } else {
                        it.childrenDuty.forEach { childrenDuty ->
                            if (childrenDuty.duty.isChecked) selectedUserDutyIds.add(childrenDuty.duty.id)
                        }
                    }
                }
            }
        }
    }

    init {
        getDutyGroup()
    }

 /**
  * Must run after filterMainDuty. Items are scanned in list order, so a third-level item finds its
  * parent only if that parent appears earlier in dutyItems.
  */
 private fun filterSubDuty(dutyItems: List<DutyGroup>) {
        // Sub groups attach to a top-level node or to one of its children with the matching id
        dutyItems.filter { it.groupId != null }.forEach { subDuty ->
            dutyList.forEach {
                if (it.duty.id != subDuty.groupId) {
                    it.childrenDuty.forEach { secondDuty ->
                        if (secondDuty.duty.id == subDuty.groupId) {
                            secondDuty.childrenDuty.add(DutyNode(subDuty))
                        }
                    }
                } else {
                    it.childrenDuty.add(DutyNode(subDuty))
                }
            }
        }
    }

    private fun filterMainDuty(dutyItems: List<DutyGroup>) {
        // Items with no groupId become the top-level nodes, in list order.
        dutyItems.filter { it.groupId == null }.forEach {
            dutyList.add(DutyNode(it))
        }
    }

    private fun selectedCount() {
        // The total is the sum of top-level counts, which already include their descendants'
        // picks.
        selectedDutyCount = 0
        dutyMainListAdapter.data.forEach {
            selectedDutyCount += it.duty.count
        }
    }

    private fun setData() {
        dutyMainListAdapter.data.addAll(dutyList)
        // Listeners are hooked only after the tree is built, because the callbacks index into
        // dutyList and the adapter data.
        dutyMainListAdapter.setOnItemClickListener(mainChipSelectedListener)
        dutySubListAdapter.setOnApplyListener(dutyCountListener)
        dutySubListAdapter.setOnResetListener(userDutyListener)
        selectedCount()
    }

    private fun setSelectedDuty(userDutyIds: List<Int>) {
        // Marks saved ids and counts them upward. For example, top node A has child B, whose
        // leaves C and D are both saved: B.count becomes 2 and A.count 2, and B is checked because
        // its two children equal its count.
        dutyList.forEach { duty ->
            duty.childrenDuty.forEach {
                if (userDutyIds.contains(it.duty.id)) {
                    it.duty.isChecked = true
                    it.duty.count += 1
                    duty.duty.count += 1
                }
                it.childrenDuty.forEach { childrenDuty ->
                    if (userDutyIds.contains(childrenDuty.duty.id)) {
                        childrenDuty.duty.isChecked = true
                        childrenDuty.duty.chipState = Chip.CHECKED
                        it.duty.count += 1
                        duty.duty.count += 1
                    } else {
                        childrenDuty.duty.isChecked = false
                        childrenDuty.duty.chipState = Chip.DEFAULT
                    }
                    if (it.childrenDuty.size == it.duty.count) it.duty.isChecked = true
                }
                // A top-level node is checked whenever any descendant counted and cleared
                // otherwise.
                if (duty.duty.count != 0) {
                    duty.duty.isChecked = true
                    duty.duty.chipState = Chip.CHECKED
                } else {
                    duty.duty.isChecked = false
                    duty.duty.chipState = Chip.DEFAULT
                }
            }
        }
    }

    private fun getDutyGroup() {
        subscribeWithHandler(
            dutyRepository.getDutyGroups()
                .zipWith(dutyRepository.getUserDutyGroups())
        ) {
            // zipWith waits for both requests. Initial ids are recorded before setSelectedDuty
            // reads them.
            val (groupList, userDutyList) = it
            initialUserDuties.addAll(userDutyList)
            initialUserDutyIds.addAll(userDutyList.map { userDuty -> userDuty.dutyGroupId })
            filterMainDuty(groupList)
            filterSubDuty(groupList)
            setSelectedDuty(initialUserDutyIds)
            setData()
        }
    }

    fun onClickReset() {
        // Clears every count and check mark. The focused main chip becomes FOCUSED and the rest
        // DEFAULT, and selectedUserDutyIds is not touched here.
        dutyList.forEachIndexed { index, duty ->
            if (position == index) {
                duty.duty.chipState = Chip.FOCUSED
            } else {
                duty.duty.chipState = Chip.DEFAULT
            }
            duty.duty.count = 0
            duty.childrenDuty.forEach {
                it.duty.count = 0
                it.duty.isChecked = false
                if (it.childrenDuty.isNotEmpty()) {
                    it.childrenDuty.forEach { value ->
                        value.duty.isChecked = false
                        value.duty.chipState = Chip.DEFAULT
                    }
                }
            }
        }
        selectedDutyCount = 0
        saveCheck = false
    }

    fun onClickSave(v: View) {
        val removeDuty: MutableList<Int> = ArrayList()
        val addDuty: MutableList<Map<String, Int>> = ArrayList()
        // An initial id is queued for removal only if something is selected and that id is no
        // longer selected, so an empty selection removes nothing.
        initialUserDutyIds.forEach { initialId ->
            if (selectedUserDutyIds.isNotEmpty() && !selectedUserDutyIds.contains(initialId))
                removeDuty.add(initialId)
        }
        // Maps group ids to record ids. For example, with initial groups [3, 5] and selection [5,
        // 7], the record whose dutyGroupId is 3 is removed and {duty_group_id: 7} is added.
        val removeUserDutyIds = initialUserDuties
            .filter { userDuty -> removeDuty.contains(userDuty.dutyGroupId) }
            .map { it.id }
        selectedUserDutyIds.forEach { selectedId ->
            if (!initialUserDutyIds.contains(selectedId))
                addDuty.add(mapOf("duty_group_id" to selectedId))
        }
        // Removal always runs first, even with an empty list, and the save call is skipped when
        // nothing is new.
        dutyRepository.removeUserDutyGroups(removeUserDutyIds)
            .andThen(
                if (addDuty.isEmpty()) Completable.complete() else dutyRepository.saveUserDutyGroups(addDuty)
            ).also { single ->
            subscribeWithHandler(single) {
                toastProvider.showMessageWithGravity(R.string.user_duty_save_success)
                val activity = DisplayUtils.getActivity(v)
                val result = Intent()
                result.putExtra("dutyCount", selectedDutyCount)
                activity.setResult(Activity.RESULT_OK, result)
                activity.finish()
            }
        }
    }
}
