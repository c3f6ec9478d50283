// Stand-in for the ad server that the project's ad SDK (com.obleria.sdk) calls (not reachable from
// here): GET api/v2/recommend answers a placement's creatives in the SDK's response form, and PUT
// api/v1/error-log keeps the SDK's error reports. Served by the backend stand-in's HTTP server.
// Creatives' paths ("/ad-images/...") are answered as URLs of this server, and each served creative
// carries impression and click URLs of this server (GET ad-events/{kind}/{ad_id}, kept in the table
// "ad_events"); GET ad-images/{file} draws the creative image of that path in its background colour.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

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
            val base = "http://${req.headers["host"]}/"
            JsonObject().put("creative_spec_code", chosen.firstOrNull()?.str("creative_spec_code")).put("ad_title", placement.str("ad_title"))
                .put("type", placement.str("type")).put("exist", chosen.isNotEmpty()).put("creatives", jsonArray(chosen.map { served(it, base) }))
        }
        r.on("PUT", "api/v1/error-log") { req ->
            val data = req.str("data")
            store.insert("ad_error_logs", JsonObject().put("data", data))
            JsonObject().put("status", "200")
        }
        r.on("GET", "ad-events/{kind}/{ad_id}") { req ->
            val kind = req.params.getValue("kind").takeIf { it == "impression" || it == "click" } ?: throw notFound("no ad event ${req.params["kind"]}")
            store.insert("ad_events", JsonObject().put("kind", kind).put("ad_id", req.pathInt("ad_id")).put("code", req.q("code")))
            Unit
        }
        r.on("GET", "ad-images/{file}") { req ->
            val path = "/ad-images/" + req.params.getValue("file")
            val image = store.table("ad_placements").flatMap { it.objs("creatives") }.flatMap { it.objs("images") }
                .firstOrNull { it.str("resource_url") == path } ?: throw notFound("no ad image $path")
            val picture = BufferedImage(image.int("width"), image.int("height"), BufferedImage.TYPE_INT_RGB)
            picture.createGraphics().apply { color = Color.decode(image.str("background_color")); fillRect(0, 0, picture.width, picture.height); dispose() }
            val png = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
            Reply(JsonObject(), headers = mapOf("Content-Type" to "image/png"), bytes = png)
        }
    }

    /** A creative as served: this server's paths as its URLs, and this server's impression and click URLs where the creative names none. */
    private fun served(creative: JsonObject, base: String): JsonObject = creative.copy().apply {
        val adId = int("ad_id")
        fun events(kind: String, code: String? = null) = jsonArray(listOf(base + "ad-events/$kind/$adId" + (code?.let { "?code=$it" } ?: "")))
        fun JsonObject.names(urls: String) = ((get(urls) as? JsonArray)?.size() ?: 0) > 0
        if (!names("impression_urls")) add("impression_urls", events("impression"))
        objs("images").forEach { image ->
            image.str("resource_url")?.takeIf { it.startsWith("/") }?.let { image.addProperty("resource_url", base + it.removePrefix("/")) }
            if (!image.names("click_urls")) image.add("click_urls", events("click", image.str("code")))
            if (!image.names("impression_urls")) image.add("impression_urls", events("impression", image.str("code")))
        }
    }
}
