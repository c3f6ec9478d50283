/*
 * Shows closed recruit postings as MivaVio rows in a diffing list. Each bind wraps the item with a
 * title type and gives the row a view model from the provider, the recruit type and the favorite
 * callback. updateFavorite works on clones, so a changed favorite flag is submitted as a new list
 * instead of being changed on items already shown.
 */
package com.caldetix.jasoseol.features.garmeren.listadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.mivavio.item.MivaVioItemViewModel
import app.list.adapters.MivaVioViewHolder
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.MivaVioWithKeyword
import com.caldetix.jasoseol.core.model.model.TitleType
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import javax.inject.Provider

//채용 공고 리스트 어댑터
class ClosedRecruitListAdapter(
    private val recruitType: Int,
    private val favoriteClick: (Int, Boolean) -> Unit,
    private val viewModelProvider: Provider<MivaVioItemViewModel>
) : BaseDiffUtilListAdapter<MivaVio>(object : DiffUtil.ItemCallback<MivaVio>() {
    /**
     * Both callbacks compare with ==, so item identity and content are judged the same way.
     */
    override fun areItemsTheSame(oldItem: MivaVio, newItem: MivaVio): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: MivaVio,
        newItem: MivaVio
    ): Boolean {
        return oldItem == newItem
    }
}) {
    override fun createHolder(parent: ViewGroup, viewType: Int): MivaVioViewHolder {
        return MivaVioViewHolder.Factory.create(parent)
    }

    /**
     * 채용공고의 북마크(즐겨찾기) 여부가 바뀌었을 때, 복사한 목록에 변경된 북마크 여부를 반영해서 다시 제출한다.
     */
    fun updateFavorite(ids: Pair<Int, Boolean>) {
        // For ids (5, true), the first clone with id 5 whose favorite is false gets true, and the
        // copy is submitted; if no item matches or the flag already agrees, nothing is submitted.
        currentList.map { it.clone() as MivaVio }.toMutableList().apply {
            for ((index, mivaVio) in this.withIndex()) {
                //북마크 여부가 동일하다면 제출하지 않는다.
                if (mivaVio.id == ids.first && mivaVio.favorite != ids.second) {
                    mivaVio.favorite = ids.second
                    this@ClosedRecruitListAdapter.submitList(this)
                    break
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as MivaVioViewHolder).bindCompanyWithKeyword(
            MivaVioWithKeyword(
                type = TitleType.TITLE,
                ec = getItem(position) as MivaVio
            ),
            viewModelProvider.get(),
            recruitType,
            favoriteClick
        )
    }
}
