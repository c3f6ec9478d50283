/*
 * Binds a Datalab item and its view model, handing the view model the row's adapter position.
 */
package app.list.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.viewmodels.DatalabViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.core.model.model.Datalab

class DatalabHolder private constructor(
    parent: ViewGroup,
    layout: Int,
) : BindableViewHolder<Datalab, DatalabViewModel>(parent, layout) {

    companion object Factory {
        fun create(
            parent: ViewGroup,
            layout: Int = 2131558640,
        ): DatalabHolder {
            return DatalabHolder(parent, layout)
        }
    }

    override fun bind(
        item: Datalab,
        block: () -> DatalabViewModel?,
    ) {
        // super.bind runs before the position check, so it happens even when the rest of binding
        // is skipped.
        super.bind(item, block)

        val pos = bindingAdapterPosition
        // Binding stops before anything is set when bindingAdapterPosition reports NO_POSITION, because the view
        // model is bound with that value.
        if (pos == RecyclerView.NO_POSITION) return

        binding.setVariable(BR.viewModel, viewModel)

        // The position comes from bindingAdapterPosition, so the item in the third row is bound
        // with 2.
        viewModel?.bind(item, pos)

        binding.executePendingBindings()
    }

}
