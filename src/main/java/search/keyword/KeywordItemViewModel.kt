/*
 * Holds a bindable keyword for one list row and hands its value to caller-supplied click and
 * removal callbacks.
 */
package search.keyword

import androidx.databinding.Bindable
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class KeywordItemViewModel(
    private val onClickKeyword: (String) -> Unit,
    private val onRemovedRecentKeyword: (String) -> Unit
) : ObservableViewModel() {
    @get:Bindable
    var keyword by bindProperty("")

    /**
     * Passes the keyword's value at call time.
     */
    fun notifyRecentKeywordRemoved() {
        onRemovedRecentKeyword(keyword)
    }

    fun notifyKeywordClicked() {
        onClickKeyword(keyword)
    }
}
