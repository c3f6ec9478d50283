/*
 * Wraps a list of SurveyCta items. EMPTY is a shared instance that has no items.
 */
package com.caldetix.jasoseol.features.main.chat.model

data class SurveyCtas( val list : List<SurveyCta>) {
    companion object {
        val EMPTY = SurveyCtas(emptyList())
    }
}
