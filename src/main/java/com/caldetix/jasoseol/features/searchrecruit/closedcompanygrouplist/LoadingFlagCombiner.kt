/*
 * Merges two loading flags: true if either one is true.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

class LoadingFlagCombiner {
    suspend operator fun invoke(t1: Boolean, t2: Boolean): Boolean {
        return (t1 or t2)
    }
}
