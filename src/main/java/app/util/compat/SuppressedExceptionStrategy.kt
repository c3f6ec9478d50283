/*
 * Adds a suppressed exception to a cause. It uses the platform Throwable.addSuppressed when the
 * SDK level is 19 or higher or unknown, and the superclass strategy otherwise. The SDK level is
 * read once, by reflection, when SdkVersion is first used.
 */
package app.util.compat

import throwables.SuppressionHelper

@Suppress("INACCESSIBLE_TYPE")
public open class SuppressedExceptionStrategy : SuppressionHelper() {
    // An unknown SDK level is treated as new enough.
    private fun sdkIsNullOrAtLeast(version: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        return sdkInt == null || sdkInt >= version
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (sdkIsNullOrAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    @Suppress("INACCESSIBLE_TYPE")
    private object SdkVersion {
        @JvmField
        public val sdkInt: Int? =
            try {
                // Reflection lets this run where android.os.Build is absent; any failure, a
                // non-Int value or a level of zero or below yields null.
                val sdkIntField =
                    Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
                val sdkInt = sdkIntField.get(null)
                if (sdkInt is Int) sdkInt else null
            } catch (tr: Throwable) {
                null
            }
                ?.takeIf { it > 0 }
    }
}
