/*
 * Gzips a byte array in memory and returns the compressed bytes.
 */
package com.obleria.sdk.utils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream
import kotlin.io.use

object ByteUtil {
    @Throws(IOException::class)
    fun compress(data: ByteArray): ByteArray {
        return ByteArrayOutputStream(data.size).use { byteArrayOutputStream ->
            GZIPOutputStream(byteArrayOutputStream).use { gzipOutputStream ->
                gzipOutputStream.write(data)
                // finish writes the gzip trailer. Without it, the bytes read on the next line
                // would be incomplete, because use closes the stream only after the block returns.
                gzipOutputStream.finish()
                byteArrayOutputStream.toByteArray()
            }
        }
    }
}
