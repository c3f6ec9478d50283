/*
 * Six date picker kinds; ordinals run from BIRTH 0 to CALENDAR 5.
 */
package com.caldetix.jasoseol.core.constant

enum class DatePickerType { BIRTH, ADMISSION, GRADUATE, CAREER, CAREER_ENROLLMENT, CALENDAR }
