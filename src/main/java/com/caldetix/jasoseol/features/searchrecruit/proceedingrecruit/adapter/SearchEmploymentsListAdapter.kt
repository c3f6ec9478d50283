package com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit.adapter

import app.list.adapters.MivaVioViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.caldetix.jasoseol.core.model.model.MivaVioWithKeyword
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import app.mivavio.item.MivaVioItemViewModel
import javax.inject.Provider
import app.ui.listitem.BindableViewHolder

/**
 * 검색된 채용 공고 리스트를 표시하는 RecyclerView 어댑터.
 */
class SearchEmploymentsListAdapter(
    private val type : Int,
    /**
     * 각 채용 공고 아이템의 UI 및 동작을 관리하는 제공자 입니다.
     */
    private val listItemViewModel: Provider<MivaVioItemViewModel>
) :
    /**
     * MivaVioWithKeyword 객체를 처리하는 DiffUtil 기반 공통 어댑터 입니다.
     */
    BaseDiffUtilListAdapter<MivaVioWithKeyword>(
        /**
         * 리스트 변경 사항을 계산하기 위한 DiffUtil.
         */
        object : DiffUtil.ItemCallback<MivaVioWithKeyword>() {
            /**
             * 공고 ID값이 같으면 같은 아이템으로 봅니다.
             *
             * @param oldItem 이전 아이템.
             * @param newItem 새로운 아이템.
             * @return 두 아이템이 같은 경우 true, 다르면 false.
             */
            override fun areItemsTheSame(
                oldItem: MivaVioWithKeyword,
                newItem: MivaVioWithKeyword
            ): Boolean {
                // Rows are matched by ec.id alone, so an edited item with the same ID is treated
                // as the same row and only rebound when areContentsTheSame is false.
                return oldItem.ec.id == newItem.ec.id
            }

            /**
             * 두 아이템의 내용이 같은지 확인.
             * @param oldItem 이전 아이템.
             * @param newItem 새로운 아이템.
             * @return 두 아이템의 내용이 같으면 true, 다르면 false.
             */
            override fun areContentsTheSame(
                oldItem: MivaVioWithKeyword,
                newItem: MivaVioWithKeyword
            ): Boolean {
                // Relies on the model's equals, so any difference it compares causes a rebind of
                // the row.
                return oldItem == newItem
            }
        }
        ) {
    /**
     * 검색 결과 아이템의 ViewHolder를 생성합니다.
     *
     * @param parent 부모 ViewGroup.
     * @param viewType 뷰 타입.
     * @return 생성된 BindableViewHolder.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): MivaVioViewHolder {
        // viewType is ignored, so every row is an MivaVioViewHolder.
        return MivaVioViewHolder.Factory.create(parent)
    }

    /**
     * ViewHolder에 데이터를 바인딩합니다.
     *
     * @param holder 뷰홀더
     * @param position 리스트 위치
     */
    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        // The cast holds because createHolder only ever returns MivaVioViewHolder.
        val companyHolder = holder as MivaVioViewHolder
        // The provider is asked for a view model on every bind, and the favorite callback feeds
        // back into updateFavorites.
        companyHolder.bindCompanyWithKeyword(
            getItem(position),
            listItemViewModel.get(),
            this.type,
            { id, isFavorite -> updateFavorites(Pair(id, isFavorite)) }
        )
    }

    /**
     * 아이템의 즐겨찾기 상태를 업데이트합니다.
     *
     * @param pair 즐겨찾기 상태가 변경된 아이템의 ID와 현재 즐겨찾기 상태 쌍.
     */
    fun updateFavorites(pair : Pair<Int, Boolean>) {
        // Every entry with the matching ID is updated, not just the first, so duplicates of one
        // posting stay in step.
        for ((idx, item) in currentList.withIndex()) {
            val mutable = item.ec
            if (mutable.id == pair.first && mutable.favorite!= pair.second) {
                // Writes into the existing item objects; currentList itself is not replaced or
                // resubmitted.
                mutable.favorite = pair.second
            }
        }
    }

    /**
     * 안정적인 아이템 ID를 사용합니다.
     */
    init {
        // Item IDs come from getItemId below, which returns the posting ID.
        setHasStableIds(true)
    }

    /**
     * 지정된 위치의 공고 ID를 아이템 ID로 반환합니다.
     */
    override fun getItemId(position: Int): Long = getItem(position).ec.id.toLong()

}
