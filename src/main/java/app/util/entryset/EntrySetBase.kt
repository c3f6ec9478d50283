/*
 * Base class for map entry sets. contains and remove are final and forward to hasEntry and
 * removeEntry, and subclasses supply those along with size, iterator and add.
 */
package app.util.entryset

import kotlin.collections.AbstractMutableSet

internal abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    final override operator fun contains(element: E): Boolean = hasEntry(element)

    final override fun remove(element: E): Boolean = removeEntry(element)

    abstract fun hasEntry(element: Map.Entry<K, V>): Boolean
    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean
}
