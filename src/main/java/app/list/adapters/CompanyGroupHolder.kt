/*
 * Binds a company-input row that shows either a plain String or a CompanyGroup through one
 * CompanyInputViewModel, together with a mode value.
 */
package app.list.adapters

import android.view.ViewGroup
import app.main.viewmodels.CompanyInputViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.core.model.model.CompanyGroup

class CompanyGroupHolder private constructor(
    parent: ViewGroup,
    layout: Int,
    private val mode: String?,
    private val itemClick: ((text: String) -> Unit)?,
) : BindableViewHolder<Any, CompanyInputViewModel>(parent, layout) {

    companion object Factory {
        fun create(
            parent: ViewGroup,
            layout: Int = 2131558697,
            mode: String?,
            itemClick: ((text: String) -> Unit)? = null,
        ): CompanyGroupHolder {
            return CompanyGroupHolder(parent, layout, mode, itemClick)
        }
    }

    override fun bind(
        item: Any,
        block: () -> CompanyInputViewModel?,
    ) {
        super.bind(item, block)

        // Both variables are set before the when, and the single executePendingBindings below
        // flushes them together with whatever the view-model calls change.
        binding.setVariable(BR.mode, mode)
        binding.setVariable(BR.viewModel, viewModel)

        // Only String and CompanyGroup are accepted, and a String also gets itemClick, which may
        // be null. Any other type, such as an Int, throws IllegalStateException.
        when (item) {
            is String -> {
                viewModel?.bind(item, itemClick)
            }
            is CompanyGroup -> {
                viewModel?.bindCompanyGroup(item)
            }
            else -> throw IllegalStateException("Type ${item.javaClass} is not supported in here")
        }

        // 즉시 변경된 사항을 적용
        binding.executePendingBindings()
    }

}
