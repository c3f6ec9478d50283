/*
 * Property delegate that reads and writes one key of a shared mutable map, with an optional
 * callback receiving old and new values after each write.
 */
package app.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MapBackedPref<T>(
    private val key: String,
    defaultValue: T,
    private val expression: ((T, T) -> Unit)?,
    private val map: MutableMap<String, Any?>
) : ReadWriteProperty<Any, T> {

    init {
        // Seeds the default only when the key is absent or holds null, so an existing stored value
        // wins.
        if (map[key] == null) {
            map[key] = defaultValue
        }
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return map[key] as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val old = map[key]
        map[key] = value
        expression?.invoke(old as T, value)
    }
}
