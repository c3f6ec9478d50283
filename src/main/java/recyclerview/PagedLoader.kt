/*
 * Declares a paging contract whose loadPaged wraps a source taking a nullable Int.
 */
package recyclerview

import androidx.databinding.ObservableBoolean
import io.reactivex.rxjava3.core.Observable

interface PagedLoader {
  val loadingState: ObservableBoolean
  fun setLastItemId(lastItemId: Int?)
  fun <T : Any> loadPaged(source: (Int?) -> Observable<T>) : Observable<T>
  fun refresh()
  fun clear()
  fun release()
  fun hasMore() : Boolean
}
