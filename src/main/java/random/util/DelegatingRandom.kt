package random.util

import kotlin.random.Random

/**
 * A random generator that uses the specified delegate as its underlying source of randomness.
 */
abstract class DelegatingRandom : Random() {
    /** The random generator used and decorated by this instance. */
    abstract val delegate: java.util.Random

    /**
     * Bits come from the upper end of one delegate int, not from the low-order bits.
     */
    override fun nextBits(bitCount: Int): Int = RandomBits.takeUpperBits(delegate.nextInt(), bitCount)

    override fun nextBoolean(): Boolean = delegate.nextBoolean()

    /**
     * Fills the caller's array in place and returns that same array.
     */
    override fun nextBytes(array: ByteArray): ByteArray {
        delegate.nextBytes(array)
        return array
    }

    override fun nextDouble(): Double = delegate.nextDouble()

    override fun nextFloat(): Float = delegate.nextFloat()

    override fun nextInt(): Int = delegate.nextInt()

    /**
     * Follows java.util.Random, so until must be positive or the call throws.
     */
    override fun nextInt(until: Int): Int = delegate.nextInt(until)

    override fun nextLong(): Long = delegate.nextLong()
}
