/*
 * Lists company name strings in CompanyGroupHolder rows, which get the mode and the click listener
 * at creation and a provider lambda at bind.
 */
package com.caldetix.jasoseol.core.ui.adapter

import javax.inject.Provider
import android.view.ViewGroup
import androidx.databinding.ObservableList
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import app.list.adapters.CompanyGroupHolder
import app.ui.listitem.BindableViewHolder
import app.main.viewmodels.CompanyInputViewModel

class SearchCompanyListAdapter(
    listData: ObservableList<String>,
    private val viewModelProvider: Provider<CompanyInputViewModel>,
    private val mode: String?,
) : BaseListAdapter<String>(listData) {
    private var onItemClickListener: ((String) -> Unit)? = null

    init {
        setHasStableIds(true)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): CompanyGroupHolder {
        // onItemClickListener is read here, so set it before any holder is created.
        return CompanyGroupHolder.create(parent, mode = mode, itemClick = onItemClickListener)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as CompanyGroupHolder).bind(data[position]) {
            viewModelProvider.get()
        }
    }

    fun setOnItemClickListener(listener: ((String) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Ids follow position, not content. After an insert at index 0, every later item gets a new
     * id, so stable ids only hold while the order stays the same.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
