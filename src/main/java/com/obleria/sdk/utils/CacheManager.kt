package com.obleria.sdk.utils

/**
 * Both are Int milliseconds: 86,400,000 and 604,800,000, within Int range.
 */
const val dayForMillis = 24 * 60 * 60 * 1000
 const val weekForMillis = 7 *  24 * 60 * 60 * 1000
