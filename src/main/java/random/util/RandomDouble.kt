package random.util

// Joins 26 high bits and 27 low bits into a double scaled by 2^53.
internal fun doubleFromBits(hi26: Int, low27: Int): Double {
    val hi = hi26.toLong() shl 27
    // With hi26 < 2^26 and 0 <= low27 < 2^27, the result is in [0, 1).
    return (hi + low27) / (1L shl 53).toDouble()
}
