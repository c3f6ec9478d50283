/*
 * Carries a ret flag and a message, and Gson fills message from either the "message" key or the
 * "msg" key.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName

data class ResponseReturnMessage(
    val ret: Boolean,
    @field:SerializedName(alternate = ["msg"], value = "message")
    val message: String
)
