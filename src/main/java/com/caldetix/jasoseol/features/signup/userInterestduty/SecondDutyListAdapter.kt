/*
 * RecyclerView adapter that shows DutyNode items from an observable list. Each row is a
 * DutyNodeViewHolder created with the adapter's three optional callbacks. Each bind hands the
 * holder a lambda that pulls a SecondDutyItemViewModel from the injected Provider.
 */
package com.caldetix.jasoseol.features.signup.userInterestduty

import javax.inject.Provider
import android.view.ViewGroup
import androidx.databinding.ObservableList
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter

class SecondDutyListAdapter(
    listData: ObservableList<DutyNode>,
    private val viewModelProvider: Provider<SecondDutyItemViewModel>
) : BaseListAdapter<DutyNode>(listData) {

    /**
     * The lambda reference is copied into each holder at creation, so reassigning this later does
     * not reach holders that already exist.
     */
    private var onPrimaryAction: (() -> Unit)? = null
    private var onSecondaryAction: (() -> Unit)? = null
    private var chipFilterListener: ((ChipFilterValue) -> Unit)? = null

    /**
     * Reads all three callback fields at this moment. A setter called after rows exist only
     * affects holders created afterwards.
     */
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DutyNodeViewHolder = DutyNodeViewHolder.FACTORY.create(
        parent = parent,
        onClickDutyListener = chipFilterListener,
        dutyCountListener = onPrimaryAction,
        userDutyListener = onSecondaryAction
    )

    override fun onBindViewHolder(
        holder: BindableViewHolder<*, *>,
        position: Int
    ) {
        // The cast holds because every holder comes from createItemViewHolder.
        holder as DutyNodeViewHolder
        // The position stays within data.size because getItemCount reports that size.
        val userInfo = data[position] as DutyNode

        // The Provider is only asked for a ViewModel when the holder invokes the block, so the
        // holder decides when to call it, or whether to call it at all.
        holder.bind(
            item = userInfo,
            block = { viewModelProvider.get() }
        )
    }

    fun setOnPrimaryAction(action: (() -> Unit)?) {
        onPrimaryAction = action
    }

    fun setOnSecondaryAction(action: (() -> Unit)?) {
        onSecondaryAction = action
    }

    override fun getItemCount(): Int = data.size
}
