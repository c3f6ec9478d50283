package throwables

import platform.PlatformSuppressionHelper

public object ThrowableSupport {
    @JvmField
    public val helper: SuppressionHelper = PlatformSuppressionHelper()
}
