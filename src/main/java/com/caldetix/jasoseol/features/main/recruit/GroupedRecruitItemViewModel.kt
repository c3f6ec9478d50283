/*
 * Backs one row of a grouped recruitment list. bindItem stores a group, and the delegate's change
 * callback fills the bindable name, count and image fields from it. clickItem passes the ids of
 * the whole group to the callback given at construction.
 */
package com.caldetix.jasoseol.features.main.recruit

import androidx.databinding.Bindable
import com.caldetix.jasoseol.features.main.recruit.model.GroupedEC
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class GroupedRecruitItemViewModel(
    private val onClickItem: (List<Int>) -> Unit,
) : ObservableViewModel() {

    private var item: GroupedEC? by bindProperty<GroupedEC?, GroupedRecruitItemViewModel>(null, this::onItemChanged)

    @get:Bindable
    var companyName: String by bindProperty("")

    @get:Bindable
    var recruitCount: Int by bindProperty(0)

    @get:Bindable
    var imageUrl: String? by bindProperty(null)

    @get:Bindable
    var jasoseolPickBadgeVisibility by bindProperty(false)

    fun bindItem(item: GroupedEC) {
        this.item = item
        // For an empty group the badge keeps its previous value, so a reused row can still show
        // the last group's badge.
        if (item.employmentsCompanies.isNotEmpty()) {
            jasoseolPickBadgeVisibility = item.employmentsCompanies.first().companyGroup.premium.isPicked
        }
    }

    // Refreshes the displayed fields from the first company of the new group.
    private fun onItemChanged(prev: GroupedEC?, new: GroupedEC?) {
        companyName = new?.employmentsCompanies?.firstOrNull()?.companyGroup?.companyName ?: ""
        // The count is the size of the whole group, so a group of three companies shows 3.
        recruitCount = new?.employmentsCompanies?.size ?: 0
        imageUrl = new?.employmentsCompanies?.firstOrNull()?.imageUrl
    }

    fun clickItem() {
        // Before any bindItem call the item is null and no callback runs.
        this.item?.employmentsCompanies?.map { it.id }?.let { onClickItem(it) }
    }
}
