/*
 * Binds one recruit field row by passing the item to the layout's item variable and applying it
 * immediately. The factory defaults to the item_recruit_field layout, which
 * RecruitFieldListAdapter relies on.
 */
package com.caldetix.jasoseol.features.recruitdetail.qnadialog.adapter.recruitfield

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.RecruitField
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class RecruitFieldViewHolder(
    parent: ViewGroup,
    layout: Int,
) : BindableViewHolder<RecruitField, ObservableViewModel>(parent, layout) {
    companion object {
        val factory = RecruitFieldViewHolderFactory()
    }

    class RecruitFieldViewHolderFactory {
        fun create(parent: ViewGroup, layout: Int = R.layout.item_recruit_field): RecruitFieldViewHolder {
            return RecruitFieldViewHolder(parent, layout)
        }
    }

    override fun bind(item: RecruitField, block: () -> ObservableViewModel?) {
        super.bind(item, block)
        with(binding) {
            setVariable(BR.item, item)
            // Applied now so the row shows the new field before it is drawn.
            executePendingBindings()
        }
    }
}
