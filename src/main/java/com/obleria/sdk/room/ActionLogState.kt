/*
 * Tracks whether a logged action has been sent, and new logs default to NOT_SENT.
 */
package com.obleria.sdk.room

internal enum class ActionLogState {
    NOT_SENT,
    SENT
}
