/*
 * Backs one editable question row in a list. bind stores the row's position, flags and listeners,
 * then assigns the item, which resets the bindable question text. Changes to question reach the
 * bound listener as a (position, text) pair only while the row has focus, so resets made while
 * unfocused are not reported. Focus changes go to the focus listener separately.
 */
package app.qna.viewmodel

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.db.entity.QnA
import com.caldetix.jasoseol.core.utils.letNotNull2
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class QuestionItemViewModel: ObservableViewModel() {
    private var position: Int = 0
    private var focused = false

    private var focusChangeListener: ((Boolean) -> Unit)? = null
    private var questionChangedListener: ((Pair<Int, String>) -> Unit)? = null

    private var qnaItem by bindProperty<QnA?, QuestionItemViewModel>(null, ::onItemChanged)

    @get:Bindable
    var lastItem by bindProperty(false)

    @get:Bindable
    var question by bindProperty("", ::onQuestionChanged)

    @get:Bindable
    var isVeltaRo by bindProperty(false)

    private fun onItemChanged(oldItem: QnA?, newItem: QnA?) {
        question = newItem?.question ?: ""
    }

    private fun onQuestionChanged(oldQuestion: String, newQuestion: String) {
        if (focused) {
            // Reports only when both the bound item and the listener are non-null; the item is not
            // part of the emitted pair.
            letNotNull2(qnaItem, questionChangedListener) { item, listener ->
                emitQuestionChange(newQuestion, item, listener)
            }
        }
    }

    private fun emitQuestionChange(
        questionChange: String,
        qna: QnA,
        listener: (Pair<Int, String>) -> Unit
    ) {
        listener.invoke(position to questionChange)
    }

    fun bind(item: QnA, position: Int, isLastItem: Boolean, isVeltaRo: Boolean, questionChangedListener: (Pair<Int, String>) -> Unit, focusChangeListener: (Boolean) -> Unit) {
        this.position = position
        // The last-item flag is forced to false whenever isVeltaRo is true.
        lastItem = if (isVeltaRo) false else isLastItem
        this.questionChangedListener = questionChangedListener
        this.focusChangeListener = focusChangeListener
        this.isVeltaRo = isVeltaRo

        // Assigned last so that onItemChanged, and through it onQuestionChanged, runs with the
        // position and listener already set.
        qnaItem = item
    }

    fun onFocusChanged(hasFocus: Boolean) {
        focused = hasFocus
        focusChangeListener?.invoke(hasFocus)
    }
}
