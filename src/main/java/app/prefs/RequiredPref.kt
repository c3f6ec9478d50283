/*
 * Property delegate for a map entry with no default. Construction marks a missing key with
 * NilValue, and reading such an entry throws NullPointerException carrying the key.
 */
package app.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class RequiredPref<T>(
    private val key: String,
    private val transformer: ((Any) -> T)?,
    private val expression: ((T, T) -> Unit)?,
    private val map: MutableMap<String, Any?>
) : ReadWriteProperty<Any, T> {

    init {
        if (map[key] == null) {
            map[key] = NilValue
        }
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val value = map[key]
        if (value == null || value is NilValue) throw NullPointerException(key)
        // Raw stored values pass through the optional transformer, for example converting a stored
        // type into T. Without a transformer they are cast directly.
        return if (transformer != null) transformer.invoke(value) else value as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val old = map[key]
        map[key] = value
        expression?.invoke(old as T, value)
    }
}
