/*
 * Tracks the chosen sort order and a display count for a recruit list. The order is kept in the
 * preference store under one key for TOTAL and another for every other type. bindProperties must
 * run first: it keeps the callback and loads the saved order for TOTAL or FILTER, throwing for any
 * other type. onClickOrder then ignores a repeated choice; otherwise it updates order, saves it
 * and calls the callback.
 */
package com.caldetix.jasoseol.features.main.recruit.recruitlisttotal

import androidx.databinding.Bindable
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.constant.RecruitListType
import com.caldetix.jasoseol.core.model.model.AllEmployments
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.main.recruit.model.RecruitOrderType
import preference.PreferenceStore
import resource.ResourceProvider

class RecruitListOrderViewModel(
    private val pref: PreferenceStore,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    private var orderListener: ((RecruitOrderType) -> Unit)? = null

    @get:Bindable
    var totalRecruitCount: String by bind("")

    @get:Bindable
    var order: RecruitOrderType by bind(RecruitOrderType.LATEST)

    /**
     * Maps a stored int back to an order: 0 gives LATEST, 1 gives END, and any other value throws
     * IllegalStateException.
     */
    private fun confirmOrderType(order: Int): RecruitOrderType = when (order) {
        ORDER_RECENT -> RecruitOrderType.LATEST
        1 -> RecruitOrderType.END
        else -> error("잘못된 타입이 오더 타입입니다.")
    }

    private fun setOrderPreference(type: RecruitListType) {
        when (type) {
            // Saves order.value, which setTopOptionMenu later reads back through confirmOrderType,
            // so it must be 0 or 1 for the next load to succeed.
            RecruitListType.TOTAL -> pref.put(DEFAULT_RECRUIT_LIST_TOTAL_ORDER, order.value)
            else -> pref.put(DEFAULT_RECRUIT_LIST_FILTER_ORDER, order.value)
        }
    }

    private fun setTopOptionMenu(type: RecruitListType) {

        val selectOrderType = when (type) {
            RecruitListType.TOTAL -> {
                val order = pref.getValue(DEFAULT_RECRUIT_LIST_TOTAL_ORDER, ORDER_RECENT)
                confirmOrderType(order)
            }
            RecruitListType.FILTER -> {
                val order = pref.getValue(DEFAULT_RECRUIT_LIST_FILTER_ORDER, ORDER_RECENT)
                confirmOrderType(order)
            }
            else -> throw IllegalArgumentException("잘못된 파라미터가 들어왔습니다.")
        }

        order = selectOrderType
    }

    fun bindProperties(orderListener: (RecruitOrderType) -> Unit, type: RecruitListType) {
        this.orderListener = orderListener
        setTopOptionMenu(type)
    }

    fun onClickOrder(selectedOrder: RecruitOrderType, type: RecruitListType) {
        // Choosing the current order returns early, with no preference write and no callback.
        if (order == selectedOrder) return
        order = selectedOrder
        setOrderPreference(type)
        orderListener?.invoke(order)
    }

    fun setTotalRecruitCount(response: AllEmployments) {
        // Caps the display: 150 employments give the formatted all_empty string with 99, while 99
        // or fewer, say 42, give "42".
        totalRecruitCount = if (response.employments.size > 99) {
            resourceProvider.getFormattedString(R.string.all_empty, 99)
        } else {
            response.employments.size.toString()
        }
    }

    companion object {
        /**
         * PreferenceStore
         */
        private const val DEFAULT_RECRUIT_LIST_TOTAL_ORDER = "DEFAULT_RECRUIT_LIST_TOTAL_ORDER"
        private const val DEFAULT_RECRUIT_LIST_FILTER_ORDER = "DEFAULT_RECRUIT_LIST_FILTER_ORDER"

        const val ORDER_RECENT = 0
    }
}
