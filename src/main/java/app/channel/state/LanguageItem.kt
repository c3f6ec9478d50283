/*
 * Holds one language entry as bindable properties filled from Spec records with contentId 40 to
 * 43, plus an empty flag that records whether any specs were given.
 */
package app.channel.state

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import logging.Logger as ErrorLogger

class LanguageItem : ObservableViewModel() {

    @get:Bindable
    var empty by bindProperty(true)

    @get:Bindable
    var language by bindProperty("")

    @get:Bindable
    var name by bindProperty("")

    @get:Bindable
    var grade by bindProperty("")

    @get:Bindable
    var date by bindProperty("")

    fun applySpecs(specs: List<Spec>) {
        // This is based on list size alone. For example, a single spec with id 99 gives empty =
        // false while every string stays as it was.
        empty = specs.isEmpty()
        specs.forEach {
            try {
                when (it.contentId) {
                    40 -> language = it.content
                    41 -> name = it.content
                    42 -> grade = it.content
                    43 -> date = it.content
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }
}
