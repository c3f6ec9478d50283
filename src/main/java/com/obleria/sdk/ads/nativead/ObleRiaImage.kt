package com.obleria.sdk.ads.nativead

import android.graphics.drawable.Drawable

/**
 * Image asset of a native ad. The drawable, URI and landing URL may each be null.
 */
abstract class ObleRiaImage {

    abstract fun getDrawable(): Drawable?

    abstract fun getUri(): String?

    abstract fun getLandingUrl(): String?

    abstract fun getHeight(): Int

    abstract fun getWidth(): Int
}
