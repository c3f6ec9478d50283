/*
 * Holds the state behind one duty row and keeps a parent duty consistent with its sub items. bind
 * stores the node and the callbacks and, for a node with children, loads them into the sub item
 * adapter and registers groupListener on it. Taps on the row go through onDutyClicked, and taps on
 * sub items come back through groupListener. Both paths change checked state and counts on the
 * shared DutyNode objects, then fire the callbacks so outer screens can recount.
 */
package com.caldetix.jasoseol.features.signup.userInterestduty

import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.model.model.filter.Chip
import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.ui.adapter.DutySubItemAdapter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import javax.inject.Inject

class SecondDutyItemViewModel @Inject constructor(
    private val subItemAdapter: DutySubItemAdapter
) : ObservableViewModel() {

    /**
     * Set by bind and read by groupListener; only the last bound node is kept.
     */
    private var selectedNode: DutyNode? = null
    private var clickDutyListener: ((ChipFilterValue) -> Unit)? = null
    private var dutyCountListener: (() -> Unit)? = null
    private var userDutyListener: (() -> Unit)? = null

    // Keeps the parent node's count and checked state in sync with its sub items
    private val groupListener: (DutyGroup) -> Unit by lazy {
        { group: DutyGroup ->
            val checkedCount = subItemAdapter.data.count { it.duty.isChecked }

            // The parent counts as checked only when every sub item is: 3 of 5 checked gives count
            // 3 and unchecked, while 5 of 5 gives count 5 and checked. With no selectedNode, both
            // writes are skipped.
            selectedNode?.duty?.count = checkedCount
            selectedNode?.duty?.isChecked = selectedNode?.duty?.let {
                it.count == subItemAdapter.itemCount
            } ?: false

            dutyCountListener?.invoke()
            userDutyListener?.invoke()
            clickDutyListener?.invoke(group)
        }
    }

    /**
     * Changes only nodes without children: the chip state and a count of 1 or 0 follow the new
     * checked state.
     */
    private fun toggleLeafNode(node: DutyNode) {
        if (node.childrenDuty.isEmpty()) {
            node.duty.isChecked = !node.duty.isChecked
            node.duty.chipState = if (node.duty.isChecked) Chip.CHECKED else Chip.DEFAULT
            node.duty.count = if (node.duty.isChecked) 1 else 0
        }
    }

    fun bind(
        item: DutyNode,
        onClickDutyListener: ((ChipFilterValue) -> Unit)?,
        dutyCountListener: (() -> Unit)?,
        userDutyListener: (() -> Unit)?
    ) {
        selectedNode = item
        clickDutyListener = onClickDutyListener
        this.dutyCountListener = dutyCountListener
        this.userDutyListener = userDutyListener

        if (item.childrenDuty.isNotEmpty()) {
            subItemAdapter.data.replaceAllObservable(item.childrenDuty)
            subItemAdapter.setOnGroupClickListener(groupListener)
        }
    }

    fun getSubItemAdapter(): DutySubItemAdapter = subItemAdapter

    fun onDutyClicked(node: DutyNode) {
        toggleLeafNode(node)
        // Tapping a parent flips it and pushes the new state to every sub item in the adapter. Its
        // count becomes the adapter's item count, or 0.
        if (node.childrenDuty.isNotEmpty()) {
            node.duty.isChecked = !node.duty.isChecked
            if (node.duty.isChecked) {
                subItemAdapter.data.forEach {
                    it.duty.isChecked = true
                    it.duty.chipState = Chip.CHECKED
                }
                node.duty.count = subItemAdapter.itemCount
            } else {
                node.duty.count = 0
                subItemAdapter.data.forEach {
                    it.duty.isChecked = false
                    it.duty.chipState = Chip.DEFAULT
                }
            }
        }
        // All sub rows are redrawn even after a leaf tap, because sub item flags were changed on
        // the objects directly.
        subItemAdapter.notifyItemRangeChanged(0, subItemAdapter.itemCount)
        userDutyListener?.invoke()
        dutyCountListener?.invoke()
        clickDutyListener?.invoke(node)
    }
}
