package util.math

internal open class DoubleRounding : NumberRounding() {
    companion object {
        /**
         * Rounds a double to the nearest `long` value, with ties rounding to positive infinity.
         *
         * @param x A floating-point value to be rounded to a `long`.
         * @return The value of the argument rounded to the nearest `long` value.
         * @throws IllegalArgumentException if the argument is NaN.
         */
        @JvmStatic
        fun roundToLong(x: Double): Long {
            require(!(x.isNaN())) { "Cannot round NaN value." }
            // Ties round up, so 2.5 gives 3 and -2.5 gives -2. Infinities clamp to Long.MAX_VALUE
            // or Long.MIN_VALUE.
            return Math.round(x)
        }
    }
}
