package app.util.text

import java.io.EOFException
import okio.Buffer

private const val SAMPLE_SIZE = 64L

// Samples at most the first 64 bytes and rejects the text if one of its first 16 code points
// is a control character that is not whitespace.
fun Buffer.isProbablyUtf8(): Boolean {
    return try {
        val prefix = Buffer()
        val sampleSize = size.coerceAtMost(SAMPLE_SIZE)
        this.copyTo(prefix, 0L, sampleSize)

        // Only the first 16 code points are checked, even when the sample holds more.
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                return true
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        true
    } catch (_: EOFException) {
        false
    }
}
