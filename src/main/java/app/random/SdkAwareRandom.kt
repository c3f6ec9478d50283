package app.random

import android.os.Build
import app.util.compat.SuppressedExceptionStrategy
import kotlin.random.Random

/**
 * SDK 버전이 충분하면 [PlatformRandom]을, 아니면 상위 클래스의 난수원을 사용합니다.
 */
open class SdkAwareRandom : SuppressedExceptionStrategy() {

    /**
     * SdkVersionHolder reads SDK_INT only once, but this branch is evaluated on every call.
     */
    override fun createRandom(): Random = when {
        isSdkAtLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE) -> {
            PlatformRandom()
        }
        else -> super.createRandom()
    }

    /**
     * SDK 버전을 알 수 없거나 [version] 이상일 때 true
     */
    private fun isSdkAtLeast(version: Int): Boolean {
        val sdk = SdkVersionHolder.sdkInt
        // If the SDK version is unknown, it counts as new enough, so a failed lookup selects
        // PlatformRandom.
        return sdk == null || sdk >= version
    }

    // SDK_INT는 리플렉션으로 읽으며, 실패하거나 0 이하이면 null
    private object SdkVersionHolder {
        val sdkInt: Int? = runCatching {
            // Reflection makes a missing class, a missing field or a non-Int value yield null
            // instead of throwing.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
