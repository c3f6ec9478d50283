/*
 * Lets only navigation results whose success flag is true through to onClickSearchResume.
 */
package com.caldetix.jasoseol.features.main.resumelist

import nav.result.NavigationResult
import app.functions.Predicate

object SearchResultFilter : Predicate<NavigationResult> {
    override fun test(t: NavigationResult): Boolean {
        return t.success
    }
}
