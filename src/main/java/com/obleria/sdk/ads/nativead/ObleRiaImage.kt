/*
 * Describes an ad image by drawable, uri, landing url, height and width; subclasses supply every
 * value.
 */
package com.obleria.sdk.ads.nativead

import android.graphics.drawable.Drawable

abstract class ObleRiaImage {

    abstract val drawable: Drawable?

    abstract val uri: String?

    abstract val landingUrl: String?

    abstract val height: Int

    abstract val width: Int
}
