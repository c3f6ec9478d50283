package com.obleria.sdk.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import com.obleria.sdk.ads.ObleRia
import java.nio.ByteBuffer
import kotlinx.coroutines.withContext

/**
 * Loads ad images through the SDK's image cache: a cached file is read back, anything else is
 * downloaded and handed to the cache.
 */
object ImageLoader {
    /** The image as a drawable (animated for a GIF where the platform can play it); null on failure. */
    suspend fun loadDrawableFromUrl(context: Context, imageUrl: String): Drawable? = withContext(CoroutineModule.ioDisPatcher) {
        try {
            val bytes = ObleRia.cacheManager.getResource(imageUrl)
                ?: readBytes(imageUrl)?.also { ObleRia.cacheManager.addResource(imageUrl, it) }
            bytes?.let { decode(context, it) }
        } catch (e: Exception) {
            null
        }
    }

    private fun decode(context: Context, bytes: ByteArray): Drawable? {
        val isGif = bytes.size > 3 && String(bytes, 0, 4, Charsets.US_ASCII) == "GIF8"
        if (isGif && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes)))
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { BitmapDrawable(context.resources, it) }
    }
}

/** True for an animated GIF that the platform plays (API 28 and later). */
fun Drawable.isGIFAndSupported(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && this is AnimatedImageDrawable
