/*
 * Sealed user event set; only FieldChanged carries data: changed field names.
 */
package com.caldetix.jasoseol.core.model.model

sealed class UserEvent {
    data class FieldChanged(val changedFields: List<String>) : UserEvent()
    object UserReplaced : UserEvent()
    object Deleted : UserEvent()
    object None : UserEvent()
}
