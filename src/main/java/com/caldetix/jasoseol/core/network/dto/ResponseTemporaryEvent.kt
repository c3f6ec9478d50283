/*
 * Holds an event record from the network, and every field is non-null with no default.
 */
package com.caldetix.jasoseol.core.network.dto

import java.util.Date

data class ResponseTemporaryEvent(
    val id: Int,
    val userId: Int,
    val state: String,
    val category: String,
    val createdAt: Date,
    val updatedAt: Date,
)
