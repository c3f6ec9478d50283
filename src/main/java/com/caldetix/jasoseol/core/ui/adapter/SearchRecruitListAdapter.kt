/*
 * Shows CompanyGroup items, read with the base class's getItem, through CompanyGroupViewHolder
 * rows that share one optional click callback.
 */
package com.caldetix.jasoseol.core.ui.adapter

import javax.inject.Provider
import android.view.ViewGroup
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import app.list.adapters.CompanyGroupViewHolder
import app.ui.listitem.BindableViewHolder
import app.main.viewmodels.CompanyGroupItemViewModel

class SearchRecruitListAdapter(
    private val viewModelProvider: Provider<CompanyGroupItemViewModel>,
    private val onItemClick: ((CompanyGroup) -> Unit)? = null,
) : BaseDiffUtilListAdapter<CompanyGroup>(null) {

    override fun createHolder(parent: ViewGroup, viewType: Int): CompanyGroupViewHolder {
        // onItemClick is handed to each holder when it is created.
        return CompanyGroupViewHolder.create(parent, onItemEventListener = onItemClick)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as CompanyGroupViewHolder).bind(
            getItem(position),
            viewModel = {
                viewModelProvider.get()
            }
        )
    }

}
