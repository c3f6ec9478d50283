/*
 * Binds one order row. create defaults to the holder_resume_order layout. bind sets the string as
 * the item variable, then casts the binding to HolderResumeOrderBinding to attach the click
 * callback to its root view.
 */
package com.caldetix.jasoseol.features.main.resumelist.listadapter

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.databinding.HolderResumeOrderBinding
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class ResumeOrderViewHolder(
    parent: ViewGroup,
    layout: Int,
    private val resumeOrderClickListener: () -> Unit
) : BindableViewHolder<String, ObservableViewModel>(parent, layout) {

    companion object ResumeOrderViewHolderFactory {
        fun create(
            parent: ViewGroup,
            layout: Int = R.layout.holder_resume_order,
            resumeOrderClickListener: () -> Unit
        ): ResumeOrderViewHolder {
            return ResumeOrderViewHolder(
                parent,
                layout,
                resumeOrderClickListener
            )
        }
    }

    override fun bind(item: String, block: () -> ObservableViewModel?) {
        super.bind(item, block)

        binding.setVariable(BR.item, item)

        // The cast holds only when the holder uses the holder_resume_order layout; passing another
        // layout to create makes this line throw ClassCastException.
        val orderBinding = binding as HolderResumeOrderBinding
        orderBinding.root.setOnClickListener { resumeOrderClickListener.invoke() } // 레이아웃 가져왔을 때 바로 setOnClickListener 가능
        orderBinding.executePendingBindings()
    }
}
