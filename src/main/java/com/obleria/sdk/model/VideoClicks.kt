/*
 * Mutable holder for a click-through string, its type, and two string lists that start empty.
 */
package com.obleria.sdk.model

data class VideoClicks(
    var clickThrough: String? = null,
    var clickThroughType: String? = null,
    val clickTracking: MutableList<String> = ArrayList(),
    val customClick: MutableList<String> = ArrayList()
)
