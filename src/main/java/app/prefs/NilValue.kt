/*
 * Sentinel stored for map keys that have no real value.
 */
package app.prefs

object NilValue {
    override fun toString(): String = "kotlin.Nil"
}
