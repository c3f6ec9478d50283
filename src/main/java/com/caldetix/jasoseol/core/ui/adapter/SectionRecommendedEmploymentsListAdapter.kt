/*
 * Shows each SectionRecommendedEmployment as a RecommendedRowHolder that holds a nested list
 * adapter. Every bind builds a new row adapter with its own list, relay and subscription, and the
 * rows share only the view model provider.
 */
package com.caldetix.jasoseol.core.ui.adapter

import javax.inject.Provider
import android.view.ViewGroup
import androidx.databinding.ObservableList
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver
import com.caldetix.jasoseol.core.model.model.SectionRecommendedEmployment
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import app.list.adapters.RecommendedRowHolder
import app.ui.listitem.BindableViewHolder
import app.main.viewmodels.RecommendedEmploymentItem

class SectionRecommendedEmploymentsListAdapter(
    data: ObservableList<SectionRecommendedEmployment> = observableListOf(),
    private val viewModelProvider: Provider<RecommendedEmploymentItem>,
) : BaseListAdapter<SectionRecommendedEmployment>(data) {
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecommendedRowHolder {
        return RecommendedRowHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as RecommendedRowHolder).bind(
            listAdapter = SectionRecommendedEmploymentRowListAdapter(
                data = observableListOf<RecommendedEmploymentReceiver>().apply {
                    // position is always below data.size here, so the modulo leaves it unchanged.
                    data[position % data.size].run {
                        // The row keeps at most the first four employments: seven give four items
                        // and three give all three. The row adapter then binds four items as not
                        // full size and fewer as full size.
                        if (recommendedEmployments.size > 4) {
                            for (i in 0 until 4) {
                                add(recommendedEmployments[i])
                            }
                        } else {
                            for (recommendedEmployment in recommendedEmployments) {
                                add(recommendedEmployment)
                            }
                        }
                    }
                },
                viewModelProvider = viewModelProvider,
            ),
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
