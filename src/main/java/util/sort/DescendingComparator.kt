/*
 * Compares in reverse natural order by swapping the operands. reversed() returns the
 * AscendingComparator singleton.
 */
package util.sort

internal object DescendingComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
