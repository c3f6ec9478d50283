/*
 * Shows closed company groups in a diffing list. Rows are matched by company group id and compared
 * by full equality. Each row is built by ClosedCompanyGroupViewHolder and bound with its item, a
 * last-row flag and a view model supplier.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.garmeren.listitem.ClosedCompanyItemViewModel
import javax.inject.Provider
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.ClosedCompanyGroup
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter

class ClosedCompanyGroupListAdapter (
    private val listItemViewModel: Provider<ClosedCompanyItemViewModel>,
) : BaseDiffUtilListAdapter<ClosedCompanyGroup>(
    object : DiffUtil.ItemCallback<ClosedCompanyGroup>() {
        /**
         * Matching on id alone means a group whose count changes keeps its row and is rebound in
         * place rather than removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: ClosedCompanyGroup, newItem: ClosedCompanyGroup) =
            oldItem.companyGroup.id == newItem.companyGroup.id

        override fun areContentsTheSame(oldItem: ClosedCompanyGroup, newItem: ClosedCompanyGroup) =
            oldItem == newItem
    }
) {
    override fun createHolder(parent: ViewGroup, viewType: Int): ClosedCompanyGroupViewHolder {
        return ClosedCompanyGroupViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        val vh = holder as ClosedCompanyGroupViewHolder
        val item = getItem(position)
        // Only the final position gets isLast true. The provider is reached only through the
        // lambda handed to bindItem.
        vh.bindItem(item, position == itemCount - 1) { listItemViewModel.get() }
    }
}
