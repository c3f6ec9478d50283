/*
 * Header and body text plus optional background and border, both mutable.
 */
package com.caldetix.jasoseol.core.domain.model

data class Content(
    val header: String,
    val body: String,
    var background: String? = null,
    var border: String? = null,
)
