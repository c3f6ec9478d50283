/*
 * Binds one company group row. The base bind runs first with the view model supplier. The
 * resulting view model then receives the item, is set on the binding, and the binding is flushed
 * at once.
 */
package com.caldetix.jasoseol.features.recruitdetail.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import app.ui.companyinsight.CompanyInsightItemViewModel
import app.ui.listitem.BindableViewHolder

internal class RecommendedCompanyInsightsViewHolder private constructor(parent: ViewGroup, @LayoutRes layout: Int) :
    BindableViewHolder<CompanyGroup, CompanyInsightItemViewModel>(parent, layout) {

    override fun bind(item: CompanyGroup, block: () -> CompanyInsightItemViewModel?) {
        super.bind(item, block)
        // The supplier may return null, and in that case the item is not passed to any view model.
        viewModel?.bind(item)
        binding.setVariable(529, viewModel)
        binding.executePendingBindings()
    }

    companion object {
        /**
         * The constructor is private, so holders can only be made here.
         */
        fun create(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.row_company_insight
        ) = RecommendedCompanyInsightsViewHolder(parent, layout)
    }
}
