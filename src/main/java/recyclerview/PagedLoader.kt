package recyclerview

import androidx.databinding.ObservableBoolean
import s9.m_2

interface PagedLoader {
  /**
   * Observable so bound views can follow the loading flag.
   */
  val loadingState: ObservableBoolean
  fun setLastItemId(lastItemId: Int?)
  fun <T> loadPaged(source: (Int?) -> m_2<T>) : m_2<T>
  fun refresh()
  fun clear()
  fun release()
  fun hasMore() : Boolean
}
