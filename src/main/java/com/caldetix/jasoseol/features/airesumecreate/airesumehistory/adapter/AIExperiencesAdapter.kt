/*
 * Lists ActivityItem-backed rows, one List of Spec per row, using AIExperiencesViewHolder as the
 * single holder type, while DiffUtil compares rows by list equality.
 */
package com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.channel.state.ActivityItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import javax.inject.Provider

class AIExperiencesAdapter(
    private val viewModelProvider: Provider<ActivityItem>
) : BaseDiffUtilListAdapter<List<Spec>>(object : DiffUtil.ItemCallback<List<Spec>>() {
    /**
     * Identity and contents use the same test, so DiffUtil never reports a row as changed in
     * place, and any differing list becomes a removal plus an insertion.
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
    // Reached only through the bind lambda, so the provider is asked only when a holder's bind
    // uses that lambda.
    private fun provideViewModel(): ActivityItem = viewModelProvider.get()

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<*, *> {
        return AIExperiencesViewHolder.Factory.create(parent)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        val bindableHolder = holder as AIExperiencesViewHolder
        bindableHolder.bind(getItem(position)) { provideViewModel() }
    }
}
