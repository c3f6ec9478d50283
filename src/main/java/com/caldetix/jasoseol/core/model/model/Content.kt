/*
 * Pairs a header with a body; background and border are mutable, nullable and start as null.
 */
package com.caldetix.jasoseol.core.model.model

data class Content(
    val header: String,
    val body: String,
    var background: String? = null,
    var border: String? = null
)
