// Stand-in for the app's backend (not reachable from here): an HTTP server on loopback that serves
// the endpoints the app's Retrofit interfaces declare (core/network/api), the ad server that the
// ad SDK calls and, on a second port, the Pusher websocket that chat's realtime events use. The data
// lives in memory (Store), seeded from seed.json beside this file; writes change what later reads
// return. Errors answer as the app's network layer parses them: an HTTP status with a JSON body
// {"code": ..., "message": ...}.
//
// Start from code: BackendServer.start(port) (0 = a free port), then baseUrl / pusherPort, stop().
// From the command line: BackendServer's main (see the README), optional arguments: port, ws port.
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors

/** An error answer: the status, and the body's code and message. */
class ApiError(val status: Int, val code: String, message: String) : RuntimeException(message)

fun badRequest(message: String) = ApiError(400, "BAD_REQUEST", message)
fun notFound(message: String) = ApiError(404, "NOT_FOUND", message)

/** One HTTP request, with the helpers the routes read it through. */
class Request(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, List<String>>,
    val headers: Map<String, String>,
    private val rawBody: ByteArray,
    private val contentType: String,
    private val store: Store,
) {
    val body: JsonObject by lazy {
        if (rawBody.isEmpty() || contentType.startsWith("multipart/")) return@lazy JsonObject()
        try {
            val parsed = JsonParser.parseString(String(rawBody, StandardCharsets.UTF_8))
            if (parsed.isJsonNull) JsonObject() else parsed as? JsonObject ?: throw badRequest("the body must be a JSON object")
        } catch (e: JsonSyntaxException) {
            throw badRequest("malformed JSON body")
        }
    }

    /** The parts of a multipart/form-data body: name to text (files: their file names). */
    val parts: Map<String, List<String>> by lazy { Multipart.parse(rawBody, contentType) }

    /** The signed-in user of the "User-Token" header, if any. */
    val user: JsonObject? by lazy { headers["user-token"]?.takeIf { it.isNotBlank() }?.let(store::userForToken) }

    fun requireUser(): JsonObject = user ?: throw ApiError(401, "UNAUTHORIZED", "sign-in required")

    fun userId(): Int = requireUser().int("id")

    fun q(name: String): String? = query[name]?.lastOrNull()

    fun qInt(name: String): Int? = q(name)?.takeIf { it.isNotEmpty() }?.let { it.toIntOrNull() ?: throw badRequest("$name must be a number") }

    fun qBool(name: String): Boolean? = q(name)?.takeIf { it.isNotEmpty() }?.let {
        it.toBooleanStrictOrNull() ?: throw badRequest("$name must be true or false")
    }

    fun qInts(name: String): List<Int> = query[name].orEmpty().flatMap { it.split(',') }.filter { it.isNotBlank() }
        .map { it.trim().toIntOrNull() ?: throw badRequest("$name must hold numbers") }

    fun pathInt(name: String): Int = params.getValue(name).toIntOrNull() ?: throw notFound("no ${name.replace('_', ' ')} ${params[name]}")

    fun str(name: String): String = optStr(name) ?: throw badRequest("$name is required")

    fun optStr(name: String): String? = body.get(name)?.takeUnless { it.isJsonNull }?.let {
        if (it.isJsonPrimitive) it.asString else throw badRequest("$name must be a text")
    }

    fun int(name: String): Int = optInt(name) ?: throw badRequest("$name is required")

    fun optInt(name: String): Int? = body.get(name)?.takeUnless { it.isJsonNull }?.let {
        (it as? JsonPrimitive)?.takeIf { p -> p.isNumber || p.isString }?.asString?.toDoubleOrNull()?.toInt()
            ?: throw badRequest("$name must be a number")
    }

    fun bool(name: String): Boolean = optBool(name) ?: throw badRequest("$name is required")

    fun optBool(name: String): Boolean? = body.get(name)?.takeUnless { it.isJsonNull }?.let {
        (it as? JsonPrimitive)?.let { p -> if (p.isBoolean) p.asBoolean else p.asString.toBooleanStrictOrNull() }
            ?: throw badRequest("$name must be true or false")
    }

    fun ints(name: String): List<Int> = (body.get(name) as? JsonArray ?: throw badRequest("$name must be a list"))
        .map { e -> (e as? JsonPrimitive)?.takeIf { it.isNumber }?.asInt ?: throw badRequest("$name must hold numbers") }
}

/** A route's answer: a JSON value with extra headers, or raw text; [bytes] (with its Content-Type header) in place of the JSON. */
class Reply(val body: JsonElement, val status: Int = 200, val headers: Map<String, String> = emptyMap(), val bytes: ByteArray? = null)

/** A route's answer that is a web page (the pages the app's web views open). */
class Html(val text: String)

typealias Handler = (Request) -> Any?

class Router {
    private class Route(val method: String, val regex: Regex, val names: List<String>, val handler: Handler)

    private val routes = mutableListOf<Route>()

    /** pattern: a path such as "api/v1/chats/{channel_id}/messages"; a leading "/" makes no difference. */
    fun on(method: String, pattern: String, handler: Handler) {
        val names = mutableListOf<String>()
        val path = pattern.trim('/')
        val regex = StringBuilder()
        var last = 0
        for (m in PARAMETER.findAll(path)) {
            regex.append(Regex.escape(path.substring(last, m.range.first))).append("([^/]+?)")
            names += m.groupValues[1]
            last = m.range.last + 1
        }
        regex.append(Regex.escape(path.substring(last)))
        routes += Route(method, Regex(regex.toString()), names, handler)
    }

    private companion object {
        val PARAMETER = Regex("\\{(\\w+)}")
    }

    fun find(method: String, path: String): Pair<Handler, Map<String, String>>? {
        var pathMatched = false
        for (route in routes) {
            val m = route.regex.matchEntire(path) ?: continue
            pathMatched = true
            if (route.method != method) continue
            return route.handler to route.names.zip(m.groupValues.drop(1)).toMap()
        }
        if (pathMatched) throw ApiError(405, "METHOD_NOT_ALLOWED", "$method is not allowed on /$path")
        return null
    }
}

class BackendServer private constructor(
    val store: Store,
    private val http: HttpServer,
    val pusher: PusherServer,
) {
    val port: Int get() = http.address.port

    /** The base URL for Retrofit, ending in "/". */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    val pusherPort: Int get() = pusher.port

    fun stop() {
        http.stop(0)
        pusher.stop(1000)
    }

    companion object {
        /** Gson for the wire: nulls are written, as the backend does. */
        val gson: Gson = GsonBuilder().serializeNulls().create()

        /** Starts on the given port (0: a free one) and the Pusher stand-in on wsPort (0: a free one). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, wsPort: Int = 0, seed: JsonObject = Store.defaultSeed()): BackendServer {
            val pusher = PusherServer(InetSocketAddress(InetAddress.getLoopbackAddress(), wsPort))
            pusher.startAndWait()
            val store = Store(seed)
            val router = Router()
            Routes.install(router, store, pusher)
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            http.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            http.createContext("/") { exchange -> handle(exchange, router, store) }
            http.start()
            VendorHosts.install(http.address.port)
            return BackendServer(store, http, pusher)
        }

        private fun handle(exchange: HttpExchange, router: Router, store: Store) {
            val reply: Reply = try {
                val path = exchange.requestURI.rawPath.trim('/').split('/').joinToString("/") { decode(it) }
                val (handler, params) = router.find(exchange.requestMethod, path)
                    ?: throw notFound("no endpoint ${exchange.requestMethod} /$path")
                val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.last() }
                val request = Request(
                    exchange.requestMethod, path, params, parseQuery(exchange.requestURI.rawQuery), headers,
                    exchange.requestBody.readBytes(), headers["content-type"].orEmpty(), store,
                )
                when (val result = synchronized(store) { handler(request) }) {
                    is Html -> return send(exchange, 200, "text/html; charset=utf-8", result.text.toByteArray(StandardCharsets.UTF_8))
                    is Reply -> result
                    is JsonElement -> Reply(result)
                    null, Unit -> Reply(JsonObject())
                    else -> Reply(gson.toJsonTree(result))
                }
            } catch (e: ApiError) {
                Reply(JsonObject().apply { addProperty("code", e.code); addProperty("message", e.message) }, e.status)
            } catch (e: Exception) {
                e.printStackTrace()
                Reply(JsonObject().apply { addProperty("code", "INTERNAL_ERROR"); addProperty("message", e.toString()) }, 500)
            }
            reply.headers.forEach { (k, v) -> if (k != "Content-Type") exchange.responseHeaders.add(k, v) }
            send(exchange, reply.status, reply.headers["Content-Type"] ?: "application/json; charset=utf-8", reply.bytes ?: gson.toJson(reply.body).toByteArray(StandardCharsets.UTF_8))
        }

        private fun send(exchange: HttpExchange, status: Int, contentType: String, bytes: ByteArray) {
            exchange.responseHeaders.add("Content-Type", contentType)
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }

        private fun decode(s: String) = URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8)

        private fun parseQuery(raw: String?): Map<String, List<String>> {
            if (raw.isNullOrEmpty()) return emptyMap()
            val result = linkedMapOf<String, MutableList<String>>()
            raw.split('&').filter { it.isNotEmpty() }.forEach { pair ->
                val key = URLDecoder.decode(pair.substringBefore('='), StandardCharsets.UTF_8)
                val value = URLDecoder.decode(pair.substringAfter('=', ""), StandardCharsets.UTF_8)
                result.getOrPut(key) { mutableListOf() } += value
            }
            return result
        }

        /** Command line: [port [ws-port]]; runs until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.getOrNull(0)?.toInt() ?: 18080, args.getOrNull(1)?.toInt() ?: 16001)
            println("backend stand-in: ${server.baseUrl}  pusher: ws://127.0.0.1:${server.pusherPort}")
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            Thread.currentThread().join()
        }
    }
}

/** Reads a JSON object from a class-path resource. */
internal fun readResource(name: String): JsonObject =
    (BackendServer::class.java.getResourceAsStream(name) ?: error("resource $name is missing")).use {
        JsonParser.parseReader(InputStreamReader(it, StandardCharsets.UTF_8)).asJsonObject
    }

// ------------------------------------------------------------------ JSON helpers

fun JsonObject.int(name: String): Int = get(name).asInt
fun JsonObject.optInt(name: String): Int? = get(name)?.takeUnless { it.isJsonNull }?.asInt
fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
fun JsonObject.bool(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false
fun JsonObject.ints(name: String): List<Int> = (get(name) as? JsonArray)?.map { it.asInt }.orEmpty()
fun JsonObject.strs(name: String): List<String> = (get(name) as? JsonArray)?.map { it.asString }.orEmpty()
fun JsonObject.objs(name: String): List<JsonObject> = (get(name) as? JsonArray)?.map { it.asJsonObject }.orEmpty()
fun JsonObject.copy(): JsonObject = deepCopy()
fun JsonObject.put(name: String, value: Any?): JsonObject = apply { add(name, toJson(value)) }

fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Iterable<*> -> JsonArray().apply { value.forEach { add(toJson(it)) } }
    is Map<*, *> -> JsonObject().apply { value.forEach { (k, v) -> add(k.toString(), toJson(v)) } }
    else -> BackendServer.gson.toJsonTree(value)
}

fun jsonArray(items: Iterable<Any?>): JsonArray = toJson(items) as JsonArray
