/*
 * Holds three nullable identifiers, and EMPTY is the instance with all three null.
 */
package com.caldetix.jasoseol.core.model.model

data class AdIdentifier(
    val appInstanceId: String?,
    val adId: String?,
    val userId: String?
) {
    companion object {
        val EMPTY = AdIdentifier(null, null, null)
    }
}
