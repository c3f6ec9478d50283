/*
 * Holds a required id plus date, mivaVio and advertise, each set to null when left out of the
 * constructor call.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseRecommendedEmploymentReceiver(
    val id: Long,
    val date: String? = null,
    val mivaVio: ResponseMivaVio? = null,
    val advertise: ResponseAdvertiseReceiver? = null
)
