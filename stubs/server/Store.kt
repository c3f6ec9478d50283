// Part of the backend stand-in (stubs/server): the in-memory data, one list of JSON objects per
// table, seeded from seed.json; ids are handed out after the highest seeded one. Also the sessions
// (token to user) and the date handling the routes share.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonParser
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.UUID

class Store(seed: JsonObject) {
    private val tables = linkedMapOf<String, MutableList<JsonObject>>()
    private val lastIds = hashMapOf<String, Int>()

    init {
        seed.entrySet().forEach { (name, rows) ->
            tables[name] = rows.asJsonArray.map { relativeDates(it.asJsonObject.deepCopy()) as JsonObject }.toMutableList()
        }
    }

    /** A seed time written "today+N HH:mm" (or "today-N HH:mm") is that time N days from the day the server starts. */
    private fun relativeDates(e: JsonElement): JsonElement = when {
        e.isJsonObject -> e.asJsonObject.apply { entrySet().forEach { it.setValue(relativeDates(it.value)) } }
        e.isJsonArray -> JsonArray().apply { e.asJsonArray.forEach { add(relativeDates(it)) } }
        e.isJsonPrimitive && e.asJsonPrimitive.isString -> RELATIVE.matchEntire(e.asString)?.destructured?.let { (days, time) ->
            JsonPrimitive(format(Date.from(LocalDate.now().plusDays(days.toLong()).atTime(LocalTime.parse(time)).atZone(ZONE).toInstant())))
        } ?: e
        else -> e
    }

    fun table(name: String): MutableList<JsonObject> = tables.getOrPut(name) { mutableListOf() }

    fun find(table: String, id: Int): JsonObject? = table(table).firstOrNull { it.optInt("id") == id }

    /** The row, or a 404 naming what is missing. */
    fun get(table: String, id: Int, what: String = table.removeSuffix("s").replace('_', ' ')): JsonObject =
        find(table, id) ?: throw notFound("no $what $id")

    fun nextId(table: String): Int {
        val next = maxOf(lastIds[table] ?: 0, table(table).maxOfOrNull { it.optInt("id") ?: 0 } ?: 0) + 1
        lastIds[table] = next
        return next
    }

    /** Adds a row with a new id and created/updated times (unless it has them). */
    fun insert(table: String, row: JsonObject): JsonObject {
        row.addProperty("id", nextId(table))
        val now = now()
        if (!row.has("created_at")) row.addProperty("created_at", now)
        if (!row.has("updated_at")) row.addProperty("updated_at", now)
        table(table) += row
        return row
    }

    fun touch(row: JsonObject): JsonObject = row.apply { addProperty("updated_at", now()) }

    fun remove(table: String, row: JsonObject) {
        table(table).removeIf { it === row }
    }

    // ------------------------------------------------------------------ sessions

    fun userForToken(token: String): JsonObject? =
        table("sessions").firstOrNull { it.str("token") == token }?.let { find("users", it.int("user_id")) }

    fun newSession(userId: Int): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        table("sessions") += JsonObject().put("token", token).put("user_id", userId).put("created_at", now())
        return token
    }

    fun endSessions(userId: Int) {
        table("sessions").removeIf { it.optInt("user_id") == userId }
    }

    companion object {
        /** seed.json: from the class path when the build ships it, else beside this source file. */
        fun defaultSeed(): JsonObject =
            if (Store::class.java.getResource("/server/seed.json") != null) readResource("/server/seed.json")
            else File("stubs/server/seed.json").reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }

        private val ZONE: ZoneId get() = ZoneId.systemDefault()
        private val RELATIVE = Regex("today([+-]\\d+) (\\d\\d:\\d\\d)")

        /** Times go out as ISO-8601 with the offset, which the app's Gson reads. */
        fun format(date: Date): String =
            OffsetDateTime.ofInstant(date.toInstant(), ZONE).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

        fun now(): String = format(Date())

        /**
         * Reads the forms the app sends: ISO-8601 (with or without offset), "yyyy-MM-dd HH:mm:ss",
         * "yyyy-MM-dd", and Gson's default form of a Date ("Jan 5, 2025, 10:00:00 AM").
         */
        fun parseDate(text: String?): Date? {
            if (text.isNullOrBlank()) return null
            val s = text.trim().replace('\u202f', ' ')
            runCatching { return Date.from(OffsetDateTime.parse(s).toInstant()) }
            for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd")) {
                val f = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
                try {
                    if (s.length == pattern.replace("'", "").length) return f.parse(s)
                } catch (e: ParseException) {
                    // next form
                }
            }
            return try {
                DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US).parse(s)
            } catch (e: ParseException) {
                null
            }
        }

        fun requireDate(text: String?, name: String): Date = parseDate(text) ?: throw badRequest("$name is not a date: $text")
    }
}

fun now(): String = Store.now()
