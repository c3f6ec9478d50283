/*
 * Displays a list of language exams and narrows it by a text query through Android's Filter. The
 * base adapter's data stays the full source. The items field points either to that source or to
 * the latest filtered copy, and the item count and binding read only items. A callback on the full
 * list re-runs the last query whenever the source changes, so the filtered subset keeps up with
 * new data.
 */
package com.caldetix.jasoseol.features.searchlanguageexam

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.databinding.ObservableList

import app.ui.listitem.BindableViewHolder
import app.ui.listitem.LanguageExamViewHolder

import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.model.model.LanguageExam
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter

import java.util.Locale

class SearchLanguageExamListAdapter(
    listData: ObservableList<LanguageExam> = observableListOf(),
    private val onItemClick: (LanguageExam) -> Unit
) : BaseListAdapter<LanguageExam>(listData), Filterable {

    /**
     * Starts as the very same object as data. publishResults swaps in a new list, and refilter
     * uses this reference check to tell whether a filter has run yet.
     */
    private var items: ObservableList<LanguageExam> = data

    private fun itemAt(position: Int) = items[position]

    // Matches item names case-insensitively against the trimmed query; an empty query shows all items
    private val filter: Filter =
            object : Filter() {
                // Runs on the Filter's worker thread and collects matches into a fresh list, so
                // the list the adapter is reading is never changed during the scan.
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val filterResults = FilterResults()
                    val filteredResult = observableListOf<LanguageExam>()

                    if (constraint.isNullOrEmpty()) {
                        filteredResult.addAll(data)
                    } else {
                        // Trimming happens after the empty check, so a query of only spaces
                        // becomes empty and matches every item, because any name contains an empty
                        // string. For example, "  AB " becomes "ab" and matches "Lab test".
                        val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim()

                        for (item in data) {
                            if (item.name.lowercase(Locale.getDefault()).contains(filterPattern)) {
                                filteredResult.add(item)
                            }
                        }
                    }
                    filterResults.values = filteredResult
                    return filterResults
                }

                // Runs on the main thread and records the query so refilter can repeat it. The
                // cast holds because performFiltering always stores an ObservableList. An empty
                // query still leaves items as a copy, not as data.
                override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                    lastConstraint = constraint
                    results.values?.let { values ->
                        items = values as ObservableList<LanguageExam>
                        notifyDataSetChanged()
                    }
                }
            }

    private var lastConstraint: CharSequence? = null

    init {
        // Every kind of change to the full list, whether inserted, removed, moved, changed or
        // replaced, goes through the same refilter path.
        data.addOnListChangedCallback(
            object : ObservableList.OnListChangedCallback<ObservableList<LanguageExam>>() {
                override fun onChanged(sender: ObservableList<LanguageExam>) = refilter()
                override fun onItemRangeChanged(sender: ObservableList<LanguageExam>, positionStart: Int, itemCount: Int) = refilter()
                override fun onItemRangeInserted(sender: ObservableList<LanguageExam>, positionStart: Int, itemCount: Int) = refilter()
                override fun onItemRangeMoved(sender: ObservableList<LanguageExam>, fromPosition: Int, toPosition: Int, itemCount: Int) = refilter()
                override fun onItemRangeRemoved(sender: ObservableList<LanguageExam>, positionStart: Int, itemCount: Int) = refilter()
            }
        )
    }

    // Re-applies the last query when the full data changes after a filter has run
    private fun refilter() {
        // Before the first publish, data is itself the list on screen, so no refilter is needed
        // and the base adapter's own handling applies.
        if (items !== data) filter.filter(lastConstraint)
    }

    override fun getFilter(): Filter = filter

    /**
     * Counts the current filtered subset, not the full data.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageExamViewHolder =
        LanguageExamViewHolder.create(parent = parent, onItemClick = onItemClick)

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        // Holds because createItemViewHolder only ever creates LanguageExamViewHolder.
        val viewHolder = holder as LanguageExamViewHolder

        with(itemAt(position)) {
            viewHolder.bind(this)
        }
    }
}
