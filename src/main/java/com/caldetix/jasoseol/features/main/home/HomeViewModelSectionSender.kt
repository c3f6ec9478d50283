/*
 * Suspends until _sectionChannel accepts the list, and a null argument throws.
 */
package com.caldetix.jasoseol.features.main.home

internal suspend fun HomeViewModel.sendSection(it: List<Any>?) {
    _sectionChannel.send(it!!)
}
