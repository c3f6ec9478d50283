/*
 * Holds one activity entry as bindable string properties, each starting empty, and fills them from
 * a list of Spec records by copying each record's content into the property its contentId selects
 * (59 to 63).
 */
package app.channel.state

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import logging.Logger as ErrorLogger

class ActivityItem : ObservableViewModel() {

    @get:Bindable
    var name by bindProperty("")

    @get:Bindable
    var place by bindProperty("")

    @get:Bindable
    var startDate by bindProperty("")

    @get:Bindable
    var endDate by bindProperty("")

    @get:Bindable
    var content by bindProperty("")


    /**
     * Specs are applied in list order, so a repeated contentId keeps the last value. Other ids are
     * skipped, and properties with no matching spec keep their earlier values.
     */
    fun applySpecs(specs: List<Spec>) {
        specs.forEach {
            try {
                when (it.contentId) {
                    59 -> name = it.content
                    60 -> place = it.content
                    61 -> startDate = it.content
                    62 -> endDate = it.content
                    63 -> content = it.content
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }
}
