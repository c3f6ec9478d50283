package remoteconfig

import java.lang.reflect.Type

/**
 * Values the app reads by key at run time (versions, notices, menus, flags); structured values
 * are JSON text under their key. A key with no value gives null (false for a flag).
 */
interface RemoteConfigProvider {
    fun getString(key: String): String?

    fun getBoolean(key: String): Boolean

    fun <T> getObject(key: String, clazz: Class<T>): T?

    fun <T> getValue(key: String, type: Type): T?
}
