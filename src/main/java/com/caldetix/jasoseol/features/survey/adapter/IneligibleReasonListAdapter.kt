/*
 * Displays a list of plain strings, one ineligible reason per row, with each row built and filled
 * by IneligibleReasonViewHolder.
 */
package com.caldetix.jasoseol.features.survey.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter

class IneligibleReasonListAdapter :
  BaseDiffUtilListAdapter<String>(
    diffUtil = object : DiffUtil.ItemCallback<String>() {

      /**
       * A string is its own identity, so both checks compare values, and two equal reasons are
       * treated by the diff as the same item.
       */
      override fun areItemsTheSame(
        oldItem: String,
        newItem: String,
      ): Boolean = oldItem == newItem

      override fun areContentsTheSame(
        oldItem: String,
        newItem: String,
      ): Boolean = oldItem == newItem
    },
  ) {

  override fun createHolder(
    parent: ViewGroup,
    viewType: Int,
  ): BindableViewHolder<*, *> {
    return IneligibleReasonViewHolder.create(parent)
  }

  override fun onBindViewHolder(
    holder: BindableViewHolder<*, *>,
    position: Int,
  ) {
    // createHolder only ever builds this holder type, so the cast holds for every position.
    holder as IneligibleReasonViewHolder
    val ineligibleReason = getItem(position)
    holder.bind(ineligibleReason)
  }
}
