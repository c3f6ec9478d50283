/*
 * Shows UserNotification rows in a diffing list adapter. Rows count as the same item when their
 * ids match, and as unchanged when the objects are equal. Each bound row gets a
 * NotificationItemViewModel from the injected provider.
 */
package com.caldetix.jasoseol.features.alarm.alarm.adapter

import javax.inject.Provider
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.caldetix.jasoseol.core.model.model.UserNotification
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import app.ui.listitem.BindableViewHolder
import app.notification.NotificationItemViewModel

class AlarmAdapter(
    private val viewModelProvider: Provider<NotificationItemViewModel>
) : BaseDiffUtilListAdapter<UserNotification>(
    object : DiffUtil.ItemCallback<UserNotification>() {
        override fun areContentsTheSame(oldItem: UserNotification, newItem: UserNotification): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: UserNotification, newItem: UserNotification): Boolean {
            return oldItem.id == newItem.id
        }
    }
) {
    // No backing field, so every read calls provider.get() again. Whether that returns a new
    // instance depends on how the provider is scoped.
    private val viewModel get() = viewModelProvider.get()

    override fun createHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder = AlarmViewHolder.create(parent)

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        // The cast holds because createHolder only ever builds AlarmViewHolder.
        val alarmViewHolder = holder as AlarmViewHolder
        val notification = getItem(position)
        // The view model is passed as a lambda, so the provider is only asked for it when the
        // holder calls the block.
        alarmViewHolder.bind(notification) { viewModel }
    }
}
