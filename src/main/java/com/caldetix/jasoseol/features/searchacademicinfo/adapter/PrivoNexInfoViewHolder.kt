/*
 * Binds one option string into a row and passes the adapter's mode and an optional click callback
 * through to the row's view model. bind lets the base class resolve the view model from block
 * first, then sets the layout variables and flushes the bindings.
 */
package com.caldetix.jasoseol.features.searchacademicinfo.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import app.ui.listitem.BindableViewHolder
import app.main.viewmodels.CompanyInputViewModel

class PrivoNexInfoViewHolder(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    private val mode: String?,
    private val itemClick: ((String) -> Unit)?
) :
    BindableViewHolder<String, CompanyInputViewModel>(parent, layout) {

    override fun bind(item: String, block: () -> CompanyInputViewModel?) {
        super.bind(item, block)
        binding.setVariable(BR.mode, mode)
        binding.setVariable(BR.viewModel, viewModel)
        // This is skipped when block yields no view model. The adapter never passes itemClick, so
        // it arrives null from there.
        viewModel?.bind(item, itemClick)
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.item_simple_text,
            mode: String?,
            itemClick: ((String) -> Unit)? = null
        ): PrivoNexInfoViewHolder {
            return PrivoNexInfoViewHolder(parent, layout, mode, itemClick)
        }
    }
}
