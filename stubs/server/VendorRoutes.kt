// Part of the backend stand-in (stubs/server): OneSignal's API (api.onesignal.com, which the
// OneSignal SDK calls on its own; see VendorHosts): the app's parameters (none set: the SDK's
// defaults), and the devices (players) it registers and updates, external user id and all.
package server

import com.google.gson.JsonObject
import java.util.UUID

class VendorRoutes(private val store: Store) {
    /** The device [id]; one this server has not seen (its store starts anew with each start) is taken in. */
    private fun player(id: String) = store.table("onesignal_players").firstOrNull { it.str("player_id") == id }
        ?: store.insert("onesignal_players", JsonObject().put("player_id", id))

    private fun update(row: JsonObject, body: JsonObject) = store.touch(row).apply { body.entrySet().forEach { (k, v) -> add(k, v) } }

    private fun answer(row: JsonObject) = JsonObject().put("success", true).put("id", row.str("player_id"))

    fun install(r: Router) {
        r.on("GET", "onesignal/apps/{app_id}/android_params.js") { _ -> JsonObject() }
        r.on("POST", "onesignal/players") { req -> answer(update(player(UUID.randomUUID().toString()), req.body)) }
        r.on("PUT", "onesignal/players/{player_id}") { req -> answer(update(player(req.params.getValue("player_id")), req.body)) }
        r.on("POST", "onesignal/players/{player_id}/{event}") { req -> answer(player(req.params.getValue("player_id"))) }
    }
}
