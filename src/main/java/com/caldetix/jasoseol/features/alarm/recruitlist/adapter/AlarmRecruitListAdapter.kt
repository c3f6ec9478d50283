/*
 * Shows a list of MivaVio items whose updates are diffed through DiffUtil. Each item is bound to a
 * MivaVioViewHolder along with a fresh item view model, the adapter's list type and the favorite
 * callback. The holder receives the callback and reports clicks through it with the company id and
 * favorite flag.
 */
package com.caldetix.jasoseol.features.alarm.recruitlist.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import app.mivavio.item.MivaVioItemViewModel
import app.list.adapters.MivaVioViewHolder
import javax.inject.Provider
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter

internal class AlarmRecruitListAdapter(
    private val listType: Int,
    private val favoriteClick: ((
        companyId: Int,
        favorite: Boolean,
    ) -> Unit),
    private val viewModelProvider: Provider<MivaVioItemViewModel>,
) : BaseDiffUtilListAdapter<MivaVio>(
    diffUtil = object : DiffUtil.ItemCallback<MivaVio>() {
        /**
         * Rows are matched by id alone, so an item whose id changes counts as removed and re-added
         * rather than updated.
         */
        override fun areItemsTheSame(oldItem: MivaVio, newItem: MivaVio): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MivaVio,
            newItem: MivaVio
        ): Boolean {
            // Only the favorite flag decides whether a matched row is rebound. Changes to any
            // other field keep the old binding until the row is rebound for another reason.
            return oldItem.favorite == newItem.favorite
        }
    }
) {
    // viewType is ignored, because every row uses the same holder type.
    override fun createHolder(parent: ViewGroup, viewType: Int): MivaVioViewHolder {
        return MivaVioViewHolder.create(parent)
    }

    // The cast relies on createHolder always returning MivaVioViewHolder; a view model
    // is requested from the provider on every bind.
    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as MivaVioViewHolder).bindCompany(
            item = getItem(position),
            viewModel = viewModelProvider.get(),
            type = listType,
            favoriteClick = favoriteClick,
        )
    }
}
