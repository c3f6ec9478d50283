package preference

import android.content.Context

/**
 * The app's key-value settings (SharedPreferenceManagerImpl). Values are String, Int, Boolean,
 * Float or Long; a read names its type through the default value.
 */
interface PreferenceStore {
    fun putValue(key: String, value: Any?)

    /** Writes at once and tells whether the write succeeded. */
    fun commitValue(key: String, value: Any?): Boolean

    fun <T : Any> getValue(key: String, defaultValue: T): T

    /** `pref[key, default]` and `pref.get(key, default)`: [getValue]. */
    operator fun <T : Any> get(key: String, defaultValue: T): T = getValue(key, defaultValue)

    /** `pref[key] = value` and `pref.put(key, value)`: [putValue]. */
    operator fun set(key: String, value: Any?) = putValue(key, value)

    fun put(key: String, value: Any?) = putValue(key, value)

    /** Values kept for the app's install lifecycle, apart from the main file. */
    fun putLifecycleValue(key: String, value: Any?)

    fun <T : Any> getLifecycleValue(key: String, defaultValue: T): T

    fun getSocialProvider(): String

    fun setSocialProvider(provider: String)

    /** Removes baseKey_1 up to baseKey_(newVersion - 1). */
    fun removeVersionedValues(baseKey: String, newVersion: String)

    fun reset()

    fun clearAll(): Boolean

    /** Sets the launcher badge to count, or one more than the stored count when count is null. */
    fun updateBadgeCount(context: Context, count: Int?)
}
