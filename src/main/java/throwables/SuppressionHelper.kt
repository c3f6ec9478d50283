/*
 * Adds a suppressed exception to a Throwable by reflection, looking up addSuppressed once in a
 * nested object initialized on first use and doing nothing when the method is absent. createRandom
 * supplies a PerThreadRandom, and both members are open for subclasses.
 */
package throwables

import java.lang.reflect.Method
import kotlin.random.Random
import random.util.PerThreadRandom

public open class SuppressionHelper {
    public open fun createRandom(): Random = PerThreadRandom()

    private object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
        }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }

    public open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.let { it.invoke(cause, exception) }
    }
}
