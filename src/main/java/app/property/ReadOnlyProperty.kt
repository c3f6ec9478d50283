/*
 * Read-side delegate contract whose getValue operator lets a val be backed with by.
 */
package app.property

import kotlin.reflect.KProperty

interface ReadOnlyProperty<in T, out V> {

    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
