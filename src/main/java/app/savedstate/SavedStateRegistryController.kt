/*
 * Drives a SavedStateRegistry through its owner's lifecycle. Attach registers a Recreator observer
 * and passes the lifecycle to the registry. Restore feeds in a saved Bundle, and save writes into
 * an out Bundle. Attach must happen while the owner is INITIALIZED and restore before it reaches
 * STARTED; otherwise check throws IllegalStateException.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

class SavedStateRegistryController private constructor(
    private val owner: SavedStateOwner
) {

    private var restored = false
    val savedStateRegistry = SavedStateRegistry()

    fun performAttach() {
        val lifecycle = owner.lifecycle
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistry.e(lifecycle)
        restored = true
    }

    fun performRestore(savedState: Bundle?) {
        // Attach runs lazily on the first restore, so a restore made after INITIALIZED without an
        // earlier attach fails the attach check.
        if (!restored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        savedStateRegistry.f(savedState)
    }

    fun performSave(outBundle: Bundle) {
        savedStateRegistry.g(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateOwner) = SavedStateRegistryController(owner)
    }
}
