/*
 * View-model for one expandable duty group row in a filter list. It holds one duty node and loads
 * that node's child duties into the shared sub-item adapter. It keeps the parent's checked flag
 * and count in step with its children, in both directions. Call bind first, because it sets the
 * node and the three callbacks. After each toggle, the callbacks tell the owner to refresh counts,
 * user duties and click results.
 */
package app.main.viewmodels

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.model.model.filter.Chip
import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.ui.adapter.DutySubItemAdapter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import javax.inject.Inject

class DutyGroupItem @Inject constructor(
	private val subItemAdapter: DutySubItemAdapter
) : ObservableViewModel() {

	private var selectedNode: DutyNode? = null
	private var onDutyClickListener: ((ChipFilterValue) -> Unit)? = null
	private var onDutyCountListener: (() -> Unit)? = null
	private var onUserDutyListener: (() -> Unit)? = null

	@get:Bindable
	var expand: Boolean by bindProperty(false)

	// Recounts checked sub duties and syncs the parent node's state with them
	private val groupListener: (DutyGroup) -> Unit by lazy {
		{ group: DutyGroup ->
			val checkedCount = subItemAdapter.data.count { it.duty.isChecked }
			selectedNode?.duty?.count = checkedCount
			selectedNode?.duty?.let {
				// The parent counts as checked only when every child is checked. For example, with
				// 3 children and 2 checked, the count becomes 2 and isChecked becomes false. With
				// 3 of 3 checked, isChecked becomes true.
				it.isChecked = selectedNode?.duty?.count == subItemAdapter.getItemCount()
			}
			onDutyCountListener?.invoke()
			onUserDutyListener?.invoke()
			onDutyClickListener?.invoke(group)
			Unit
		}
	}

	/**
	 * Acts only on nodes with no children. It flips the check and sets the chip to match. The
	 * count becomes 1 when checked and 0 when unchecked.
	 */
	private fun toggleLeafNode(node: DutyNode) {
		if (node.childrenDuty.isNullOrEmpty()) {
			node.duty.isChecked = !node.duty.isChecked
			node.duty.chipState = if (node.duty.isChecked) Chip.CHECKED else Chip.DEFAULT
			node.duty.count = if (node.duty.isChecked) 1 else 0
		}
	}

	/**
	 * A leaf is toggled alone. A parent toggle is applied to every row in the adapter, and
	 * checking a parent also expands it so its children become visible.
	 */
	fun onNodeDeleteClick(node: DutyNode) {
		if (node.childrenDuty.isNullOrEmpty()) {
			toggleLeafNode(node)
		} else {
			node.duty.isChecked = !node.duty.isChecked
			if (node.duty.isChecked) {
				subItemAdapter.data.forEach {
					it.duty.isChecked = true
					it.duty.chipState = Chip.CHECKED
				}
				node.duty.count = subItemAdapter.getItemCount()
				expand = true
			} else {
				node.duty.count = 0
				subItemAdapter.data.forEach {
					it.duty.isChecked = false
					it.duty.chipState = Chip.DEFAULT
				}
			}
		}
		// Redraws every sub-item row, because a parent toggle may have changed all of them.
		subItemAdapter.notifyItemRangeChanged(0, subItemAdapter.getItemCount())
		onUserDutyListener?.invoke()
		onDutyCountListener?.invoke()
		onDutyClickListener?.invoke(node)
	}

	/**
	 * Rows that have sub-items only expand or collapse here. Leaf rows toggle instead. Unlike
	 * onNodeDeleteClick, this does not call the click listener.
	 */
	fun onItemClick(item: DutyNode) {
		if (!subItemAdapter.data.isNullOrEmpty()) {
			expand = !expand
		} else {
			toggleLeafNode(item)
			onUserDutyListener?.invoke()
			onDutyCountListener?.invoke()
		}
	}

	fun bind(
		item: DutyNode,
		onClickDutyListener: ((ChipFilterValue) -> Unit)?,
		dutyCountListener: (() -> Unit)?,
		userDutyListener: (() -> Unit)?
	) {
		selectedNode = item
		onDutyClickListener = onClickDutyListener
		onDutyCountListener = dutyCountListener
		onUserDutyListener = userDutyListener
		// Only a non-empty children list replaces the adapter contents and installs groupListener.
		item.childrenDuty.takeIf { it.isNotEmpty() }?.run {
			val data = subItemAdapter.data
			data.clear()
			data.addAll(this)
			subItemAdapter.setOnGroupClickListener(groupListener)
		}
	}

	fun getSubItemAdapter(): DutySubItemAdapter = subItemAdapter
}
