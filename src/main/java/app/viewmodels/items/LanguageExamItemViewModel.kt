/*
 * View model for one language-exam row. Binding an exam sets the name, hasScore and grades in
 * turn. Each change then cascades: a new hasScore clears score, and new grades clear grade. Any
 * real change of score calls onScoreInput. Click handlers pass this instance to the owner's
 * callbacks, and the grade click also passes the available grades.
 */
package app.viewmodels.items

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.model.model.LanguageExam
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class LanguageExamItemViewModel(
    private val onClickExam: (LanguageExamItemViewModel) -> Unit,
    private val onClickGrade: (List<String>, LanguageExamItemViewModel) -> Unit,
    private val onScoreInput: () -> Unit,
    private val onClickRemove: (LanguageExamItemViewModel) -> Unit
) : ObservableViewModel() {
    private var exam by bindProperty(null, ::onExamChanged)

    @get:Bindable
    var name by bindProperty("")

    @get:Bindable
    var hasScore by bindProperty(false, ::onHasScoreChanged)

    @get:Bindable
    var grade by bindProperty("")

    @get:Bindable
    var score by bindProperty("", ::onScoreChanged)

    @get:Bindable
    var grades by bindProperty(emptyList(), ::onGradesChanged)
        private set

    private fun onExamChanged(old: LanguageExam?, new: LanguageExam?) {
        if (new == null) return
        name = new.name
        hasScore = new.hasScore
        grades = new.grades
    }

    private fun onHasScoreChanged(old: Boolean, new: Boolean) {
        // Clearing score goes through onScoreChanged, so onScoreInput fires whenever a score was
        // present.
        score = ""
    }

    private fun onGradesChanged(old: List<String>, new: List<String>) {
        grade = ""
    }

    private fun onScoreChanged(old: String, new: String) {
        // This check makes only an actual change of text notify the owner, not a reassignment of
        // the same value.
        if (old != new) onScoreInput.invoke()
    }

    fun bindExam(exam: LanguageExam) {
        this.exam = exam
    }

    fun getSummary(): Pair<String, String> {
        val head = name
        // Blank parts are dropped. Grade "B2" with score "850" gives "B2 / 850", and grade "B2"
        // with an empty score gives "B2". If both are blank the detail is "".
        val detail = listOf(grade, score).filter { it.isNotBlank() }.joinToString(" / ")

        return head to detail
    }

    fun onExamClick() {
        onClickExam.invoke(this)
    }

    fun onGradeClick() {
        onClickGrade.invoke(grades, this)
    }

    fun onRemoveClick() {
        onClickRemove.invoke(this)
    }
}
