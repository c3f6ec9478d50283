package random.util

/**
 * A random generator backed by a separate [java.util.Random] instance for each thread.
 */
internal class PerThreadRandom : DelegatingRandom() {
    private val randomHolder = RandomHolder()

    /**
     * Each read resolves the calling thread's own instance, so threads never share one generator.
     */
    override val delegate: java.util.Random
        get() = randomHolder.get()

    private class RandomHolder : ThreadLocal<java.util.Random>() {
        // Created on a thread's first access.
        override fun initialValue(): java.util.Random {
            return java.util.Random()
        }
    }
}
