/*
 * Sums two counts; for example, 2 and 0 give 2.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

class EmptyCountCombiner {
    suspend operator fun invoke(t1: Int, t2: Int): Int {
        return (t1 + t2)
    }
}
