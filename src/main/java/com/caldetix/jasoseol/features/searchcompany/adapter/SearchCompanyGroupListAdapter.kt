/*
 * Displays CompanyGroup items from an observable list, creating each row as a CompanyGroupHolder
 * in "companyGroup" mode. Each row is bound to its group together with a lambda that supplies a
 * CompanyInputViewModel from the injected provider.
 */
package com.caldetix.jasoseol.features.searchcompany.adapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import app.list.adapters.CompanyGroupHolder
import app.main.viewmodels.CompanyInputViewModel
import javax.inject.Provider
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter

class SearchCompanyGroupListAdapter(
    listData: ObservableList<CompanyGroup>,
    private val viewModelProvider: Provider<CompanyInputViewModel>
) : BaseListAdapter<CompanyGroup>(listData) {


    init {
        // Stable ids here are only positions (see getItemId), so an item's id changes when rows
        // are inserted or removed before it.
        setHasStableIds(true)
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CompanyGroupHolder {
        return CompanyGroupHolder.create(
            parent, mode = "companyGroup"
        )
    }


    override fun onBindViewHolder(
        holder: BindableViewHolder<*, *>,
        position: Int
    ) {
        val companyMultiRow = holder as CompanyGroupHolder
        val companyGroup = data[position]

        // The holder gets a lambda instead of a view model, so the provider is consulted only when
        // the holder invokes it.
        companyMultiRow.bind(companyGroup) {
            viewModelProvider.get()
        }
    }

    override fun getItemCount(): Int {
       return data.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
