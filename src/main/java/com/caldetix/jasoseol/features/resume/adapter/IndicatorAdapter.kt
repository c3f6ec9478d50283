/*
 * Shows the page dots of the resume editor, built from a fresh list of ResumeQuestionIndicator
 * objects on each submit. Items match only by identity, so each new list replaces every dot. A tap
 * reads the dot's position at the time of the click and hands it to onIndicatorClick. select only
 * changes the isSelected flag of the items already in the list.
 */
package com.caldetix.jasoseol.features.resume.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.listitem.BindableViewHolder
import app.ui.listitem.QuestionIndicatorViewHolder
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.features.resume.model.ResumeQuestionIndicator

/**
 * One dot per question page; a tap hands the page's position to onIndicatorClick.
 */
internal class IndicatorAdapter(
    private val onIndicatorClick: (Int) -> Unit,
) : BaseDiffUtilListAdapter<ResumeQuestionIndicator>(
    object : DiffUtil.ItemCallback<ResumeQuestionIndicator>() {
        /**
         * Identity, not equality. showPages builds new indicator objects on each call, so every
         * old dot counts as removed and every new one as inserted.
         */
        override fun areItemsTheSame(oldItem: ResumeQuestionIndicator, newItem: ResumeQuestionIndicator) =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: ResumeQuestionIndicator, newItem: ResumeQuestionIndicator) =
            oldItem == newItem
    }
) {
    override fun createHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> =
        QuestionIndicatorViewHolder.create(parent)

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as QuestionIndicatorViewHolder).bind(getItem(position))
        holder.itemView.setOnClickListener {
            // The position is read at click time, not captured at bind time, so a dot that has
            // moved reports where it is now. NO_POSITION, for a dot that is leaving or still
            // pending, is ignored.
            val clicked = holder.bindingAdapterPosition
            if (clicked != androidx.recyclerview.widget.RecyclerView.NO_POSITION) onIndicatorClick(clicked)
        }
    }

    /** Marks the indicator of [position] as the selected one. */
    fun select(position: Int) {
        // Every item except the one at position gets false. A position outside the list leaves
        // none selected.
        currentList.forEachIndexed { index, indicator -> indicator.isSelected = index == position }
    }
}
