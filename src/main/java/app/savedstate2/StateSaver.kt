package app.savedstate2

import android.os.Bundle
import app.ads.BinaryFunction
import app.ads.UnaryFunction
import app.prefs.MapBackedPref
import app.prefs.RequiredPref

/**
 * Creates key-based prefs whose values saveState writes to a Bundle and restoreState reads back.
 */
interface StateSaver {
  fun <T> bundle(
    key: String,
    defaultValue: T,
    expression: BinaryFunction<T, T, Unit>? = null,
  ): MapBackedPref<T>

  fun <T> requireBundle(
    key: String,
    transformer: UnaryFunction<Any?, T>? = null,
    expression: BinaryFunction<T, T, Unit>? = null,
  ): RequiredPref<T>

  fun restoreState(savedState: Bundle)

  fun saveState(
    outState: Bundle,
    isDebug: Boolean,
  )
}
