/*
 * Wraps a UserPreferences, and EMPTY builds its default from UserPreferences.EMPTY.
 */
package com.caldetix.jasoseol.core.model.model

data class UserAllPreferences(
    val userPreferences: UserPreferences,
) {
    companion object {
        val EMPTY = UserAllPreferences(UserPreferences.EMPTY)
    }
}
