/*
 * Binds one notification row of the alarm list, using alarm_list_item by default.
 */
package com.caldetix.jasoseol.features.alarm.alarm.adapter

import android.view.ViewGroup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.UserNotification
import app.ui.listitem.BindableViewHolder
import app.notification.NotificationItemViewModel

class AlarmViewHolder(parent: ViewGroup, layoutId: Int) :
    BindableViewHolder<UserNotification, NotificationItemViewModel>(parent, layoutId) {
    companion object {
        fun create(parent: ViewGroup, layoutId: Int = R.layout.alarm_list_item) = AlarmViewHolder(parent, layoutId)
    }

    /**
     * The item and viewModel variables are set after super.bind has received the block. bind on
     * the view model is skipped when viewModel is null.
     */
    override fun bind(item: UserNotification, block: () -> NotificationItemViewModel?) {
        super.bind(item, block)
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.viewModel, viewModel)
        viewModel?.bind(item)
        // Applies the bindings at once, so a recycled row does not show the previous item for a
        // frame.
        binding.executePendingBindings()
    }
}
