/*
 * Shows certificates in a list and narrows them to those whose name contains a typed query,
 * ignoring case. The full list lives in the base adapter's data, while items holds what is
 * currently shown. Any change to data reruns the filter with the last published query. The filter
 * builds a new list, and publishResults swaps it into items and redraws every row. Clicks reach
 * onItemClick through the view holders.
 */
package com.caldetix.jasoseol.features.searchcertificate

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.ObservableList
import app.ui.listitem.BindableViewHolder
import app.ui.listitem.CertificateViewHolder
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.model.model.Certificate
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import java.util.Locale

class SearchCertificateListAdapter(
    listData: ObservableList<Certificate> = observableListOf(),
    private val onItemClick: ((Certificate) -> Unit)
) : BaseListAdapter<Certificate>(listData), Filterable {

    private val filter: Filter = CertificateFilter()

    // Currently displayed (filtered) items; starts with the full list held by the base adapter
    private var items: ObservableList<Certificate> = this.data

    // Query of the last published filter, reapplied whenever the full list changes
    private var lastConstraint: CharSequence? = null

    init {
        // Every kind of change, even a single insert or move, rebuilds the whole filtered list.
        // Before the first filter publishes, items is the same object as data.
        data.addOnListChangedCallback(object :
            ObservableList.OnListChangedCallback<ObservableList<Certificate>>() {
            override fun onChanged(sender: ObservableList<Certificate>) = refilter()
            override fun onItemRangeChanged(sender: ObservableList<Certificate>, positionStart: Int, itemCount: Int) = refilter()
            override fun onItemRangeInserted(sender: ObservableList<Certificate>, positionStart: Int, itemCount: Int) = refilter()
            override fun onItemRangeMoved(sender: ObservableList<Certificate>, fromPosition: Int, toPosition: Int, itemCount: Int) = refilter()
            override fun onItemRangeRemoved(sender: ObservableList<Certificate>, positionStart: Int, itemCount: Int) = refilter()
        })
    }

    private fun refilter() {
        // Filtering is asynchronous, so items and getItemCount change only later, when
        // publishResults runs.
        filter.filter(lastConstraint)
    }

    private fun getItemAt(position: Int): Certificate = items[position]

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): CertificateViewHolder =
        CertificateViewHolder.create(parent, onItemClick = onItemClick)

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        holder as CertificateViewHolder
        val item = getItemAt(position)
        holder.bind(item)
    }

    /**
     * The count comes from the filtered list, not from data, so rows beyond the current matches
     * are never bound.
     */
    override fun getItemCount(): Int = items.size

    override fun getFilter(): Filter = filter

    private inner class CertificateFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val filteredList = observableListOf<Certificate>()
            // A null or empty query copies every item, which is also what happens on the first
            // refilter, since lastConstraint starts as null.
            if (constraint.isNullOrEmpty()) {
                filteredList.addAll(data)
            } else {
                // The query is lowercased and then trimmed, so " Java " becomes "java" and matches
                // "JavaScript Cert". Names are lowercased with the same default locale but are not
                // trimmed.
                val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim()
                data.forEach { certificate ->
                    if (certificate.name.lowercase(Locale.getDefault())
                            .contains(filterPattern)) {
                        filteredList.add(certificate)
                    }
                }
            }
            results.values = filteredList
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // A null result leaves the shown list, the stored query and the rows unchanged.
            // performFiltering here always sets values.
            results.values?.let { values ->
                items = values as ObservableList<Certificate>
                // The query is saved only when its result is shown, so a later data change
                // reapplies the query the user currently sees.
                lastConstraint = constraint
                notifyDataSetChanged()
            }
        }
    }
}
