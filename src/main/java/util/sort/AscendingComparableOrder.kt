/*
 * Concrete AscendingOrder with a public constructor and no members of its own.
 */
package util.sort

class AscendingComparableOrder : AscendingOrder()
