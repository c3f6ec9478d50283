/*
 * Binds one Uri row of the picture picker through data binding, exposing a PickButtonClickHandler
 * as viewModel and the Uri as data. The private constructor forces creation through Factory, whose
 * two methods differ only in their default layout: an empty slot or an uploaded picture.
 */
package com.caldetix.jasoseol.features.inquiry.listadapter

import android.net.Uri
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.inquiry.PickButtonClickHandler
import app.ui.listitem.BindableViewHolder

class PicItemViewHolder private constructor(
    parent: ViewGroup,
    @LayoutRes layout: Int
) : BindableViewHolder<Uri, PickButtonClickHandler>(parent, layout) {

    override fun bind(item: Uri, block: () -> PickButtonClickHandler?) {
        super.bind(item, block)
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.data, item)
        // Applies both variables now rather than on the next frame, so a recycled row does not
        // briefly show its previous Uri.
        binding.executePendingBindings()
    }

    /**
     * @property createItem Empty 목록 아이템을 출력하는 Holder 생성
     */
    companion object Factory {
        fun createItem(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.list_item_pic_empty
        ): PicItemViewHolder {
            return PicItemViewHolder(parent, layout)
        }

        fun createItemWithLayout(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.list_item_upload_pic
        ): PicItemViewHolder {
            return PicItemViewHolder(parent, layout)
        }

    }
}
