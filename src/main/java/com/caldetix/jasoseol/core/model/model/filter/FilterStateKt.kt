/*
 * Type keys that FilterState.toFilterEvent accepts; any other value throws.
 */
@file:JvmName("FilterStateKt")

package com.caldetix.jasoseol.core.model.model.filter

const val FILTER_RECRUIT_CALENDAR = "FilterCalteNix"
const val FILTER_MY_FILTER = "FilterMyFilter"
