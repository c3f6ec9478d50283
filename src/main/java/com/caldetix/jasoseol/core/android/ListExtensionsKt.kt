package com.caldetix.jasoseol.core.android

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

/**
 * observableListOf(T) 함수는 listOf(T) 함수를 사용하되 결과값의 형태를 androidx 의
 * ObservableArrayList 로 변경하여 데이터 변화를 감시할 수 있도록 한다.
 * @param items 데이터
 * @return ObservableArrayList 형태로 반환된 데이터
 */
fun <T> observableListOf(vararg items: T): ObservableArrayList<T> {
    // The list is new, so no change callbacks are registered while it is filled.
    return ObservableArrayList<T>().apply { addAll(items) }
}

/**
 * 특정 값을 제외한 컬렉션을 새로 반환한다.
 * 이 함수는 not-inplace 로 동작한다.
 * @param item 제외할 요소
 * @return 제외된 요소로 만들어진 List 타입의 새로운 객체
 */
fun <T> Iterable<T>.withoutItem(item: T): List<T> =
    filter { it != item }

/**
 * not-inplace 로 동작하는 MutableList#set() 함수의 확장.
 * 특정 조건식에 부합하는 첫 번째 발견 요소를 인자로 받은 함수에 따라 변경된다.
 * 만약 조건식에 만족하는 요소를 찾을 수 없다면 this를 그대로 반환한다.
 * @param predicate 어느 요소를 변경할 것인지에 대한 조건식
 * @param transform 조건식을 만족한 요소가 어떤 결과로 치환되는 것에 대한 정의
 * @return 기존 데이터가 조건식에 따라 변경된 새로운 객체
 */
fun <T> List<T>.replaceFirstMatch(predicate: (T) -> Boolean, transform: (T) -> T): List<T> {
    // Only the first match is transformed.
    val index = indexOfFirst(predicate)
    if (index == -1) {
        // With no match, the receiver itself is returned, not a copy.
        return this
    }
    val newItems = toMutableList()
    newItems[index] = transform(newItems[index])
    return newItems
}

/**
 * ObservableList 형태에서 list 의 요소를 전부 제거하고, 입력 값으로 받은 객체를 그대로 사용한다.
 * @param source 입력으로 사용될 새로운 list
 */
fun <T> ObservableList<T>.replaceAllObservable(source: List<T>) {
    // If the source is the receiver itself, clear() empties it first and the list ends up empty.
    // Observers see the clear and the add as separate changes. The same holds for the ArrayList,
    // MutableList and MutableSet variants below.
    clear()
    addAll(source)
}

/**
 * ArrayList 형태에서 list 의 요소를 전부 제거하고, 입력 값으로 받은 객체를 그대로 사용한다.
 * @param source 입력으로 사용될 새로운 list
 */
fun <T> ArrayList<T>.replaceAllArrayList(source: List<T>) {
    clear()
    addAll(source)
}

/**
 * List 형태에서 list 의 요소를 전부 제거하고, 입력 값으로 받은 객체를 그대로 사용한다.
 * @param source 입력으로 사용될 새로운 list
 */
fun <T> MutableList<T>.replaceAllList(source: List<T>) {
    clear()
    addAll(source)
}

/**
 * Set 형태에서 set 의 요소를 전부 제거하고, 입력 값으로 받은 객체를 그대로 사용한다.
 * @param source 입력으로 사용될 새로운 list
 */
fun <T> MutableSet<T>.replaceAllSet(source: Collection<T>) {
    clear()
    addAll(source)
}

/**
 * RecyclerView 가 ObservableList 를 인식하여 리스트의 변화를 감지하고 데이터 바인딩을 업데이트
 * 하기 위해 ObservableList.OnListChangedCallback 를 생성한다.
 * 수신 객체는 해당 콜백 함수가 업데이트를 알려줄 대상 RecyclerView 의 어댑터이다.
 * @param offset adapter 에 적용된 RecyclerView 의 아이템 오프셋. 이 값만큼 범위 업데이트를
 * 수행할 때 인식하여 건너뛰어준다.
 * @param onUpdate 데이터를 받아서 처리한다는 의미는 아니고, 어댑터에 변경을 알린 뒤에 호출되는
 * 콜백을 의미한다.
 * @return ObservableList.OnListChangedCallback 객체
 */
fun <T> RecyclerView.Adapter<*>.createListChangeCallback(
    offset: Int = 0,
    onUpdate: (() -> Unit)? = null
): ObservableList.OnListChangedCallback<ObservableList<T>> {
    val adapter = this
    return object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sectionItems: ObservableList<T>) {
            // A full refresh takes no offset.
            adapter.notifyDataSetChanged()
            onUpdate?.invoke()
        }

        override fun onItemRangeChanged(
            sectionItems: ObservableList<T>,
            start: Int,
            count: Int
        ) {
            // The offset shifts list positions to adapter positions, skipping rows placed before
            // the list. Example: offset 1 and start 0 notify position 1.
            adapter.notifyItemRangeChanged(start + offset, count)
            onUpdate?.invoke()
        }

        override fun onItemRangeInserted(
            sectionItems: ObservableList<T>,
            start: Int,
            count: Int
        ) {
            adapter.notifyItemRangeInserted(start + offset, count)
            onUpdate?.invoke()
        }

        override fun onItemRangeMoved(
            sectionItems: ObservableList<T>,
            from: Int,
            to: Int,
            count: Int
        ) {
            onUpdate?.invoke()
        }

        override fun onItemRangeRemoved(
            sectionItems: ObservableList<T>,
            start: Int,
            count: Int
        ) {
            adapter.notifyItemRangeRemoved(start + offset, count)
            onUpdate?.invoke()
        }
    }
}

/**
 * Collection 을 ArrayList로 변환한다.
 */
fun <T> Collection<T>.toArrayList() = ArrayList(this)

/**
 * A copy of this list in which each element that meets [condition] is replaced by [transform] of
 * it; the other elements and the order stay.
 */
fun <T> List<T>.mergeMatching(condition: (T) -> Boolean, transform: (T) -> T): List<T> =
    map { if (condition(it)) transform(it) else it }
