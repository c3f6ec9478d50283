/*
 * Holds the editable fields of one experience row and reports edits through three callbacks.
 * bindItems fills five bindable Spec fields by index. Typing changes only the local name, place
 * and content copies, and each is sent to onUpdateUserSpec when its field loses focus. Dates come
 * from a suspending picker launched in scope, and a changed date is sent at once by its property's
 * change hook. deleteExperience returns the row position with copies of all five fields.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.adapter.viewmodel

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import kotlinx.coroutines.launch

class AIExperienceHistoryItemViewModel(
    private val onUpdateUserSpec: (Spec) -> Unit,
    private val onDeleteUserSpec: (
        position: Int,
        list: List<Spec>
    ) -> Unit,
    private val onShowDatePicker: suspend (Spec) -> String

) : ObservableViewModel() {
    /**
     * Row index from the last bindItems call, read only by deleteExperience.
     */
    private var position = 0
    @get:Bindable
    var nameSpec: Spec by bindProperty(Spec.EMPTY)
    @get:Bindable
    var placeSpec: Spec by bindProperty(Spec.EMPTY)
    @get:Bindable
    var startDateSpec: Spec by bindProperty(Spec.EMPTY) { old, new ->
        onStartDateSpecChanged(old, new)
    }

    @get:Bindable
    var endDateSpec: Spec by bindProperty(Spec.EMPTY) { old, new ->
        onEndDateSpecChanged(old, new)
    }
    @get:Bindable
    var contentSpec: Spec by bindProperty(Spec.EMPTY)

    // Items are ordered as name, place, start date, end date, content.
    fun bindItems(
        position: Int,
        items: List<Spec>
    ) {
        this.position = position
        // Indices past 4 are ignored. A shorter list leaves the later fields at their previous
        // values; for example, a three-item list keeps the old end date and content.
        items.forEachIndexed { index, spec ->
            when (index) {
                0 -> nameSpec = spec
                1 -> placeSpec = spec
                // These assignments run the date change hooks. If a field already held a non-empty
                // Spec and receives a different one, it is reported through onUpdateUserSpec.
                2 -> startDateSpec = spec
                3 -> endDateSpec = spec
                4 -> contentSpec = spec
            }
        }
    }

    /**
     * Built once on first read, so the layout gets the same lambda every time.
     */
    val nameTextWatcher: (
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) -> Unit
            by lazy {
                createNameTextWatcher()
            }

    private fun createNameTextWatcher():
            (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit {
        return { s, start, before, count -> onNameTextChanged(s, start, before, count) }
    }

    val placeTextWatcher: (
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) -> Unit
            by lazy {
                createPlaceTextWatcher()
            }

    private fun createPlaceTextWatcher():
            (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit {
        return { s, start, before, count -> onPlaceTextChanged(s, start, before, count) }
    }

    val contentTextWatcher: (
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) -> Unit
            by lazy {
                createContentTextWatcher()
            }

    private fun createContentTextWatcher():
            (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit {
        return { s, start, before, count -> onContentTextChanged(s, start, before, count) }
    }

    private fun onNameTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Only the local copy changes here; onNameFocusChanged sends it when focus leaves the
        // field.
        nameSpec = nameSpec.copy(content = s.toString())
    }

    private fun onPlaceTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        placeSpec = placeSpec.copy(content = s.toString())
    }

    private fun onContentTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        contentSpec = contentSpec.copy(content = s.toString())
    }

    /**
     * Skips a change from EMPTY and an equal reassignment. For example, EMPTY to a loaded date is
     * not sent, but a loaded date to a newly picked one is.
     */
    private fun onStartDateSpecChanged(
        old: Spec,
        new: Spec
    ) {
        if (old != Spec.EMPTY && old != new) {
            onUpdateUserSpec(new)
        }
    }

    private fun onEndDateSpecChanged(
        old: Spec,
        new: Spec
    ) {
        if (old != Spec.EMPTY && old != new) {
            onUpdateUserSpec(new)
        }
    }


    /**
     * Losing focus sends the field's current value even if it was never edited.
     */
    fun onNameFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            onUpdateUserSpec(nameSpec)
        }
    }

    fun onPlaceFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            onUpdateUserSpec(placeSpec)
        }
    }

    fun onContentFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            onUpdateUserSpec(contentSpec)
        }
    }

    fun onClickStartDate() {
        scope.launch {
            // Captured before the picker suspends, so the picked string is applied to the Spec as
            // it stood at the click. The assignment then runs onStartDateSpecChanged.
            val tempSpec = startDateSpec
            startDateSpec = tempSpec.copy(content = onShowDatePicker(startDateSpec))
        }
    }

    fun onClickEndDate() {
        scope.launch {
            val tempSpec = endDateSpec
            // Same flow as the start date, ending in onEndDateSpecChanged.
            endDateSpec = tempSpec.copy(content = onShowDatePicker(endDateSpec))
        }
    }

    /**
     * Sends the position from the last bindItems together with shallow copies of the five fields,
     * in bindItems order.
     */
    fun deleteExperience() {
        onDeleteUserSpec(
            position,
            mutableListOf<Spec>()
                .also { list ->
                    list.add(nameSpec.copy())
                    list.add(placeSpec.copy())
                    list.add(startDateSpec.copy())
                    list.add(endDateSpec.copy())
                    list.add(contentSpec.copy())
                }
        )
    }

}
