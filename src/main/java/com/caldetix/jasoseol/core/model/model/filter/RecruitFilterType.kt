package com.caldetix.jasoseol.core.model.model.filter

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER

/**
 * 해당 어노테이션을 사용가능한 VALUE PARAMETER 범위
 * - [FILTER_RECRUIT_CALENDAR] [FILTER_MY_FILTER]
 */
@Retention(SOURCE)
@Target(VALUE_PARAMETER)
annotation class RecruitFilterType
