/*
 * Sorts values from largest to smallest by casting each one to a nullable Int and comparing them
 * in reverse.
 */
package com.caldetix.jasoseol.features.userinfomodification

import java.util.Comparator

class DescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Swapping the arguments reverses the natural order, and because compareValues treats null
        // as smallest, nulls end up last: [3, null, 7] sorts to [7, 3, null].
        return compareValues(o2 as Int?, o1 as Int?)
    }
}
