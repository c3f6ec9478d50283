/*
 * Kinds of tracking events, grouped as normal, media and custom.
 */
package com.obleria.sdk.enums

enum class TrackingType {
    // normal
    Impression,

    // media
    ImageImpression,
    VideoImpression,
    HintAssetClick,
    ImageClick,
    VideoClick,

    // custom
    CtaClick,
    Click
}
