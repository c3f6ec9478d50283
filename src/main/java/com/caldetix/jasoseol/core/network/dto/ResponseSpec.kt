/*
 * Holds one spec entry whose id and content may be null, while the other integers are required.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseSpec(
    val id: Int?,
    val category: Int,
    val content: String?,
    val contentId: Int,
    val number: Int
)
