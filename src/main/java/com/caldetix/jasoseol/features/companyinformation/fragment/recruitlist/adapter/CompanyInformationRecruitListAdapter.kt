/*
 * Shows a list of MivaVio rows in a RecyclerView. DiffUtil decides which rows changed,
 * createHolder builds a holder that carries the alarm callback, and onBindViewHolder gives each
 * holder its item and a way to get a view model from the provider.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import app.recruit.viewmodel.MivaVioItemViewModel
import javax.inject.Provider
import app.ui.listitem.BindableViewHolder

/**
 * List adapter for MivaVio rows. Every holder shares one alarm-setting callback and
 * takes its view model from the provider.
 */
class CompanyInformationRecruitListAdapter(
    private val provider: Provider<MivaVioItemViewModel>,
    private val onCheckedAlarmSetting: (Boolean) -> Unit
) :
    BaseDiffUtilListAdapter<MivaVio>(
        object : DiffUtil.ItemCallback<MivaVio>() {
            override fun areItemsTheSame(
                oldItem: MivaVio,
                newItem: MivaVio
            ): Boolean {
                // Rows with the same id count as one row, so a moved item is animated as a move
                // instead of a remove plus an insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: MivaVio,
                newItem: MivaVio
            ): Boolean {
                // Only favorite and read are compared, so a same-id row whose other fields change
                // while both flags stay equal is not rebound.
                return oldItem.favorite == newItem.favorite && oldItem.read == newItem.read
            }
        }
    ) {
    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): CompanyInformationRecruitViewHolder {
        // viewType is ignored, so every row uses the default layout and the same alarm callback.
        return CompanyInformationRecruitViewHolder.create(
            parent,
            onCheckedAlarmSetting = onCheckedAlarmSetting
        )
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder<*, *>,
        position: Int
    ) {
        val the = (holder as CompanyInformationRecruitViewHolder)
        val item = getItem(position) as MivaVio
        // The provider is only asked for a view model when bind calls this lambda.
        the.bind(item) {
            provider.get()
        }
    }
}
