package com.caldetix.jasoseol.features.main.chat.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.channel.viewmodel.ManagersChatItemViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.HRManagersChats

class HrManagersChatViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutId: Int)
    : BindableViewHolder<HRManagersChats, ManagersChatItemViewModel>(parent, layoutId) {

    /**
     * super.bind runs first, and only afterwards is viewModel handed to the layout and bound to
     * the same item.
     */
    override fun bind(item: HRManagersChats, block: () -> ManagersChatItemViewModel?)  {
        super.bind(item, block)
        // data-binding variable ids: the first four channels, then the view model
        binding.setVariable(74, item.channels.getOrNull(0))
        binding.setVariable(75, item.channels.getOrNull(1))
        binding.setVariable(76, item.channels.getOrNull(2))

        // getOrNull leaves a slot null instead of throwing, so a list of two channels binds the
        // third and fourth slots to null.
        binding.setVariable(77, item.channels.getOrNull(3))
        binding.setVariable(529, viewModel)

        // notice viewModel is a view model property from the generic base, so its analogously typed
        viewModel?.bind(item)
        // Pending bindings are applied now so a recycled row shows this item right away.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent:ViewGroup, @LayoutRes layoutId: Int = R.layout.layout_recommend_managers_channelflow) : HrManagersChatViewHolder = HrManagersChatViewHolder(parent, layoutId)
    }
}
