/*
 * Keeps state in one key-to-value map shared with every pref it creates, refreshes that map from a
 * Bundle on restore, and writes each non-null entry to a Bundle on save with the put method
 * matching its runtime type.
 */
package app.savedstate2

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import app.prefs.MapBackedPref
import app.prefs.RequiredPref
import java.io.Serializable
import logging.Logger

class BundleStateSaver : StateSaver {
  /** Current values by key, shared with the prefs created here. */
  private val values: MutableMap<String, Any?> = mutableMapOf()

  /**
   * Each pref gets the key, default and expression together with this saver's own values map, so
   * it shares entries with restoreState and saveState.
   */
  override fun <T> bundle(
    key: String,
    defaultValue: T,
    expression: ((T, T) -> Unit)?,
  ): MapBackedPref<T> = MapBackedPref(key, defaultValue, expression, values)

  override fun <T : Any> requireBundle(
    key: String,
    transformer: ((Any) -> T)?,
    expression: ((T, T) -> Unit)?,
  ): RequiredPref<T> = RequiredPref(key, transformer, expression, values)

  /* Each known key takes its value from savedState when present,
   * otherwise it keeps its current value.
   * */
  override fun restoreState(savedState: Bundle) {
    // Only keys already in values are visited; a key present only in savedState is not added.
    values.forEach {
      values[it.key] = if (savedState.containsKey(it.key)) savedState[it.key] else it.value
    }
  }

  override fun saveState(
    outState: Bundle,
    isDebug: Boolean,
  ) {
    values.forEach {
      // Null values are skipped, so a null entry leaves no key in outState.
      it.value?.run {
        // Branch order matters: String is matched before CharSequence and Bundle before
        // Parcelable, so each takes its specific put method.
        when (this) {
          is Int -> outState.putInt(it.key, this)
          is Short -> outState.putShort(it.key, this)
          is Long -> outState.putLong(it.key, this)
          is Float -> outState.putFloat(it.key, this)
          is Byte -> outState.putByte(it.key, this)
          is ByteArray -> outState.putByteArray(it.key, this)
          is Char -> outState.putChar(it.key, this)
          is CharArray -> outState.putCharArray(it.key, this)
          is String -> outState.putString(it.key, this)
          is CharSequence -> outState.putCharSequence(it.key, this)
          is Size -> outState.putSize(it.key, this)
          is SizeF -> outState.putSizeF(it.key, this)
          is Bundle -> outState.putBundle(it.key, this)
          is IBinder -> outState.putBinder(it.key, this)
          is Boolean -> outState.putBoolean(it.key, this)
          is Parcelable -> outState.putParcelable(it.key, this)
          is Serializable -> outState.putSerializable(it.key, this)
          else -> {
            // When isDebug is true an unsupported type fails at once; otherwise it is logged and
            // the remaining keys are still written.
            if (isDebug) {
              throw ClassCastException("Save Instance Fail : ${it.key}")
            } else Logger.logException(ClassCastException())
          }
        }
      }
    }
  }
}
