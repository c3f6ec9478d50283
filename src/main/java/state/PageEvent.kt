package state

/** Moves of the AI resume creation between its steps. */
sealed interface PageEvent {
    object NextPageEvent : PageEvent
    object PreviousPageEvent : PageEvent
}
