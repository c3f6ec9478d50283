package ui.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ui.listitem.BindableViewHolder
import search.keyword.KeywordItemViewModel

class TitleItemViewHolder private constructor(
    parent: ViewGroup,
    @LayoutRes layout: Int
) : BindableViewHolder<String, KeywordItemViewModel>(parent, layout) {

    /**
     * viewModel is read only after super.bind has run with the block.
     */
    override fun bind(item: String, block: () -> KeywordItemViewModel?) {
        super.bind(item, block)
        // When viewModel is null the keyword is skipped, but null is still bound to the layout
        // below.
        viewModel?.keyword = item
        // 529 is the data binding variable id of the view model
        binding.setVariable(529, viewModel)
        // Applies the binding now so a recycled row never briefly shows the previous item.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, @LayoutRes layout: Int = 2131558503): TitleItemViewHolder {
            return TitleItemViewHolder(parent, layout)
        }
    }
}
