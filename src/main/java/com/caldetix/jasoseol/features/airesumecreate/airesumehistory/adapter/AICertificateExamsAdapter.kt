/*
 * Follows the same row scheme as the other AI adapters, for AwardItem view models: each row is a
 * List of Spec, created as AICertificateExamsViewHolder and bound with a factory that pulls from
 * viewModelProvider.
 */
package com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.channel.state.AwardItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import javax.inject.Provider

class AICertificateExamsAdapter(
    private val viewModelProvider: Provider<AwardItem>
) : BaseDiffUtilListAdapter<List<Spec>>(object : DiffUtil.ItemCallback<List<Spec>>() {
    override fun areItemsTheSame(
        oldItem: List<Spec>,
        newItem: List<Spec>
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: List<Spec>,
        newItem: List<Spec>
    ): Boolean = oldItem == newItem

}) {
    private fun provideViewModel(): AwardItem = viewModelProvider.get()

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<*, *> {
        return AICertificateExamsViewHolder.Factory.create(parent)
    }

    // The cast only meets holders made by createHolder, which returns nothing but
    // AICertificateExamsViewHolder, and provider get runs only if the holder's bind invokes the
    // lambda.
    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        val bindableHolder = holder as AICertificateExamsViewHolder
        bindableHolder.bind(getItem(position)) { provideViewModel() }
    }
}
