/*
 * Holds one shared SuppressionHelper, a SuppressedExceptionStrategy, created with the object.
 */
package throwables

import app.util.compat.SuppressedExceptionStrategy

public object ThrowableSupport {
    @JvmField
    public val helper: SuppressionHelper = SuppressedExceptionStrategy()
}
