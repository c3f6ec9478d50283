/*
 * Binds a SurveyCta into a row through its view model; the constructor is private, so create,
 * defaulting to the survey ad layout, is the only way to build one.
 */
package com.caldetix.jasoseol.features.main.chat.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.channel.viewmodel.SurveyCtaViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.main.chat.model.SurveyCta

class SurveyCtaViewHolder private constructor(
    parent: ViewGroup,
    @LayoutRes layoutId: Int
) : BindableViewHolder<SurveyCta, SurveyCtaViewModel>(parent, layoutId)  {

    override fun bind(item: SurveyCta, block: () -> SurveyCtaViewModel?) {
        super.bind(item, block)
        // Runs before the layout variables are set, so the bindings executed below already see the
        // cta; with no view model this step is skipped.
        viewModel?.setCta(item)
        // data-binding variable ids: the item, then the view model
        binding.setVariable(251, item)
        binding.setVariable(529, viewModel)
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, @LayoutRes layoutId:Int = R.layout.layout_survey_ad) : SurveyCtaViewHolder = SurveyCtaViewHolder(parent, layoutId)
    }
}
