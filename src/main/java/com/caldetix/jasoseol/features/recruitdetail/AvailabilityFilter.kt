package com.caldetix.jasoseol.features.recruitdetail

import N1.b_2
import app.functions.j_2

internal object AvailabilityFilter : j_2<b_2> {
    /**
     * Accepts a result only when its b() returns true.
     */
    fun isAvailable(result: b_2): Boolean = result.b()

    override fun a(t: b_2): Boolean = isAvailable(t)
}
