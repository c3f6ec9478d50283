/*
 * Implements PreferenceStore on three private SharedPreferences files: a general file behind most
 * methods, one holding only the social login provider, and a lifecycle file reached through the
 * lifecycle methods. Reads and writes dispatch on the runtime type of the value or default,
 * accepting String, Int, Boolean, Float and Long and throwing UnsupportedOperationException for
 * anything else. Writes go through asynchronous apply(), except commitValue and clearAll, which
 * commit synchronously and return whether the write succeeded.
 */
package com.caldetix.jasoseol.core.pref

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.caldetix.jasoseol.core.android.DisplayUtils
import logging.Logger
import preference.PreferenceStore

class SharedPreferenceManagerImpl(context: Context): PreferenceStore {

    private val jssPreferences: SharedPreferences =
            context.getSharedPreferences(JSS_PREF_NAMESPACE, Context.MODE_PRIVATE)

    private val providerPreferences: SharedPreferences =
            context.getSharedPreferences(PROVIDER_PREF_NAMESPACE, Context.MODE_PRIVATE)

    /**
     * Kept apart from the general file so that clearAll, which wipes only that file, leaves these
     * values in place.
     */
    private val lifecyclePreferences: SharedPreferences =
        context.getSharedPreferences(LIFECYCLE_PREF_NAMESPACE, Context.MODE_PRIVATE)

    /**
     * The type of defaultValue picks the getter, e.g. a default of 0 reads with getInt. If the key
     * holds another type, SharedPreferences throws ClassCastException; the exception is logged,
     * the key is deleted so the next read starts clean, and the default is returned.
     */
    private fun <T: Any> getActual(key: String, defaultValue: T, pref: SharedPreferences): T {
        var result: Any = defaultValue
        try {
            result = when (defaultValue) {
                is String -> pref.getString(key, defaultValue)!!
                is Int -> pref.getInt(key, defaultValue)
                is Boolean -> pref.getBoolean(key, defaultValue)
                is Float -> pref.getFloat(key, defaultValue)
                is Long -> pref.getLong(key, defaultValue)
                else -> throw UnsupportedOperationException("NOT_YET_IMPLEMENTED")
            }
        } catch (e: ClassCastException) {
            Logger.logException(e)
            // return initial value if cast exception happens
            pref.edit().apply {
                remove(key)
                apply()
            }
        }
        // The cast holds because every branch yields the same type as defaultValue.
        return result as T
    }

    /**
     * A null value falls to the else branch and throws, so this cannot be used to delete a key.
     */
    private fun putActual(key: String, value: Any?, pref: SharedPreferences) {
        when (value) {
            is String -> pref.edit().putString(key, value).apply()
            is Int -> pref.edit().putInt(key, value).apply()
            is Boolean -> pref.edit().putBoolean(key, value).apply()
            is Float -> pref.edit().putFloat(key, value).apply()
            is Long -> pref.edit().putLong(key, value).apply()
            else -> throw UnsupportedOperationException("NOT_YET_IMPLEMENTED")
        }
    }

    override fun putValue(key: String, value: Any?) {
        putActual(key, value, jssPreferences)
    }

    override fun commitValue(key: String, value: Any?) =
        when (value) {
            is String -> jssPreferences.edit().putString(key, value).commit()
            is Int -> jssPreferences.edit().putInt(key, value).commit()
            is Boolean -> jssPreferences.edit().putBoolean(key, value).commit()
            is Float -> jssPreferences.edit().putFloat(key, value).commit()
            is Long -> jssPreferences.edit().putLong(key, value).commit()
            else -> throw UnsupportedOperationException("NOT_YET_IMPLEMENTED")
        }

    override fun <T : Any> getValue(key: String, defaultValue: T): T {
        return getActual(key, defaultValue, jssPreferences)
    }

    override fun putLifecycleValue(key: String, value: Any?) {
        putActual(key, value, lifecyclePreferences)
    }

    override fun <T : Any> getLifecycleValue(key: String, defaultValue: T): T {
        return getActual(key, defaultValue, lifecyclePreferences)
    }

    override fun getSocialProvider(): String =
            providerPreferences.getString(
                PreferenceKeys[PreferenceKeys.SOCIAL_PROVIDER],
                ""
            ) ?: ""

    override fun setSocialProvider(provider: String) {
        providerPreferences.edit().putString(PreferenceKeys[PreferenceKeys.SOCIAL_PROVIDER], provider).apply()
    }

    override fun removeVersionedValues(
        baseKey: String,
        newVersion: String
    ) {
        jssPreferences.edit().run {
            var hasRemoved = false
            try {
                val newVersionInt = newVersion.toIntOrNull()
                // For baseKey "k" and newVersion "4", stop is 3, so k_3, k_2 and k_1 are removed;
                // "1", "0" or a non-numeric version removes nothing.
                newVersionInt?.let { n ->
                    val stop = n - 1
                    (stop downTo 1).forEach {
                        remove("${baseKey}_$it").let {
                            hasRemoved = true
                        }
                    }
                }
            } catch (e: Exception) {
                // 실패해도 지금까지 지운 값만 반영한다
            } finally {
                // hasRemoved turns true on any queued remove, whether or not the key existed; when
                // nothing was queued, the editor is dropped without being applied.
                if (hasRemoved) {
                    apply()
                }
            }
        }
    }

    override fun reset() {
    }

    override fun clearAll(): Boolean {
        return jssPreferences.edit().clear().commit()
    }

    override fun updateBadgeCount(context: Context, count: Int?) {
        // A null count increments the stored count, e.g. 2 becomes 3; a given count replaces it
        // outright.
        val badgeCount: Int = count
                ?: getValue(
                    PreferenceKeys[PreferenceKeys.BADGE_COUNT],
                    0
                ) + 1
        putValue(PreferenceKeys[PreferenceKeys.BADGE_COUNT], badgeCount)

        // The count is saved first, so it persists even when no launcher class is found and no
        // broadcast is sent.
        DisplayUtils.getLauncherClassName(context)?.run {
            val launcherClassName = this

            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
                putExtra("badge_count", badgeCount)
                putExtra("badge_count_package_name", context.packageName)
                putExtra("badge_count_class_name", launcherClassName)
            }
            context.sendBroadcast(intent)
        }
    }

    /**
     * These strings are the file names on disk; changing one leaves existing data behind in the
     * old file.
     */
    companion object {
        const val JSS_PREF_NAMESPACE = "JssPreferences"
        const val PROVIDER_PREF_NAMESPACE = "JssPreferencesForProvider"
        const val LIFECYCLE_PREF_NAMESPACE = "JssPreferencesByAppInstallLifecycle"
    }
}
