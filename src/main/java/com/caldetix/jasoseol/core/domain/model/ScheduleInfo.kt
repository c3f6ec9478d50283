package com.caldetix.jasoseol.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 일정 고정값을 List 에 담은 값 + 마감공고 제외 여/부 정보를 담은 객체
 */
@Parcelize
data class ScheduleInfo(
    val list: List<Schedule>,
    val isExcludedClosedRecruit: String?
) : Parcelable, ChipFilterValue() {

    companion object {
        /**
         * Single shared instance with no schedules and a null closed-recruit exclusion flag.
         */
        val EMPTY = ScheduleInfo(
            list = emptyList(),
            isExcludedClosedRecruit = null
        )
    }
}
