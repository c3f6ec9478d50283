/*
 * Wraps one integer id in a data class with value-based equality.
 */
package com.caldetix.jasoseol.core.model.model

data class Advertise(
    val id: Int
)
