package remoteconfig

import android.content.Context
import com.caldetix.jasoseol.R
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.FileNotFoundException
import java.lang.reflect.Type
import java.net.URL
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * The config the backend serves (`api/v1/remote-config` under the `base_url` setting: key -> value;
 * a value may be text or JSON) over the defaults in assets/remote_config.json. It is fetched off the
 * main thread at the first read, which waits for it as long as [FETCH_TIMEOUT_SECONDS]; where it
 * can't be had, the defaults stand (with no file either, every key is unset, as a config that was
 * never fetched).
 */
class AssetRemoteConfigProvider(
    private val context: Context,
    private val gson: Gson = Gson(),
) : RemoteConfigProvider {

    private val values: JsonObject by lazy {
        val defaults = try {
            context.assets.open(FILE_NAME).reader().use { gson.fromJson(it, JsonObject::class.java) }
        } catch (e: FileNotFoundException) {
            JsonObject()
        }
        val fetch = FutureTask {
            URL(context.getString(R.string.base_url) + CONFIG_PATH).openStream().reader()
                .use { gson.fromJson(it, JsonObject::class.java) }
        }
        Thread(fetch, "remote-config").apply { isDaemon = true }.start()
        runCatching { fetch.get(FETCH_TIMEOUT_SECONDS, TimeUnit.SECONDS) }.getOrNull()
            ?.entrySet()?.forEach { (key, value) -> defaults.add(key, value) }
        defaults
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
        private const val CONFIG_PATH = "api/v1/remote-config"
        private const val FETCH_TIMEOUT_SECONDS = 5L
    }
}
