package com.obleria.sdk.enums.premiumBanner

import kotlinx.serialization.Serializable

// Premium banner layout values of a creative's `layout` object, serialized by constant name.

@Serializable
enum class ExpandableType { HORIZONTAL, VERTICAL }

@Serializable
enum class ExpandableDisplayMethod { BANNER_COVERED, BANNER_UNCOVERED }

@Serializable
enum class ExpandablePosition { BANNER_TOP, BANNER_BOTTOM }

@Serializable
enum class ExpandableLayout { LAYOUT_1, LAYOUT_2, LAYOUT_3, LAYOUT_4 }
