/*
 * Holds one award entry as three bindable string properties, filled by applySpecs from Spec
 * records with contentId 30, 31 or 32.
 */
package app.channel.state

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import logging.Logger as ErrorLogger

class AwardItem : ObservableViewModel() {

    @get:Bindable
    var name by bindProperty("")

    @get:Bindable
    var publisher by bindProperty("")

    @get:Bindable
    var grade by bindProperty("")

    /**
     * An exception on one spec is logged and the loop moves on, so the other specs are still
     * applied.
     */
    fun applySpecs(specs: List<Spec>) {
        specs.forEach {
            try {
                when (it.contentId) {
                    30 -> name = it.content
                    31 -> publisher = it.content
                    32 -> grade = it.content
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }
}
