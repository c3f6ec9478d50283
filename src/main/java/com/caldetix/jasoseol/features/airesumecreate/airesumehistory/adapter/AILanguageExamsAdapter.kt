/*
 * RecyclerView adapter for LanguageItem rows: each item is a List of Spec, each holder is
 * AILanguageExamsViewHolder, and each bind receives a lambda that asks viewModelProvider for a
 * view model.
 */
package com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.channel.state.LanguageItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import javax.inject.Provider

class AILanguageExamsAdapter (
    private val viewModelProvider: Provider<LanguageItem>
) : BaseDiffUtilListAdapter<List<Spec>>(object : DiffUtil.ItemCallback<List<Spec>>() {
    /**
     * Whole-list equality decides identity too, so equal lists are treated as one row.
     */
    override fun areItemsTheSame(
        oldItem: List<Spec>,
        newItem: List<Spec>
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: List<Spec>,
        newItem: List<Spec>
    ): Boolean = oldItem == newItem

}) {
    private fun provideViewModel(): LanguageItem = viewModelProvider.get()

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<*, *> {
        return AILanguageExamsViewHolder.Factory.create(parent)
    }

    // The cast only meets holders from createHolder, which makes nothing but
    // AILanguageExamsViewHolder, whatever viewType is.
    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        val bindableHolder = holder as AILanguageExamsViewHolder
        bindableHolder.bind(getItem(position)) { provideViewModel() }
    }
}
