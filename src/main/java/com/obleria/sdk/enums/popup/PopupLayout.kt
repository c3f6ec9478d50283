package com.obleria.sdk.enums.popup

import kotlinx.serialization.Serializable

// Popup layout values of a creative's `layout` object, serialized by constant name.

@Serializable
enum class PopupPosition { CENTER, BOTTOM }

@Serializable
enum class CornerStyle { ROUNDED, SQUARE }

@Serializable
enum class ButtonStyle { BUTTON, TEXT }

@Serializable
enum class ButtonPosition { IMAGE_TOP, IMAGE_BOTTOM }

@Serializable
enum class IndicatorPosition { IMAGE_TOP, IMAGE_BOTTOM }
