/*
 * Keeps the recruit list's sort order as a bindable property and stores it in preferences
 * separately for the total list and the filtered list. setOrderListener registers the callback and
 * restores the saved order for the given list type. selectOrder then stores each change and
 * reports it to that callback.
 */
package app.recruit.order

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.constant.RecruitListType
import com.caldetix.jasoseol.features.main.recruit.model.RecruitOrderType
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import preference.PreferenceStore
import javax.inject.Inject

@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
class RecruitOrderViewModel @Inject constructor(
    private val pref: PreferenceStore
): ObservableViewModel() {

    /**
     * This is set only in setOrderListener, so calling selectOrder with a new order before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var orderListener: (RecruitOrderType) -> Unit

    var order: RecruitOrderType by bindProperty(RecruitOrderType.LATEST)
        @Bindable get

    /**
     * Restoring the saved order assigns it directly and does not invoke the listener.
     */
    fun setOrderListener(orderListener: (RecruitOrderType) -> Unit, type: RecruitListType) {
        this.orderListener = orderListener
        loadDefaultOrder(type)
    }

    fun selectOrder(selectedOrder: RecruitOrderType, type: RecruitListType) {

        // Picking the current order again does nothing: it saves nothing and notifies nobody.
        if (order == selectedOrder) return

        order = selectedOrder        // 정렬 순서 설정
        notifyPropertyChanged(346)    // order 의 바인딩 ID
        saveDefaultOrder(type)        // 정렬 순서를 디폴트 값으로 저장
        orderListener.invoke(order)
    }

    /**
     * Only TOTAL has its own key, and every other type writes the filter key.
     */
    private fun saveDefaultOrder(type: RecruitListType) = when (type) {
        RecruitListType.TOTAL -> pref.put(DEFAULT_RECRUIT_LIST_TOTAL_ORDER, order.value)
        else -> pref.put(DEFAULT_RECRUIT_LIST_FILTER_ORDER, order.value)
    }

    private fun loadDefaultOrder(type: RecruitListType) {

        val order = when (type) {
            // A missing key falls back to 0, which toOrderType maps to LATEST.
            RecruitListType.TOTAL -> pref.get(DEFAULT_RECRUIT_LIST_TOTAL_ORDER, 0) as Int
            RecruitListType.FILTER -> pref.get(DEFAULT_RECRUIT_LIST_FILTER_ORDER, 0) as Int
            else -> throw IllegalArgumentException("잘못된 파라미터가 들어왔습니다.")
        }

        this.order = toOrderType(order)
    }

    /**
     * The stored value 0 maps to LATEST and 1 to END, so a stored 1 restores END; any other value
     * throws.
     */
    private fun toOrderType(order: Int) = when (order) {
        0 -> RecruitOrderType.LATEST
        1 -> RecruitOrderType.END
        else -> throw IllegalStateException("잘못된 타입이 오더 타입입니다.")
    }

    companion object {
        private const val DEFAULT_RECRUIT_LIST_TOTAL_ORDER = "DEFAULT_RECRUIT_LIST_TOTAL_ORDER"
        private const val DEFAULT_RECRUIT_LIST_FILTER_ORDER = "DEFAULT_RECRUIT_LIST_FILTER_ORDER"
    }
}
