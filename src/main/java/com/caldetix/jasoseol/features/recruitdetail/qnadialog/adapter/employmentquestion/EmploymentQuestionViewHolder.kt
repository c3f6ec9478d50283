/*
 * Binds one employment question row. bind builds a styled string for the question, hands it to the
 * layout's text variable and applies the binding at once. The string is a bullet, the question in
 * TextSmall style and a gray suffix that states the length limit.
 */
package com.caldetix.jasoseol.features.recruitdetail.qnadialog.adapter.employmentquestion

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.EmploymentQuestion
import com.caldetix.jasoseol.core.model.model.TextCountType
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class EmploymentQuestionViewHolder(
    parent: ViewGroup,
    layout: Int,
) : BindableViewHolder<EmploymentQuestion, ObservableViewModel>(parent, layout) {
    companion object {
        val factory = EmploymentQuestionViewHolderFactory()
    }

    class EmploymentQuestionViewHolderFactory {
        fun create(parent: ViewGroup, layout: Int): EmploymentQuestionViewHolder {
            return EmploymentQuestionViewHolder(parent, layout)
        }
    }

    /**
     * Extension on the item itself. For question "Motive" with countType DEFAULT and totalCount
     * 500, the text is "• Motive (500" followed by countType.type and ")"; only the part from " ("
     * onward is gray.
     */
    fun EmploymentQuestion.buildQuestionText(context: Context): SpannableStringBuilder {
        val prefix = "\u2022" + " "
        val spannable = SpannableStringBuilder(prefix + question)
        // Styles only the bullet at index 0; the space at index 1 is left unstyled.
        spannable.setSpan(
            TextAppearanceSpan(context, R.style.TextSmall),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Covers the question text, from just after the bullet and space to the current end,
        // before the suffix is added.
        spannable.setSpan(
            TextAppearanceSpan(context, R.style.TextSmall),
            prefix.length,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Length before the suffix is appended, so the gray span below starts exactly where the
        // suffix begins.
        val previewSize = spannable.length
        spannable.append(
            when (countType) {
                TextCountType.BYTE -> {
                    " ($totalCount${countType.type})"
                }

                // NO_LIMIT shows only the type text, with no count.
                TextCountType.NO_LIMIT -> {
                    " (${countType.type})"
                }

                TextCountType.DEFAULT -> {
                    " ($totalCount${countType.type})"
                }
            }
        )
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.colorGray700
                )
            ), previewSize, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    override fun bind(item: EmploymentQuestion, block: () -> ObservableViewModel?) {
        super.bind(item, block)
        with(binding) {
            setVariable(BR.text, item.buildQuestionText(root.context))
            // Applies the new text immediately rather than on the next frame, so a recycled row
            // does not briefly show the previous question.
            executePendingBindings()
        }
    }
}
