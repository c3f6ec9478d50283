/*
 * Holds one university entry with the same nine bindable string fields as HighSchoolItem, but
 * applySpecs fills them from Spec records whose contentId runs from 12 to 20.
 */
package app.channel.state

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import logging.Logger as ErrorLogger

class UniversityItem : ObservableViewModel() {

    @get:Bindable
    var name by bindProperty("")

    @get:Bindable
    var degree by bindProperty("")

    @get:Bindable
    var startDate by bindProperty("")

    @get:Bindable
    var endDate by bindProperty("")

    @get:Bindable
    var score by bindProperty("")

    @get:Bindable
    var maxScore by bindProperty("")

    @get:Bindable
    var major by bindProperty("")

    @get:Bindable
    var subMajor by bindProperty("")

    @get:Bindable
    var subMajorType by bindProperty("")


    /**
     * Assignments follow list order, so the last spec wins when a contentId repeats. Note that 19
     * maps to subMajorType and 20 to subMajor. Ids outside 12 to 20 are ignored.
     */
    fun applySpecs(items: List<Spec>) {
        items.forEach {
            try {
                when (it.contentId) {
                    12 -> startDate = it.content
                    13 -> endDate = it.content
                    14 -> name = it.content
                    15 -> degree = it.content
                    16 -> score = it.content
                    17 -> maxScore = it.content
                    18 -> major = it.content
                    19 -> subMajorType = it.content
                    20 -> subMajor = it.content
                }
            } catch (e: Exception) {
                // Each failure is logged for its own spec without stopping the loop, so a bad
                // record cannot block the fields after it.
                ErrorLogger.log(e)
            }
        }
    }

}
