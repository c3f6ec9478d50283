/*
 * Holds a single messageAlarm flag, with data-class equality and copy support.
 */
package com.caldetix.jasoseol.core.model.model

data class ChatAlarm(
    val messageAlarm: Boolean,
)
