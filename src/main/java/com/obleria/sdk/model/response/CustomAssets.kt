package com.obleria.sdk.model.response

import android.graphics.drawable.Drawable

// The asset kinds of a creative (ObleRiaResponse.Creative), each keyed by its code.

/** An image downloaded before the ad is handed over (unless only URLs are asked for). */
interface ImageResource {
    val resourceUrl: String
    var drawable: Drawable?
}

interface CustomText {
    val code: String?
    val value: String
}

interface CustomCtaButton {
    val code: String?
    val value: String
}

interface CustomAdBadge {
    val code: String?
    val value: String
}

interface CustomImage : ImageResource {
    val code: String?
    val backgroundColor: String
    val width: Int
    val height: Int
}

interface CustomProfileImage : ImageResource {
    val code: String?
    val width: Int
    val height: Int
}
