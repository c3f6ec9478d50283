package com.obleria.sdk.enums

/**
 * The device orientation sent with each ad request and error log (its [value]).
 */
enum class DeviceOrientation(override val value: String, override val description: String) : EnumBase {
    PORTRAIT("PORTRAIT", "portrait"),
    LANDSCAPE("LANDSCAPE", "landscape"),
    UNKNOWN("UNKNOWN", "undefined")
}
