/*
 * Immutable value wrapping a single messageAlarm flag; equality compares only that flag.
 */
package com.caldetix.jasoseol.core.domain.model

data class ChatAlarm(val messageAlarm : Boolean)
