/*
 * Parcelable record of an ElvaTro's id, name, description and duty group id.
 */
package com.caldetix.jasoseol.core.model.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ElvaTro(
    val id: Int,
    val description: String,
    val dutyGroupId: Int,
    val name: String,
) : Parcelable {
    companion object {
        /**
         * Shared default instance with zero ids and empty text fields.
         */
        val EMPTY = ElvaTro(0, "", 0, "")
    }
}
