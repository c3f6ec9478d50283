/*
 * Measures how many UTF-16 chars a prefix of UTF-8 bytes needs, and also parses hex digits and
 * copies a ByteString range into a ByteSink. The public utf8Size and hexDigitToInt only delegate
 * to the private copyImpl and parseHexDigit. copyImpl decodes in one pass, choosing 1- to 4-byte
 * handling by the lead byte's high bits.
 */
package bytestring

import app.util.bytes.ByteSink
import okio.ByteString

/**
 * Lowercase hex characters indexed by nibble value, so hexDigits[10] is 'a'.
 */
internal val hexDigits: CharArray =
  charArrayOf(
    '0',
    '1',
    '2',
    '3',
    '4',
    '5',
    '6',
    '7',
    '8',
    '9',
    'a',
    'b',
    'c',
    'd',
    'e',
    'f',
  )

fun utf8Size(
  bytes: ByteArray,
  codePointCount: Int,
): Int = copyImpl(bytes, codePointCount)

/**
 * Accepts lowercase and uppercase digits; any other char throws IllegalArgumentException.
 */
fun hexDigitToInt(c: Char): Int = parseHexDigit(c)

/**
 * Returns the number of UTF-16 chars before the code point at index [codePointCount],
 * or -1 if the bytes are malformed or hold a control character (other than \n and \r)
 * or U+FFFD before that index.
 */
private fun copyImpl(
  s: ByteArray,
  codePointCount: Int
): Int {
    var i = 0
    var size = 0
    var codeCount = 0
    // Each pass starts at a lead byte; codeCount counts code points reached and size the UTF-16
    // chars of those accepted. If the bytes run out first, size covers the whole array;
    // codePointCount 0 always gives 0.
    outer@ while (i < s.size) {
      val b = s[i].toInt()
      // Bytes are signed, so a non-negative value is a single-byte ASCII code point.
      if (b >= 0) {
        // 1-byte code point

        if (codeCount++ == codePointCount) break

        //
        // 0xxxxxxx

        val codePoint = b
        // Rejects C0 controls except \n and \r, DEL and C1 controls (0x7f to 0x9f), and U+FFFD.
        if (codePoint != '\n'.code && codePoint != '\r'.code &&
          (codePoint in 0..<0x20 || codePoint in 0x7f..<0xa0) || codePoint == 0xfffd
        ) {
          return -1
        }

        val sizeIncrement = 1
        size += sizeIncrement
        i++

        while (i < s.size && s[i] >= 0) {
          // Tight loop over an ASCII run; break@outer is needed because a plain break would only
          // leave this inner loop.
          if (codeCount++ == codePointCount) break@outer
          val codePoint = s[i].toInt()
          if (codePoint != '\n'.code && codePoint != '\r'.code &&
            (codePoint in 0..<0x20 || codePoint in 0x7f..<0xa0) || codePoint == 0xfffd
          ) {
            return -1
          }
          val sizeIncrement = 1
          size += sizeIncrement
          i++
        }
      } else if (b shr 5 == -2) {
        // 2-byte code point
        if (s.size <= i + 1) {
          // Errors count only before the limit: if codeCount already equals codePointCount the bad
          // bytes lie past the prefix, so the scan stops and returns size.
          if (codeCount == codePointCount) break
          return -1
        }

        //
        // 110xxxxx 10xxxxxx
        val b1 = s[i + 1].toInt()
        if (b1 and 0xc0 != 0x80) {
          if (codeCount == codePointCount) break
          return -1
        }

        // Xor cancels the sign-extended lead bits and both marker bits; e.g. C3 A9 gives 0xF69
        // before the mask and U+00E9 after it.
        val codePoint = b1 xor
            (b shl 6) xor 0x0f80 // 0b0000_1111_1000_0000
        // Values below 0x80 are overlong encodings of ASCII and are rejected.
        if (codePoint < 0x80) {
          if (codeCount == codePointCount) break
          return -1
        }

        // codeCount advances only after the sequence is known valid, so a malformed sequence at
        // the limit still ends the scan with size.
        if (codeCount++ == codePointCount) break

        if (codePoint != '\n'.code && codePoint != '\r'.code &&
          (codePoint in 0..<0x20 || codePoint in 0x7f..<0xa0) || codePoint == 0xfffd
        ) {
          return -1
        }
        // Code points from 2- and 3-byte sequences stay below 0x10000, so each adds one UTF-16
        // char.
        val sizeIncrement = if (codePoint < 0x10000) 1 else 2
        size += sizeIncrement

        i += 2
      } else if (b shr 4 == -2) {
        // 3-byte code point
        if (s.size <= i + 2) {
          if (codeCount == codePointCount) break
          return -1
        }

        //
        // 1110xxxx 10xxxxxx 10xxxxxx
        val b1 = s[i + 1].toInt()
        if (b1 and 0xc0 != 0x80) {
          if (codeCount == codePointCount) break
          return -1
        }

        val b2 = s[i + 2].toInt()
        if (b2 and 0xc0 != 0x80) {
          if (codeCount == codePointCount) break
          return -1
        }

        val codePoint = b2 xor
            (b1 shl 6) xor
            (b shl 12) xor
            0xfffe1f80.toInt()
        when {
          // Below 0x800 the value fits in two bytes, so this three-byte form is overlong.
          codePoint < 0x800 -> {
            if (codeCount == codePointCount) break
            return -1
          }

          // Reject surrogates.
          codePoint in 0xd800..0xdfff -> {
            if (codeCount == codePointCount) break
            return -1
          }
        }

        if (codeCount++ == codePointCount) break
        if (codePoint != '\n'.code && codePoint != '\r'.code &&
          (codePoint in 0..<0x20 || codePoint in 0x7f..<0xa0) || codePoint == 0xfffd
        ) {
          return -1
        }

        val sizeIncrement = if (codePoint < 0x10000) 1 else 2
        size += sizeIncrement

        i += 3
      } else if (b shr 3 == -2) {
        // 4-byte code point
        if (s.size <= i + 3) {
          if (codeCount == codePointCount) break
          return -1
        }

        //
        // 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
        val b1 = s[i + 1].toInt()
        if (b1 and 0xc0 != 0x80) {
          if (codeCount == codePointCount) break
          return -1
        }

        val b2 = s[i + 2].toInt()
        if (b2 and 0xc0 != 0x80) {
          if (codeCount == codePointCount) break
          return -1
        }

        val b3 = s[i + 3].toInt()
        if (b3 and 0xc0 != 0x80) {
          if (codeCount == codePointCount) break
          return -1
        }

        val codePoint = b3 xor
            (b2 shl 6) xor
            (b1 shl 12) xor
            (b shl 18) xor
            0x381f80

        when {
          // Four-byte leads can encode values past U+10FFFF, the last Unicode code point.
          codePoint > 0x10ffff -> {
            if (codeCount == codePointCount) break
            return -1
          }

          // Reject surrogates.
          codePoint in 0xd800..0xdfff -> {
            if (codeCount == codePointCount) break
            return -1
          }

          // Reject code points that don't need 4 bytes.
          codePoint < 0x10000 -> {
            if (codeCount == codePointCount) break
            return -1
          }
        }

        if (codeCount++ == codePointCount) break
        if (codePoint != '\n'.code && codePoint != '\r'.code &&
          (codePoint in 0..<0x20 || codePoint in 0x7f..<0xa0) || codePoint == 0xfffd
        ) {
          return -1
        }

        // A code point at or above 0x10000 needs a surrogate pair, so two UTF-16 chars.
        size += 2
        i += 4
      } else {
        // A continuation byte (10xxxxxx) or a lead of 11111xxx cannot start a code point.
        if (codeCount == codePointCount) break
        return -1
      }
    }
    return size
}

/**
 * Returns the integer between 0 and 15 corresponding to the hex character `c`.
 */
private fun parseHexDigit(c: Char): Int =
    when (c) {
      in '0'..'9' -> c - '0'
      in 'a'..'f' -> c - 'a' + 10
      in 'A'..'F' -> c - 'A' + 10
      else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }

/**
 * Copies byteCount bytes of this ByteString's data, starting at offset, straight into the sink.
 */
internal fun ByteString.commonWrite(
  buffer: ByteSink,
  offset: Int,
  byteCount: Int
) {
  buffer.write(data, offset, byteCount)
}
