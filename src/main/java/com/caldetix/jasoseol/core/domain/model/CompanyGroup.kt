/*
 * Models a company group as a parcelable value that also extends ChipFilterValue, so one object
 * can be passed between Android components and used as a chip filter value.
 */
package com.caldetix.jasoseol.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class CompanyGroup(
    val id: Int,
    val companyName: String,
    val alternateNames: List<String> = listOf(),
    val imageUrl: String? = null,
    val businessSize: String? = null,
    val businessType: String? = null,
    val createdAt: Date?,
    val updatedAt: Date?,
    val description: String,
) : ChipFilterValue(), Parcelable {
    companion object {
        /**
         * Placeholder with id 0, empty text and null dates and optional fields; one instance is
         * shared by every caller of the companion.
         */
        val EMPTY =
            CompanyGroup(
                id = 0,
                companyName = "",
                alternateNames = emptyList(),
                imageUrl = null,
                businessSize = null,
                businessType = null,
                createdAt = null,
                updatedAt = null,
                description = "",
            )

        /**
         * Builds a new CompanyGroup field by field from the receiver, so the result equals the
         * receiver under data-class equality.
         */
        fun CompanyGroup.toChipModel(): com.caldetix.jasoseol.core.domain.model.CompanyGroup =
            CompanyGroup(
                id = id,
                companyName = companyName,
                alternateNames = alternateNames,
                imageUrl = imageUrl,
                businessSize = businessSize,
                businessType = businessType,
                createdAt = createdAt,
                updatedAt = updatedAt,
                description = description,
            )
    }
}
