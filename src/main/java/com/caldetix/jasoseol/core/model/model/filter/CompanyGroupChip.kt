/*
 * Turns a company group into a parcelable, data-bound filter chip. All ten constructor fields join
 * in equality and are written to the Parcel, while the inherited check and label fields are not
 * parcelled. A CompanyGroup becomes a chip through toChipModel, and EMPTY serves as a blank
 * placeholder.
 */
package com.caldetix.jasoseol.core.model.model.filter

import android.os.Parcel
import android.os.Parcelable

import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.Premium

import java.util.Date

data class CompanyGroupChip(
    val id: Int,
    val companyName: String,
    val alternateNames: List<String> = emptyList(),
    val imageUrl: String? = null,
    val businessSize: String? = null,
    val businessType: String? = null,
    val createdAt: Date?,
    val updatedAt: Date?,
    val description: String,
    val premium: Premium
) : ChipFilterValue(), Parcelable {
    companion object {
        // Parcelable CREATOR
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyGroupChip> = object : Parcelable.Creator<CompanyGroupChip> {
            override fun createFromParcel(parcel: Parcel): CompanyGroupChip {
                // Fields are read in the order writeToParcel writes them, so a change on one side
                // must be matched on the other. The non-null assertions rely on companyName,
                // alternateNames and description being written from non-null properties.
                return CompanyGroupChip(
                    id = parcel.readInt(),
                    companyName = parcel.readString()!!,
                    alternateNames = parcel.createStringArrayList()!!,
                    imageUrl = parcel.readString(),
                    businessSize = parcel.readString(),
                    businessType = parcel.readString(),
                    createdAt = parcel.readSerializable() as java.util.Date?,
                    updatedAt = parcel.readSerializable() as java.util.Date?,
                    description = parcel.readString()!!,
                    premium = Premium.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CompanyGroupChip?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * EMPTY uses id 0, blank texts, no image, size, type or dates, and a Premium built from
         * false and an empty string.
         */
        val EMPTY: CompanyGroupChip = CompanyGroupChip(
            id = 0,
            companyName = "",
            alternateNames = emptyList(),
            imageUrl = null,
            businessSize = null,
            businessType = null,
            createdAt = null,
            updatedAt = null,
            description = "",
            premium = Premium(false, "")
        )

        // CompanyGroup 확장 함수
        fun CompanyGroup.toChipModel(): CompanyGroupChip {
            // Maps each CompanyGroup field one to one; the new chip starts unchecked with default
            // state and zero count. Declared in the companion, it is in scope inside this class or
            // wherever that companion member is imported.
            return CompanyGroupChip(
                id = this.id,
                companyName = this.companyName,
                alternateNames = this.alternateNames,
                imageUrl = this.imageUrl,
                businessSize = this.businessSize,
                businessType = this.businessType,
                createdAt = this.createdAt,
                updatedAt = this.updatedAt,
                description = this.description,
                premium = this.premium
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(companyName)
        dest.writeStringList(alternateNames)
        dest.writeString(imageUrl)
        dest.writeString(businessSize)
        dest.writeString(businessType)
        // Dates go through Java serialization, which accepts null, so absent timestamps come back
        // as null.
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        dest.writeString(description)
        // Premium writes its own fields last, and the reader hands that same position to
        // Premium.CREATOR.
        premium.writeToParcel(dest, flags)
    }
}
