/*
 * Single recruit type; RECRUIT_ALWAYS carries the integer code 1.
 */
package com.caldetix.jasoseol.core.constant

enum class RecruitType(val type: Int) {
    RECRUIT_ALWAYS(1)
}
