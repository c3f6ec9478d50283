/*
 * Shows a list of employment questions, inflating each row from item_employment_question and
 * letting EmploymentQuestionViewHolder bind it. The DiffUtil callback matches rows by id and
 * redraws a row only when the two questions differ by equals.
 */
package com.caldetix.jasoseol.features.recruitdetail.qnadialog.adapter.employmentquestion

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.EmploymentQuestion
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter

class EmploymentQuestionAdapter :
    BaseDiffUtilListAdapter<EmploymentQuestion>(object : DiffUtil.ItemCallback<EmploymentQuestion>() {
        override fun areContentsTheSame(oldItem: EmploymentQuestion, newItem: EmploymentQuestion): Boolean =
            oldItem == newItem

        /**
         * Same id means the same row, so a question whose text or count changes is updated in
         * place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: EmploymentQuestion, newItem: EmploymentQuestion): Boolean =
            oldItem.id == newItem.id
    }) {
    override fun createHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<EmploymentQuestion, *> {
        return EmploymentQuestionViewHolder.factory.create(parent, R.layout.item_employment_question)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        val viewHolder = holder as EmploymentQuestionViewHolder
        val item = getItem(position)
        viewHolder.bind(item)
    }
}
