/*
 * Describes how an ad is laid out on screen as a serializable data class read from snake_case JSON
 * keys. It mixes popup options (position, corners, buttons, indicator) with expandable premium
 * banner options.
 */
package com.obleria.sdk.model

import com.obleria.sdk.enums.popup.ButtonPosition
import com.obleria.sdk.enums.popup.ButtonStyle
import com.obleria.sdk.enums.popup.CornerStyle
import com.obleria.sdk.enums.popup.IndicatorPosition
import com.obleria.sdk.enums.popup.PopupPosition
import com.obleria.sdk.enums.premiumBanner.ExpandableDisplayMethod
import com.obleria.sdk.enums.premiumBanner.ExpandableLayout
import com.obleria.sdk.enums.premiumBanner.ExpandablePosition
import com.obleria.sdk.enums.premiumBanner.ExpandableType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a payload that leaves out any key still
 * decodes and that option stays unset. The layout property has no SerialName, so its JSON key is
 * the property name itself. Only popupPosition is a var, so only it can be reassigned after
 * decoding.
 */
@Serializable
data class Layout(
    @SerialName("popup_position")
    var popupPosition: PopupPosition? = null,
    @SerialName("corner_style")
    val cornerStyle: CornerStyle? = null,
    @SerialName("button_style")
    val buttonStyle: ButtonStyle? = null,
    @SerialName("button_position")
    val buttonPosition: ButtonPosition? = null,
    @SerialName("left_button_text")
    val leftButtonText: String? = null,
    @SerialName("right_button_text")
    val rightButtonText: String? = null,
    @SerialName("indicator_position")
    val indicatorPosition: IndicatorPosition? = null,
    @SerialName("expandable_type")
    val expandableType: ExpandableType? = null,
    @SerialName("expandable_display_method")
    val expandableDisplayMethod: ExpandableDisplayMethod? = null,
    @SerialName("expandable_position")
    val expandablePosition: ExpandablePosition? = null,
    val layout: ExpandableLayout? = null
)
