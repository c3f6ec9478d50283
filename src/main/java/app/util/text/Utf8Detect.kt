package app.util.text

import ba.i_2
import java.io.EOFException
import app.util.bytes.e_2

private const val SAMPLE_SIZE = 64L

// Samples at most the first 64 bytes and rejects the text if one of its first 16 code points
// is a control character that is not whitespace.
fun e_2.isProbablyUtf8(): Boolean {
    return try {
        val prefix = e_2()
        val sampleSize = i_2.f(K0(), SAMPLE_SIZE)
        this.z(prefix, 0L, sampleSize)

        // Only the first 16 code points are checked, even when the sample holds more.
        for (i in 0 until 16) {
            if (prefix.R()) {
                return true
            }
            val codePoint = prefix.D0()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        true
    } catch (_: EOFException) {
        false
    }
}
