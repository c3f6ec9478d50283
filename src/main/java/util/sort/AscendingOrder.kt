/*
 * Open class whose protected constructor lets only subclasses create instances.
 */
package util.sort

open class AscendingOrder protected constructor() : OrderBase()
