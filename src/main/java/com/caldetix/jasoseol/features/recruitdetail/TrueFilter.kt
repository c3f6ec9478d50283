package com.caldetix.jasoseol.features.recruitdetail

import app.functions.j_2

/**
 * Returns the value unchanged, so only true passes this filter.
 */
internal object TrueFilter : j_2<Boolean> {
    fun isTrue(value: Boolean): Boolean = value

    override fun a(t: Boolean): Boolean = isTrue(t)
}
