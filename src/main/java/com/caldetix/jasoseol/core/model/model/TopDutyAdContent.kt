/*
 * Links an ad to an employment id and a duty group id; EMPTY sets both to zero.
 */
package com.caldetix.jasoseol.core.model.model

data class TopDutyAdContent(
    val employmentId: Long,
    val dutyGroupId: Int
) {
    companion object {
        val EMPTY = TopDutyAdContent(0, 0)
    }
}
