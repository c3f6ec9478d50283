/*
 * Recruit list kinds, each tagged with a distinct integer from 0 to 5.
 */
package com.caldetix.jasoseol.core.constant

enum class RecruitListType(val value: Int) {
    TOTAL(0),
    FILTER(1),
    ETC(2),

    PROCEEDING(3),
    CLOSED(4),
    ALARM(5),
}
