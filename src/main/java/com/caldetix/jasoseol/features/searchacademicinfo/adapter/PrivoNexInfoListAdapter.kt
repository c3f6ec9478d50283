/*
 * Shows option strings and filters them as the user types. The full list lives in data, while
 * items points either to data or to the latest filter result, and the count and binding read
 * items. Matching is a case-insensitive substring test that drops the fixed entry from the
 * matches, then appends the last element of data. Each row gets its view model from the provider.
 */
package com.caldetix.jasoseol.features.searchacademicinfo.adapter

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.ObservableList
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.android.toLowerCaseDefault
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import javax.inject.Provider
import app.ui.listitem.BindableViewHolder
import resource.ResourceProvider
import app.main.viewmodels.CompanyInputViewModel

class PrivoNexInfoListAdapter(
    listData: ObservableList<String>,
    private val viewModelProvider: Provider<CompanyInputViewModel>,
    private val resourceProvider: ResourceProvider,
    private val mode: String?
) : BaseListAdapter<String>(listData), Filterable {

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) =
        (holder as PrivoNexInfoViewHolder).bind(items[position], viewModelProvider::get)


    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): PrivoNexInfoViewHolder =
        PrivoNexInfoViewHolder.create(parent, mode = mode)


    /**
     * Starts as data itself. Once publishResults swaps in a filtered copy, later changes to data
     * stay hidden until the next filter run.
     */
    private var items: ObservableList<String> = data

    private val searchFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val newFilter = FilterResults()
            val filteredItems: ObservableList<String> = observableListOf()
            // A null or empty query copies the full list unchanged, with the fixed entry still at
            // the end.
            if (constraint == null || constraint.isEmpty()) {
                filteredItems.addAll(data)
            } else {
                // For example, the query " AB " becomes "ab", which matches "xAbc" but not "A B".
                val filterString = constraint.toString().toLowerCaseDefault().trim()
                val filterItem = data
                for (item in filterItem) {
                    val itemLower = item.toLowerCaseDefault()
                    if (itemLower.contains(filterString) && item != resourceProvider.getString(R.string.s15)) {
                        filteredItems.add(item)
                    }
                }
                // The trailing entry is always kept at the end of the results
                filteredItems.add(data.last())
            }
            newFilter.values = filteredItems
            return newFilter
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Android calls this on the UI thread after performFiltering ran on a worker thread,
            // so items is replaced there and the whole list is redrawn.
            results.values?.let {
                items = it as ObservableList<String>
                notifyDataSetChanged()
            }
        }
    }

    override fun getFilter(): Filter = searchFilter
}
