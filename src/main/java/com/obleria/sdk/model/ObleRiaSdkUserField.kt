package com.obleria.sdk.model

import com.obleria.sdk.enums.DeviceOrientation

/**
 * Device and app fields sent in plain with each ad request and error log.
 */
interface ObleRiaSdkUserField {
    val appVersion: String
    val sdkVersion: String
    val carrier: String
    val country: String
    val language: String
    val deviceBrand: String
    val deviceModel: String
    val deviceOrientation: DeviceOrientation
    val screen: String
    val screenHeight: Int
    val screenWidth: Int
    val network: String
    val os: String
    val lat: Boolean
    val secure: Secure
}
