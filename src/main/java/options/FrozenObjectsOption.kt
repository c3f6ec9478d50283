/*
 * An Option holding a single read-only flag, returnFrozenObjects.
 */
package options

class FrozenObjectsOption(val returnFrozenObjects: Boolean): Option {
}
