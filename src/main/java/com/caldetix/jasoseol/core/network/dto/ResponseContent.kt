/*
 * Holds a header and body; background and border are mutable and default to null.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseContent(
    val header:String,
    val body:String,
    var background:String? = null,
    var border:String? = null
)
