/*
 * A module-internal row that binds a ResumeQuestionIndicator to the layout's indicator variable,
 * with item_question_indicator as the default layout.
 */
package app.ui.listitem

import android.view.ViewGroup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.resume.model.ResumeQuestionIndicator
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

internal class QuestionIndicatorViewHolder(
  parent: ViewGroup,
  layoutRes: Int
) : BindableViewHolder<ResumeQuestionIndicator, ObservableViewModel>(parent, layoutRes) {

  /**
   * super.bind stores the item and picks the view model before indicator is set and flushed at
   * once.
   */
  override fun bind(item: ResumeQuestionIndicator, block: () -> ObservableViewModel?) {
    super.bind(item, block)
    binding.setVariable(BR.indicator, item)
    binding.executePendingBindings()
  }

  companion object {
    fun create(parent: ViewGroup, layoutId: Int = R.layout.item_question_indicator): QuestionIndicatorViewHolder {
      return QuestionIndicatorViewHolder(parent, layoutId)
    }
  }
}
