/*
 * Shows a horizontal, snapping list of CompanyGroup cards in one row and reports which card comes
 * to rest in view. bind builds a new adapter and decoration for each list. The lifecycle methods
 * attach and detach the snap helper and scroll listener, and they set the flag that decides
 * whether an empty report comes first.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.databinding.PremiumCompanyListBinding
import app.decoration.RightSpaceDecoration
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.features.main.home.adapter.PremiumCompanyListAdapter
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyCardViewModel
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.PremiumCompanyGroupListItemViewModel

class PremiumCompanyGroupViewHolder private constructor(private val parent: ViewGroup, private val layout: Int)
    : BindableViewHolder<List<CompanyGroup>, PremiumCompanyGroupListItemViewModel>(parent, layout)
{
    /**
     * Starts false and is set true by stopLifecycle; while it is true, each exposure report is
     * preceded by CompanyGroup.EMPTY at index -1.
     */
    private var attached = false


    private class SnapScrollListener(private val holder: PremiumCompanyGroupViewHolder) : RecyclerView.OnScrollListener()
    {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
        {
            super.onScrollStateChanged(recyclerView, newState)

            if(newState == RecyclerView.SCROLL_STATE_IDLE)
            {
                // Both casts require a LinearLayoutManager and a PremiumCompanyListAdapter; any
                // other type throws ClassCastException.
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // Gives -1 when no item is fully visible. For example, with five groups and the
                // third shown last in full, index is 2 and data[2] is reported.
                val index = manager.findLastCompletelyVisibleItemPosition()

                val adapter = recyclerView.adapter as PremiumCompanyListAdapter
                val data = adapter.currentList

                // 범위를 벗어난 위치는 무시함..
                if(index >= 0 && index < data.size)
                {
                    if(holder.attached)
                        holder.viewModel?.onCompanyGroupExposed(CompanyGroup.EMPTY, -1)
                    holder.viewModel?.onCompanyGroupExposed(data[index], index)
                }
            }
        }
    }


    private val snapHelper = LinearSnapHelper()
    private val scrollListener by lazy { SnapScrollListener(this) }


    override fun startLifecycle()
    {
        super.startLifecycle()

        val binding = binding as PremiumCompanyListBinding

        // The snap helper sets the fling listener when it is attached, and stopLifecycle clears
        // it. This check keeps a repeated start from adding the listener twice or attaching the
        // helper again.
        if(binding.mList.onFlingListener == null)
        {
            binding.mList.addOnScrollListener(scrollListener)
            // Reports the visible card without waiting for a scroll. After a stop, attached is
            // still true at this point, so a restart sends the empty report first.
            scrollListener.onScrollStateChanged(binding.mList, RecyclerView.SCROLL_STATE_IDLE)
            attached = false

            snapHelper.attachToRecyclerView(binding.mList)
        }
    }

    override fun stopLifecycle()
    {
        super.stopLifecycle()

        val binding = binding as PremiumCompanyListBinding
        binding.mList.removeOnScrollListener(scrollListener)

        attached = true

        snapHelper.attachToRecyclerView(null)
    }

    fun bind(item: List<CompanyGroup>, listProvider: () -> PremiumCompanyGroupListItemViewModel?, itemProvider: () -> CompanyCardViewModel)
    {
        super.bind(item, listProvider)

        // A new adapter is made on every bind, so the previous one is never reused.
        val adapter = PremiumCompanyListAdapter(itemProvider)
        adapter.submitList(item)

        binding.setVariable(529, viewModel)
        binding.setVariable(6, adapter)
        binding.setVariable(138, RightSpaceDecoration(DisplayUtils.dpToPx(10f, parent.context).toInt()))
        binding.executePendingBindings()
    }


    companion object Factory
    {
        fun create(parent: ViewGroup, layout: Int = 2131558674)
                = PremiumCompanyGroupViewHolder(parent, layout)
    }
}
