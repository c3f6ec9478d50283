/*
 * Stateless byte helpers for bounds checks, range comparison, byte-order swapping and hex
 * formatting.
 */
package app.util.bytes

// okio's hex digits (internal to okio), indexed by nibble
private val HEX_DIGIT_CHARS = "0123456789abcdef".toCharArray()

/**
 * Does no bounds checks, so out-of-range offsets throw; a byteCount of zero or less returns true.
 */
fun rangeEquals(
    a: ByteArray,
    aOffset: Int,
    b: ByteArray,
    bOffset: Int,
    byteCount: Int
): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) return false
    }
    return true
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // ORing offset and byteCount is negative if either is, so one comparison covers both; size -
    // offset < byteCount catches ranges running past the end.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        val messageBuilder = StringBuilder()
        messageBuilder.append("size=$size")
        messageBuilder.append(" offset=$offset")
        messageBuilder.append(" byteCount=$byteCount")
        throw ArrayIndexOutOfBoundsException(messageBuilder.toString())
    }
}

fun reverseBytesShort(value: Short): Short {
    val i = value.toInt() and 0xffff
    // Masking to 0xffff stops sign extension; 0x1234 becomes 0x3412.
    return (((i shl 8) and 0xff00) or (i ushr 8)).toShort()
}

fun reverseBytesInt(value: Int): Int {
    // 0x12345678 becomes 0x78563412; ushr avoids sign-filling the low byte.
    return (value.ushr(24)) or
            (value.shl(8) and 0x00ff0000) or
            (value.ushr(8) and 0xff00) or
            (value shl 24)
}

fun byteToHex(value: Byte): String {
    val result = CharArray(2)
    // High nibble then low, so 0x0A gives "0a" and -1 gives "ff".
    result[0] = HEX_DIGIT_CHARS[value.toInt() shr 4 and 0xf]
    result[1] = HEX_DIGIT_CHARS[value.toInt() and 0xf]
    return result.concatToString()
}

fun intToHex(value: Int): String {
    // Otherwise stripping every zero would leave an empty string.
    if (value == 0) return "0"

    var i = 0

    val result = CharArray(8)
    result[0] = HEX_DIGIT_CHARS[value shr 28 and 0xf]
    result[1] = HEX_DIGIT_CHARS[value shr 24 and 0xf]
    result[2] = HEX_DIGIT_CHARS[value shr 20 and 0xf]
    result[3] = HEX_DIGIT_CHARS[value shr 16 and 0xf]
    result[4] = HEX_DIGIT_CHARS[value shr 12 and 0xf]
    result[5] = HEX_DIGIT_CHARS[value shr 8 and 0xf]
    result[6] = HEX_DIGIT_CHARS[value shr 4 and 0xf]
    result[7] = HEX_DIGIT_CHARS[value and 0xf]

    // Skip leading zero digits
    while (i < result.size) {
        if (result[i] != '0') {
            break
        }
        i++
    }
    // 0x1F gives "1f"; negative values keep all eight digits.
    return result.concatToString(i, result.size)
}
