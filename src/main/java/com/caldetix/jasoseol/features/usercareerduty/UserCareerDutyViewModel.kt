/*
 * Builds a three-level duty tree from the repository's groups, marks the user's earlier choices,
 * and lets the user pick duties through two adapters. The main adapter holds the top-level nodes,
 * and the sub adapter shows the children of whichever main chip is chosen. getDutyGroups must run
 * first: its callback fills dutyList, applies the initial ids, then wires the adapter listeners.
 * Counts flow upward from sub-list applies to the main node and on to selectedDutyCount and
 * saveCheck. onClickSave compares the collected ids with the initial ones and returns both lists
 * to the calling activity.
 */
package com.caldetix.jasoseol.features.usercareerduty

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.Bindable
import api.DutyGroupRepository
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.model.model.filter.Chip
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.ui.adapter.DutyMainListAdapter
import com.caldetix.jasoseol.core.ui.adapter.DutySubListAdapter
import com.caldetix.jasoseol.core.ui.base.BaseViewModel

class UserCareerDutyViewModel(
    val dutyMainListAdapter: DutyMainListAdapter,
    val dutySubListAdapter: DutySubListAdapter,
    private val dutyRepository: DutyGroupRepository
) : BaseViewModel() {
    @get:Bindable
    var saveCheck by bind(false)

    @get:Bindable
    var selectedDutyCount by bind(0)

    /**
     * -1 means no main chip is chosen yet; dutyCountListener reads the main adapter's data at this
     * index, so it relies on an earlier selection.
     */
    @get:Bindable
    var position by bind(-1)

    /**
     * Holds only top-level nodes; the second and third levels are nested in each node's
     * childrenDuty.
     */
    private val dutyList = arrayListOf<DutyNode>()
    /**
     * Filled only by userDutyListener, which the sub adapter calls as its reset listener.
     */
    private val selectedUserDutyIds = arrayListOf<Int>()
    private val initialUserDutyIds = arrayListOf<Int>()

    private fun filterMainDuty(dutyItems: List<DutyGroup>) {
        // A null groupId marks a top-level group; calling this again appends duplicates.
        val mainDuty = dutyItems.filter { it.groupId == null }
        mainDuty.forEach { dutyList.add(DutyNode(it)) }
    }

    /**
     * Requires filterMainDuty to have run, since children are matched against dutyList. Items are
     * processed in list order, so a third-level item seen before its second-level parent is
     * attached finds no parent and is dropped.
     */
    private fun filterSubDuty(dutyItems: List<DutyGroup>) {
        val subDuty = dutyItems.filter { it.groupId != null }
        subDuty.forEach { subItem ->
            dutyList.forEach { mainItem ->
                if (mainItem.duty.id == subItem.groupId) {
                    mainItem.childrenDuty.add(DutyNode(subItem))
                    // This returns from the dutyList lambda only, so the search moves on to the
                    // next main node rather than stopping.
                    return@forEach
                }
                mainItem.childrenDuty.forEach {
                    if (it.duty.id == subItem.groupId) {
                        it.childrenDuty.add(DutyNode(subItem))
                    }
                }
            }
        }
    }

    private val mainChipSelectedListener: (Int) -> Unit by lazy {
        { selectedPosition: Int ->
            if (position != selectedPosition) {
                // The sub list is replaced only when the selection changes, so tapping the same
                // chip keeps its current sub items.
                dutySubListAdapter.data.replaceAllObservable(dutyList[selectedPosition].childrenDuty)
            }
            position = selectedPosition
        }
    }

    /**
     * Each main node's count is the number of checked duties below it, so the sum is the overall
     * selection total.
     */
    private fun selectedCount() {
        selectedDutyCount = 0
        dutyMainListAdapter.data.forEach {
            selectedDutyCount += it.duty.count
        }
    }

    private val dutyCountListener: () -> Unit by lazy {
        {
            var subDutySelectedCount = 0
            dutySubListAdapter.data.forEach {
                subDutySelectedCount += it.duty.count
            }
            // The main node's count becomes the sum of the visible sub counts, e.g. sub counts 2
            // and 1 give 3.
            dutyMainListAdapter.data[position].duty.count = subDutySelectedCount
            selectedCount()
            saveCheck = selectedDutyCount != 0
        }
    }

    /**
     * A second-level node adds its own id only when it has no children; otherwise only its checked
     * third-level children are added.
     */
    private val userDutyListener: () -> Unit by lazy {
        {
            selectedUserDutyIds.clear()
            dutyList.forEach {
                it.childrenDuty.forEach {
                    if (it.childrenDuty.isEmpty()) {
                        if (it.duty.isChecked) {
                            selectedUserDutyIds.add(it.duty.id)
                        }
                    } else {
                        it.childrenDuty.forEach {
                            if (it.duty.isChecked) {
                                selectedUserDutyIds.add(it.duty.id)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setData() {
        dutyMainListAdapter.data.addAll(dutyList)
        dutyMainListAdapter.setOnItemClickListener(mainChipSelectedListener)
        dutySubListAdapter.setOnApplyListener(dutyCountListener)
        dutySubListAdapter.setOnResetListener(userDutyListener)
        // Runs after setSelectedDuty so the totals include the initial selection.
        selectedCount()
        saveCheck = selectedDutyCount != 0
    }

    private fun setSelectedDuty() {
        dutyList.forEach { mainDuty ->
            mainDuty.childrenDuty.forEach { subDuty ->

                // second-level duties
                subDuty.duty.apply {
                    if (initialUserDutyIds.contains(subDuty.duty.id)) {
                        isChecked = true
                        count += 1
                        mainDuty.duty.count += 1
                    }
                }

                // third-level duties
                subDuty.childrenDuty.forEach { child ->
                    child.duty.apply {
                        if (initialUserDutyIds.contains(this.id)) {
                            isChecked = true
                            chipState = Chip.CHECKED
                            subDuty.duty.count += 1
                            mainDuty.duty.count += 1
                        } else {
                            isChecked = false
                            chipState = Chip.DEFAULT
                        }
                    }
                    // Example: with 3 children and 2 initial ids, count is 2 and the sub node
                    // stays unchecked; all 3 give 3 and mark it checked.
                    if (subDuty.childrenDuty.size == subDuty.duty.count) {
                        subDuty.duty.isChecked = true
                    }
                }

                // This runs after each sub node, so the main chip's final state reflects the count
                // across all of its children.
                mainDuty.duty.apply {
                    if (count != 0) {
                        isChecked = true
                        chipState = Chip.CHECKED
                    } else {
                        isChecked = false
                        chipState = Chip.DEFAULT
                    }
                }
            }
        }
    }

    fun getDutyGroups(selectedDuty: ArrayList<Int>) {
        // The callback runs when the repository stream emits; initial ids accumulate if this is
        // called more than once.
        baseSubscribe(dutyRepository.getDutyGroups()) { dutyItems ->
            initialUserDutyIds.addAll(selectedDuty)
            filterMainDuty(dutyItems)
            filterSubDuty(dutyItems)
            setSelectedDuty()
            setData()
        }
    }

    fun onClickReset() {
        // Clears every check and count but keeps the current main chip FOCUSED;
        // selectedUserDutyIds is left as it was.
        dutyList.forEachIndexed { index, it ->
            if (position == index) {
                it.duty.apply {
                    chipState = Chip.FOCUSED
                }
            } else {
                it.duty.apply {
                    chipState = Chip.DEFAULT
                }
            }
            it.duty.count = 0
            it.childrenDuty.forEach {
                it.duty.apply {
                    count = 0
                    isChecked = false
                }
                if (!it.childrenDuty.isEmpty()) {
                    it.childrenDuty.forEach {
                        it.duty.apply {
                            isChecked = false
                            chipState = Chip.DEFAULT
                        }
                    }
                }
            }
        }
        selectedDutyCount = 0
        saveCheck = false
    }

    fun onClickSave(v: View) {
        val removedDuty = arrayListOf<Int>()
        val updatedDuty = arrayListOf<Int>()
        initialUserDutyIds.forEach {
            // Example: initial [1,2] and selected [2,3] give removed [1] and updated [3]; an empty
            // selection gives no removed ids.
            if (!selectedUserDutyIds.isEmpty()) if (!selectedUserDutyIds.contains(it)) {
                removedDuty.add(it)
            }
        }
        selectedUserDutyIds.forEach {
            if (!initialUserDutyIds.contains(it)) {
                updatedDuty.add(it)
            }
        }
        val activity = v.findActivity()

        val data = Intent().apply {
            putExtra("dutyCount", selectedDutyCount)
            putExtra("dutyIds", selectedUserDutyIds)
            putExtra("removedDuty", removedDuty)
            putExtra("updatedDuty", updatedDuty)
        }
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
