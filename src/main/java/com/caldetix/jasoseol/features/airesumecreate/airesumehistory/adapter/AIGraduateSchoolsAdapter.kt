/*
 * Adapter for rows of List of Spec backed by HighSchoolItem view models and built as
 * AIGraduateSchoolsViewHolder, with the injected provider wrapped by provideViewModel and reached
 * only through the bind lambda.
 */
package com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.channel.state.HighSchoolItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import javax.inject.Provider

class AIGraduateSchoolsAdapter(
    private val aiGraduateSchoolItemViewModelProvider: Provider<HighSchoolItem>
) : BaseDiffUtilListAdapter<List<Spec>>(object : DiffUtil.ItemCallback<List<Spec>>() {
    /**
     * Both checks are list equality: old [a, b] and new [a, b] match, while [a, b] against [a, c]
     * is a different item.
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
    private fun provideViewModel(): HighSchoolItem = aiGraduateSchoolItemViewModelProvider.get()

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<*, *> {
        return AIGraduateSchoolsViewHolder.Factory.create(parent)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        val bindableHolder = holder as AIGraduateSchoolsViewHolder
        bindableHolder.bind(getItem(position)) { provideViewModel() }
    }
}
