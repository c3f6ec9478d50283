// Part of the backend stand-in (stubs/server): installs every route group, and the paging, time
// and output helpers they share. Keys are snake_case, as the app's Gson reads them.
package server

import com.google.gson.JsonObject
import java.util.Date

object Routes {
    fun install(router: Router, store: Store, pusher: PusherServer) {
        AccountRoutes(store).install(router)
        RecruitRoutes(store).install(router)
        ResumeRoutes(store).install(router)
        ChatRoutes(store, pusher).install(router)
        AdServerRoutes(store).install(router)
        WebRoutes(store).install(router)
        VendorRoutes(store).install(router)
    }
}

/** page (from 1) and per_page from the query; without per_page the whole list. Adds Total-Page/Total-Count. */
fun <T> Request.paged(items: List<T>, defaultPerPage: Int? = null, render: (T) -> Any?): Reply {
    val perPage = qInt("per_page") ?: defaultPerPage
    val page = qInt("page") ?: 1
    if (page < 1 || (perPage != null && perPage < 1)) throw badRequest("page and per_page must be positive")
    val slice = if (perPage == null) items else items.drop((page - 1) * perPage).take(perPage)
    val totalPages = if (perPage == null) 1 else (items.size + perPage - 1) / perPage
    return Reply(jsonArray(slice.map(render)), headers = mapOf("Total-Page" to totalPages.toString(), "Total-Count" to items.size.toString()))
}

fun JsonObject.date(name: String): Date? = Store.parseDate(str(name))

/** "sort" such as "-start_time" (descending) or "end_time". */
fun sortRows(rows: List<JsonObject>, sort: String?): List<JsonObject> {
    if (sort.isNullOrBlank()) return rows
    val descending = sort.startsWith("-")
    val key = sort.removePrefix("-").removePrefix("+")
    fun keyOf(row: JsonObject): Comparable<Any>? {
        val value = row.get(key)?.takeUnless { it.isJsonNull } ?: return null
        val k: Comparable<*> = if (value.isJsonPrimitive && value.asJsonPrimitive.isNumber) value.asDouble else Store.parseDate(value.asString) ?: value.asString
        @Suppress("UNCHECKED_CAST")
        return k as Comparable<Any>
    }
    val comparator = Comparator<JsonObject> { a, b ->
        val ka = keyOf(a)
        val kb = keyOf(b)
        if (ka == null || kb == null) compareValues(ka == null, kb == null).unaryMinus() else ka.compareTo(kb)
    }
    return rows.sortedWith(if (descending) comparator.reversed() else comparator)
}

fun retReceiver(ok: Boolean = true) = JsonObject().put("ret", ok).put("result", ok)

fun returnMessage(ok: Boolean, message: String) = JsonObject().put("ret", ok).put("message", message)

/** A copy of a row without the given keys. */
fun JsonObject.without(vararg keys: String): JsonObject = copy().apply { keys.forEach { remove(it) } }
