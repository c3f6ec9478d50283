/*
 * Binds one MivaVio row through data binding. The base bind runs first. The holder then casts its
 * viewModel to MivaVioItemViewModel, passes it the item, the row position and the alarm callback,
 * and sets the layout's item and listViewModel variables.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.MivaVio
import app.recruit.viewmodel.MivaVioItemViewModel
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import app.ui.listitem.BindableViewHolder

class CompanyInformationRecruitViewHolder private constructor(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    private val onCheckedAlarmSetting: (Boolean) -> Unit
) :
    BindableViewHolder<MivaVio, ObservableViewModel>(parent, layout) {
    companion object {
        /**
         * The layout defaults to the recruit list item, so callers normally pass only the parent
         * and the callback.
         */
        fun create(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.company_information_recruit_list_item,
            onCheckedAlarmSetting: (Boolean) -> Unit
        ): CompanyInformationRecruitViewHolder {
            return CompanyInformationRecruitViewHolder(parent, layout, onCheckedAlarmSetting)
        }
    }

    override fun bind(
        item: MivaVio,
        block: () -> ObservableViewModel?
    ) {
        super.bind(item, block)
        // A holder with no adapter position, for example one being removed, returns here and gets
        // no view model or binding update.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        (viewModel as MivaVioItemViewModel).bind(
            item,
            bindingAdapterPosition,
            onCheckedAlarmSetting
        )
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.listViewModel, viewModel)
        // Applies the new variables at once, so a recycled row does not show the previous item's
        // data for a frame.
        binding.executePendingBindings()
    }

}
