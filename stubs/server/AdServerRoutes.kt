// Stand-in for the ad server that the project's ad SDK (com.obleria.sdk) calls (not reachable from
// here): GET api/v2/recommend answers a placement's creatives in the SDK's response form, and PUT
// api/v1/error-log keeps the SDK's error reports. Served by the backend stand-in's HTTP server.
package server

import com.google.gson.JsonObject

class AdServerRoutes(private val store: Store) {
    fun install(r: Router) {
        r.on("GET", "api/v2/recommend") { req ->
            val code = req.q("placement-code")?.takeIf { it.isNotBlank() } ?: throw badRequest("placement-code is required")
            val count = req.q("ad-count")?.let { it.toIntOrNull()?.takeIf { n -> n > 0 } ?: throw badRequest("ad-count must be a positive number") } ?: 1
            val specs = req.q("creative-spec-codes")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
            val placement = store.table("ad_placements").firstOrNull { it.str("placement_code") == code }
                ?: return@on JsonObject().put("type", "NONE").put("exist", false)
            val creatives = placement.objs("creatives").filter { specs.isEmpty() || it.str("creative_spec_code") in specs }
            // Each request starts one creative further on, so repeated requests rotate the ads.
            val served = placement.optInt("served") ?: 0
            placement.addProperty("served", served + 1)
            val chosen = if (creatives.isEmpty()) creatives else List(minOf(count, creatives.size)) { creatives[(served + it) % creatives.size] }
            JsonObject().put("creative_spec_code", chosen.firstOrNull()?.str("creative_spec_code")).put("ad_title", placement.str("ad_title"))
                .put("type", placement.str("type")).put("exist", chosen.isNotEmpty()).put("creatives", jsonArray(chosen))
        }
        r.on("PUT", "api/v1/error-log") { req ->
            val data = req.str("data")
            store.insert("ad_error_logs", JsonObject().put("data", data))
            JsonObject().put("status", "200")
        }
    }
}
