package remoteconfig

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.FileNotFoundException
import java.lang.reflect.Type

/**
 * Reads the config from the JSON object in assets/remote_config.json (key -> value; a value may be
 * text or JSON). With no such file every key is unset, as a config that was never fetched.
 */
class AssetRemoteConfigProvider(
    context: Context,
    private val gson: Gson = Gson(),
) : RemoteConfigProvider {

    private val values: JsonObject = try {
        context.assets.open(FILE_NAME).reader().use { gson.fromJson(it, JsonObject::class.java) }
    } catch (e: FileNotFoundException) {
        JsonObject()
    }

    private fun text(element: JsonElement): String =
        if (element.isJsonPrimitive) element.asString else element.toString()

    override fun getString(key: String): String? =
        values.get(key)?.takeUnless { it.isJsonNull }?.let(::text)

    override fun getBoolean(key: String): Boolean = getString(key).toBoolean()

    override fun <T> getObject(key: String, clazz: Class<T>): T? =
        getString(key)?.let { gson.fromJson(it, clazz) }

    override fun <T> getValue(key: String, type: Type): T? =
        getString(key)?.let { gson.fromJson<T>(it, type) }

    companion object {
        const val FILE_NAME = "remote_config.json"
    }
}
