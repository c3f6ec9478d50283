/*
 * Binds one recommended employment row with a view model the caller supplies, rather than one
 * obtained through the base bind.
 */
package app.list.adapters

import android.view.ViewGroup
import app.main.viewmodels.RecommendedEmploymentItem
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver

class RecommendedEmploymentHolder private constructor(
    parent: ViewGroup,
    layout: Int,
) : BindableViewHolder<Any, RecommendedEmploymentItem>(parent, layout) {

    companion object Factory {
        fun create(
            parent: ViewGroup,
            layout: Int = 2131558653,
        ): RecommendedEmploymentHolder {
            return RecommendedEmploymentHolder(parent, layout)
        }
    }

    fun bind(
        isFullSize: Boolean,
        position: Int,
        item: RecommendedEmploymentReceiver,
        viewModel: RecommendedEmploymentItem,
    ) {
        binding.setVariable(BR.viewModel, viewModel)
        this.viewModel = viewModel

        viewModel.bind(item, position)

        // 4개만 보여주는 리스트의 4번째 아이템 에서만
        if (!isFullSize && bindingAdapterPosition == 3) {
            viewModel.isDividerShow = false
        }
        // True only when advertise and its tags are non-null and tags is non-empty; a null
        // advertise or an empty tag list gives false.
        viewModel.isTagsShow = (item.advertise?.tags?.isNotEmpty() == true)

        // 즉시 변경된 사항을 적용
        binding.executePendingBindings()
    }

}
