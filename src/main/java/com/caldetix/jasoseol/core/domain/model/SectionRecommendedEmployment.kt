/*
 * Parcelable section pairing an optional key and from value with a list of recommended
 * employments, so it can be passed between Android components.
 */
package com.caldetix.jasoseol.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver

@Parcelize
data class SectionRecommendedEmployment(
    val key: String?,
    val from: String?,
    val recommendedEmployments: List<RecommendedEmploymentReceiver>
) : Parcelable {

    companion object {
        /**
         * Shared placeholder with null key and from and an empty list.
         */
        val EMPTY = SectionRecommendedEmployment(
            key = null,
            from = null,
            recommendedEmployments = emptyList()
        )
    }
}
