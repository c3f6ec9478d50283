/*
 * Describes a company group that can be written to a Parcel and sent between Android components;
 * the optional fields default to empty or null, and EMPTY gives a ready-made blank instance.
 */
package com.caldetix.jasoseol.core.model.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompanyGroup(
    val id: Int,
    val companyName: String,
    val alternateNames: List<String> = listOf(),
    val imageUrl: String? = null,
    val businessSize: String? = null,
    val businessType: String? = null,
    val description: String,
    val premium: Premium,
    val createdAt: Date?,
    val updatedAt: Date?,
) : Parcelable {
    companion object {
        /**
         * Id 0 and blank strings; alternateNames, imageUrl, businessSize and businessType keep
         * their defaults.
         */
        val EMPTY = CompanyGroup(
            id = 0,
            companyName = "",
            premium = Premium(
                isPicked = false,
                hrComment = ""
            ),
            description = "",
            createdAt = null,
            updatedAt = null
        )
    }
}
