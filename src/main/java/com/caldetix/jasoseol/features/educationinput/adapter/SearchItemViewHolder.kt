package com.caldetix.jasoseol.features.educationinput.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import app.ui.listitem.BindableViewHolder

class SearchItemViewHolder(
    parent: ViewGroup,
    layout: Int,
    private val onItemClick: ((String) -> Unit)? = null
) : BindableViewHolder<String, ObservableViewModel>(parent, layout) {

    /**
     * Skips super.bind, so a footer gets no view model. Only keyword, click and last (the footer flag) are set.
     */
    fun bindAsFooter(item: String) {
        binding.setVariable(BR.keyword, item)
        binding.setVariable(BR.onItemClick, onItemClick)
        // last (the footer flag) is set in both bind paths, so a reused holder never keeps a stale value.
        binding.setVariable(BR.last, true)
        // Applies the bindings now, so the row is laid out with the new values rather than on the
        // next frame.
        binding.executePendingBindings()
    }

    override fun bind(item: String, block: () -> ObservableViewModel?) {
        super.bind(item, block)

        binding.setVariable(BR.keyword, item)
        binding.setVariable(BR.onItemClick, onItemClick)
        binding.setVariable(BR.last, false)
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.item_search,
            onItemClick: ((String) -> Unit)? = null
        ) = SearchItemViewHolder(
            parent,
            layout,
            onItemClick
        )
    }
}
