/*
 * Binds a Channel and a ChannelItemViewModel to a data-binding row, writing both into the binding
 * and flushing it at once. View models come from the optional provider. createViewModel supplies
 * one during a normal bind, and updateItem later replaces it with one that also carries a selected
 * flag. With no provider, the row is bound with a null view model.
 */
package app.list.adapters

import com.caldetix.jasoseol.BR
import javax.inject.Provider
import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class ChannelItemHolder private constructor(
    parent: ViewGroup,
    layout: Int,
    private val viewModelProvider: Provider<ChannelItemViewModel>?,
) : BindableViewHolder<Channel, ObservableViewModel>(parent, layout) {

    /**
     * The four factories differ only in their default layout value, and each passes the provider
     * through unchanged.
     */
    companion object Factory {
        fun create(
            parent: ViewGroup,
            layout: Int = 2131558623,
            viewModelProvider: Provider<ChannelItemViewModel>?,
        ): ChannelItemHolder {
            return ChannelItemHolder(parent, layout, viewModelProvider)
        }

        fun createWithModel(
            parent: ViewGroup,
            layout: Int = 2131558620,
            viewModelProvider: Provider<ChannelItemViewModel>?,
        ): ChannelItemHolder {
            return ChannelItemHolder(parent, layout, viewModelProvider)
        }

        fun createWithViewModel(
            parent: ViewGroup,
            layout: Int = 2131558669,
            viewModelProvider: Provider<ChannelItemViewModel>?,
        ): ChannelItemHolder {
            return ChannelItemHolder(parent, layout, viewModelProvider)
        }

        fun createWithBinding(
            parent: ViewGroup,
            layout: Int = 2131558624,
            viewModelProvider: Provider<ChannelItemViewModel>?,
        ): ChannelItemHolder {
            return ChannelItemHolder(parent, layout, viewModelProvider)
        }
    }

    private fun bindAll() {
        binding.setVariable(BR.channel, item)
        binding.setVariable(BR.viewModel, viewModel)
        // 즉시 변경된 사항을 적용
        binding.executePendingBindings()
    }

    override fun createViewModel(item: Channel): ObservableViewModel? {
        // Returns null when there is no provider; otherwise the provider's instance is bound to
        // the item before it is returned.
        return viewModelProvider?.get()?.apply {
            bindChannel(item)
        }
    }

    override fun bind(
        item: Channel,
        block: () -> ObservableViewModel?,
    ) {
        super.bind(item, block)

        // Runs after super.bind returns, so it writes whatever item and viewModel the holder holds
        // at that point.
        bindAll()
    }

    /**
     * viewModel을 선별적으로 업데이트한다.(실행순서에 유의하자)
     */
    fun updateItem(item: Channel, selected: Boolean) {
        // viewModel must be assigned before bindAll, or the binding keeps the old model.
        // BR.channel still receives the holder's item property; this item argument reaches the
        // view only through the new view model.
        val newItem = viewModelProvider?.get()
        newItem?.bindChannel(item, selected)
        viewModel = newItem
        bindAll()
    }

}
