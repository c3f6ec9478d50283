package state

/** The answer of the last creation step: be notified when the AI resume is ready, or not. */
sealed interface AlarmEvent {
    object ActivateNoticeEvent : AlarmEvent
    object DeactivateNoticeEvent : AlarmEvent
}
