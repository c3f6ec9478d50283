// Part of the backend stand-in (stubs/server): OneSignal's API (api.onesignal.com, which the
// OneSignal SDK calls on its own; see VendorHosts): the app's parameters (none set: the SDK's
// defaults), and the devices (players) it registers and updates, external user id and all.
// Facebook's Graph API (graph.facebook.com, which the Facebook SDK calls on its own): "me" answers for
// the token that the stand-in sign-in page (stubs/signin/FacebookSignInPage) issues to this device's
// stand-in Facebook account.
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

        r.on("GET", "facebook/{version}/me") { req ->
            if (req.q("access_token") != FACEBOOK_TOKEN) throw ApiError(400, "OAuthException", "invalid access token")
            JsonObject().put("id", FACEBOOK_ID).put("name", "Facebook $FACEBOOK_ID").put("email", "facebook-$FACEBOOK_ID@facebook.example")
        }
    }

    companion object {
        /** This device's stand-in Facebook account and the token its sign-in issues. */
        const val FACEBOOK_ID = "4000004"
        const val FACEBOOK_TOKEN = "facebook-$FACEBOOK_ID"
    }
}
