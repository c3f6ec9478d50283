/*
 * Shows a searchable list of strings, ending with a footer row that echoes the query.
 * updateSourceList replaces the source and shows all of it. filter cancels any earlier filter job,
 * filters a snapshot off the main thread, then submits the result from the given scope. Items and
 * the footer use the same holder class and layout, but have separate view types and bind paths.
 */
package com.caldetix.jasoseol.features.educationinput.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchUniversityAndMajorListAdapter(
    private val scope: CoroutineScope,
    private val onItemClick: (String) -> Unit
) : ListAdapter<SearchUniversityAndMajorListAdapter.SearchItem, SearchItemViewHolder>(diffUtil) {
    private var sourceList: List<String> = emptyList()
    /**
     * Kept so each filter call can cancel the previous search before it submits a stale result.
     */
    private var filterJob: Job? = null

    fun filter(query: String) {
        filterJob?.cancel()
        filterJob = scope.launch {
            val filteredList = performFiltering(query)
            submitList(filteredList)
        }
    }

    fun updateSourceList(data: List<String>) {
        sourceList = data
        submitList(sourceList.map { SearchItem.Item(it) })
    }

    private suspend fun performFiltering(query: String): List<SearchItem> =
        withContext(Dispatchers.Default) {
            // The copy lets filtering run on this list even if updateSourceList swaps sourceList
            // during the search.
            val source = sourceList.toList() // 스냅샷
            if (query.isNotBlank()) {
                // Matching ignores case and keeps at most 300 hits. For example, the query "SEO"
                // on ["Seoul", "Busan"] gives [Item("Seoul"), Footer("SEO")].
                val lowered = query.lowercase()
                // 매치 + 상한
                val matches = source
                    .asSequence()
                    .filter { it.lowercase().contains(lowered) }
                    .take(300)
                    .map { SearchItem.Item(it) }
                    .toList()

                buildList {
                    addAll(matches)
                    // 검색어가 있으면 항상 footer 추가
                    add(SearchItem.Footer(query))
                }
            } else {
                // A blank query restores the full list with no footer.
                source.map { SearchItem.Item(it) }
            }
        }

    /**
     * The two view types keep footer holders and item holders in separate recycle pools, even
     * though onCreateViewHolder builds the same holder for both.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SearchItem.Item -> 0
            is SearchItem.Footer -> 1
        }
    }

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is SearchItem.Item -> holder.bind(item.text)
            is SearchItem.Footer -> holder.bindAsFooter(item.keyword)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        return SearchItemViewHolder.create(parent, onItemClick = onItemClick)
    }

    private companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<SearchItem>() {
            override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
                // Any two footers count as the same item. Typing "Ko" and then "Kor" therefore
                // rebinds the footer in place, because its contents differ, instead of removing it
                // and inserting a new one.
                return if (oldItem is SearchItem.Item && newItem is SearchItem.Item) {
                    oldItem.text == newItem.text
                } else oldItem is SearchItem.Footer && newItem is SearchItem.Footer
            }

            override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    sealed class SearchItem {
        data class Item(val text: String) : SearchItem()
        data class Footer(val keyword: String) : SearchItem()
    }
}
