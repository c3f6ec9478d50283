package com.caldetix.jasoseol.core.ui.adapter

import javax.inject.Provider
import android.view.ViewGroup
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import app.list.adapters.CompanyGroupViewHolder
import app.ui.listitem.BindableViewHolder
import app.main.viewmodels.CompanyGroupItemViewModel

class SearchRecruitListAdapter protected constructor() : BaseDiffUtilListAdapter<CompanyGroup>(null) {
    /**
     * Binding before this is assigned throws UninitializedPropertyAccessException from the
     * viewModel lambda.
     */
    private lateinit var viewModelProvider: Provider<CompanyGroupItemViewModel>
    private var onItemClick: ((CompanyGroup) -> Unit)? = null

    override fun createHolder(parent: ViewGroup, viewType: Int): CompanyGroupViewHolder {
        // onItemClick is captured at holder creation, so later changes skip existing holders.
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
