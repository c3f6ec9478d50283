/*
 * Declares how state prefs are created by key, with a default or a required value, and how their
 * values are restored from and saved to a Bundle.
 */
package app.savedstate2

import android.os.Bundle
import app.prefs.MapBackedPref
import app.prefs.RequiredPref

interface StateSaver {
  fun <T> bundle(
    key: String,
    defaultValue: T,
    expression: ((T, T) -> Unit)? = null,
  ): MapBackedPref<T>

  fun <T : Any> requireBundle(
    key: String,
    transformer: ((Any) -> T)? = null,
    expression: ((T, T) -> Unit)? = null,
  ): RequiredPref<T>

  fun restoreState(savedState: Bundle)

  fun saveState(
    outState: Bundle,
    isDebug: Boolean,
  )
}
