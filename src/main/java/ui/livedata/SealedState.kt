/*
 * A sealed state hierarchy whose only case here is Idle.
 */
package ui.livedata

sealed class SealedState {
    object Idle : SealedState()
}
