/*
 * Shows SurveyCta buttons, each in a SurveyCtaViewHolder bound with a lambda that fetches a
 * SurveyCtaViewModel from the injected provider.
 */
package com.caldetix.jasoseol.features.main.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.channel.viewmodel.SurveyCtaViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.features.main.chat.model.SurveyCta
import javax.inject.Provider

class SurveyCtaButtonAdapter(
    private val viewModelProvider: Provider<SurveyCtaViewModel>,
) : BaseDiffUtilListAdapter<SurveyCta>(object : DiffUtil.ItemCallback<SurveyCta>() {
    override fun areContentsTheSame(oldItem: SurveyCta, newItem: SurveyCta): Boolean =
        oldItem == newItem

    /**
     * A button keeps its row while its title stays the same. If any other field changes,
     * areContentsTheSame fails and the row is rebound, while a new title makes it a new row.
     */
    override fun areItemsTheSame(oldItem: SurveyCta, newItem: SurveyCta): Boolean =
        oldItem.title == newItem.title

}) {
    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<*, *> =
        SurveyCtaViewHolder.create(parent)

    override fun onBindViewHolder(
        holder: BindableViewHolder<*, *>,
        position: Int
    ) {
        val data = getItem(position)
        (holder as SurveyCtaViewHolder).bind(data, { viewModelProvider.get() })

    }

}
