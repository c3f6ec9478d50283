/*
 * A row for a LanguageExam that binds the exam and a click callback. create defaults the layout to
 * item_resume_language_exam.
 */
package app.ui.listitem

import android.view.ViewGroup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.LanguageExam
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class LanguageExamViewHolder(
  parent: ViewGroup,
  layoutRes: Int,
  private val onItemClick: (LanguageExam) -> Unit
) : BindableViewHolder<LanguageExam, ObservableViewModel>(parent, layoutRes) {

  /**
   * The base bind stores the item and view model first. Then item and onItemClick are set and
   * flushed right away, so the row is current as soon as bind returns.
   */
  override fun bind(item: LanguageExam, block: () -> ObservableViewModel?) {
    super.bind(item, block)
    binding.setVariable(BR.item, item)
    binding.setVariable(BR.onItemClick, onItemClick)
    binding.executePendingBindings()
  }

  companion object {
    fun create(parent: ViewGroup, layoutId: Int = R.layout.item_resume_language_exam, onItemClick: (LanguageExam) -> Unit): LanguageExamViewHolder {
      return LanguageExamViewHolder(parent, layoutId, onItemClick)
    }
  }
}
