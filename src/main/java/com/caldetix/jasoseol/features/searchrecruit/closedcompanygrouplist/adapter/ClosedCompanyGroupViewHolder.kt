/*
 * Renders one closed company group as the label "name count", with the name and the count styled
 * differently. bindItem runs the base bind with the view model supplier, then builds the styled
 * label. It puts the view model on the binding, gives it the label and the item, and flushes the
 * binding. The create factory supplies the default row layout.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.garmeren.listitem.ClosedCompanyItemViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.ClosedCompanyGroup

class ClosedCompanyGroupViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutId: Int
) : BindableViewHolder<ClosedCompanyGroup, ClosedCompanyItemViewModel>(parent, layoutId) {
    fun bindItem(
        item: ClosedCompanyGroup,
        isLast: Boolean,
        isMoreContentView: Boolean = false,
        block: () -> ClosedCompanyItemViewModel
    ) {
        // The supplier goes to the base bind first, before viewModel is read further down.
        super.bind(item, block)

        // Example: companyName "Acme" and count 12 give "Acme 12", length 7.
        val text = "${item.companyGroup.companyName} ${item.count}"

        val spannableString = SpannableStringBuilder(text).apply {
            setSpan(
                TextAppearanceSpan(binding.root.context, R.style.TextAppearance_Jasoseol_Pretendard_H04),
                0,
                item.companyGroup.companyName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The start offset also takes in the separating space. For "Acme 12" it is 7 - (2 + 1)
            // = 4, so the span covers " 12" from index 4 to 7.
            setSpan(
                TextAppearanceSpan(binding.root.context, R.style.TextAppearance_Jasoseol_Pretendard_B04),
                length - (item.count.toString().length + 1),
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Same range as the B04 span, so the space and digits are both tinted orange.
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.orange)),
                length - (item.count.toString().length + 1),
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.setVariable(BR.viewModel, viewModel)
        // If viewModel is null, both the label and the item bind are skipped without error.
        viewModel?.companyName = spannableString
        viewModel?.bind(item, isLast, isMoreContentView)
        // Flushing now writes the new values into a recycled row before it is drawn, so it does
        // not show the previous item's values.
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Callers that pass no layout get item_closed_company.
         */
        fun create(parent: ViewGroup, @LayoutRes layoutId: Int = R.layout.item_closed_company) =
            ClosedCompanyGroupViewHolder(parent, layoutId)
    }
}
