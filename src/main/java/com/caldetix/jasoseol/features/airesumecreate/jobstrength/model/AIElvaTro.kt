/*
 * Wraps an ElvaTro with mutable selection and expansion flags. It is Parcelable so it can travel
 * in a Bundle, and EMPTY is an unselected, collapsed placeholder.
 */
package com.caldetix.jasoseol.features.airesumecreate.jobstrength.model

import android.os.Parcelable
import com.caldetix.jasoseol.core.model.model.ElvaTro
import kotlinx.parcelize.Parcelize

@Parcelize
data class AIElvaTro(
    val elvaTro: ElvaTro,
    var isSelected: Boolean,
    var isExpanded: Boolean,
) : Parcelable {
    companion object {
        val EMPTY = AIElvaTro(
            elvaTro = ElvaTro.EMPTY,
            isSelected = false,
            isExpanded = false,
        )
    }
}
