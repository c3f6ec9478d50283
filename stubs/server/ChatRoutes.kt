// Part of the backend stand-in (stubs/server): chat channels, chat users, messages and reactions,
// alarms, blocks, topics and message search (ChatApi, SearchMessageApi). New messages and reactions
// also go out as Pusher events on "chat_<id>" ("v2/message", "v1/reaction") with the data
// {"type": "message" | "reaction-create" | "reaction-delete", "data": <the stored row>}.
package server

import com.google.gson.JsonObject
import java.util.Date

class ChatRoutes(private val store: Store, private val pusher: PusherServer) {
    private val views = Views(store)

    private fun chats() = store.table("chats")

    private fun chat(id: Int) = store.get("chats", id, "channel")

    private fun channels(req: Request, rows: List<JsonObject>): Reply {
        val count = req.qInt("message_count") ?: 0
        return req.paged(rows) { views.channel(it, count) }
    }

    private fun lastActivity(chatId: Int): Date =
        store.table("messages").filter { it.int("chat_id") == chatId }.mapNotNull { it.date("created_at") }.maxOrNull() ?: Date(0)

    private fun chatUserOf(userId: Int, chatId: Int) = store.table("chat_users").firstOrNull { it.optInt("user_id") == userId && it.int("chat_id") == chatId && !it.bool("left") }

    private fun requireChatUser(req: Request, chatId: Int) = chatUserOf(req.userId(), chatId) ?: throw ApiError(403, "NOT_JOINED", "join the channel first")

    private fun chatUser(c: JsonObject) = c.without("left", "online", "created_at", "updated_at")

    private fun message(m: JsonObject, withTarget: Boolean = true): JsonObject = JsonObject()
        .put("id", m.int("id")).put("content", m.str("content")).put("chat_id", m.int("chat_id")).put("like_count", m.optInt("like_count") ?: 0)
        .put("remove_status", m.optInt("remove_status") ?: 1).put("token", m.str("token"))
        .put("chat_user", m.optInt("chat_user_id")?.let { store.find("chat_users", it) }?.let(::chatUser))
        .put("target_message", if (withTarget) m.optInt("target_message_id")?.let { store.find("messages", it) }?.let { message(it, false) } else null)
        .put("created_at", m.str("created_at")).put("updated_at", m.str("updated_at"))

    private fun reaction(r: JsonObject) = r.copy()

    private fun push(chatId: Int, event: String, type: String, data: JsonObject) =
        pusher.trigger("chat_$chatId", event, JsonObject().put("type", type).put("data", data).toString())

    private fun userChatInfo(u: JsonObject): JsonObject {
        val info = (u.get("chat_info") as? JsonObject) ?: JsonObject().put("name", u.str("name") ?: "user${u.int("id")}")
            .put("color", "#%06X".format((u.int("id") * 2654435761L and 0xFFFFFF).toInt())).also { u.add("chat_info", it) }
        return JsonObject().put("id", u.int("id")).put("name", info.str("name")).put("color", info.str("color"))
            .put("confirmed", u.bool("confirmed")).put("chatname_confirmed", info.bool("chatname_confirmed"))
    }

    fun install(r: Router) {
        r.on("GET", "api/v1/chats") { req ->
            var rows: List<JsonObject> = chats()
            when (req.q("category")) {
                null, "", "default" -> Unit
                "my" -> { val userId = req.userId(); rows = rows.filter { chatUserOf(userId, it.int("id")) != null } }
                "famous" -> rows = rows.sortedByDescending { c -> store.table("messages").count { it.int("chat_id") == c.int("id") } }
                "topic" -> { val topic = req.qInt("chat_topic_id") ?: throw badRequest("chat_topic_id is required"); rows = rows.filter { it.optInt("topic_id") == topic } }
                else -> { val category = req.q("category"); rows = rows.filter { it.str("category") == category } }
            }
            req.q("title")?.takeIf { it.isNotBlank() }?.let { q -> rows = rows.filter { it.str("title").orEmpty().contains(q, true) } }
            req.qInt("type_number")?.let { n -> rows = rows.filter { it.optInt("type_number") == n } }
            req.qInt("type_id")?.let { id -> rows = rows.filter { it.optInt("type_id") == id } }
            channels(req, rows)
        }
        r.on("GET", "api/v1/chats/{channel_id}") { req -> views.channel(chat(req.pathInt("channel_id")), req.qInt("message_count") ?: 0) }
        r.on("POST", "api/v1/chats") { req ->
            val title = req.str("title").trim().ifEmpty { throw badRequest("title is empty") }
            if (chats().any { it.str("title").equals(title, true) }) throw ApiError(409, "ALREADY_EXISTS", "a channel named $title exists")
            val topic = req.optInt("chat_topic_id")?.let { store.get("chat_topics", it, "chat topic").int("id") }
            val c = store.insert("chats", JsonObject().put("title", title).put("description", req.optStr("description")).put("image_url", null)
                .put("type_number", req.optInt("type_number")).put("type_id", req.optInt("type_id")).put("category", "default").put("topic_id", topic))
            views.channel(c, 0)
        }
        r.on("POST", "api/v1/chats/{channel_id}/chat-users") { req ->
            val chatId = chat(req.pathInt("channel_id")).int("id")
            val u = req.requireUser()
            val info = userChatInfo(u)
            val row = store.table("chat_users").firstOrNull { it.optInt("user_id") == u.int("id") && it.int("chat_id") == chatId }
                ?: store.insert("chat_users", JsonObject().put("chat_id", chatId).put("user_id", u.int("id")).put("block", false).put("mode", 0))
            row.put("name", info.str("name")).put("color", info.str("color")).put("left", false)
            chatUser(store.touch(row))
        }
        r.on("POST", "api/v1/user/chats/leave") { req ->
            val userId = req.userId()
            val left = req.ints("chat_ids").map { id -> chat(id).also { chatUserOf(userId, id)?.addProperty("left", true) } }
            jsonArray(left.map { views.channel(it, 0) })
        }
        r.on("GET", "api/v1/lively-chats") { req ->
            val rows = chats().sortedByDescending { lastActivity(it.int("id")) }
            JsonObject().put("title", "Lively channels").put("chats", channels(req, rows).body)
        }
        r.on("GET", "api/v1/hr-managers/chats") { req ->
            JsonObject().put("title", "Ask the recruiters").put("chats", channels(req, chats().filter { it.str("category") == "hr" }).body)
        }
        r.on("GET", "api/v1/duty-groups/chats") { req ->
            val per = req.qInt("per_duty_group") ?: 3
            JsonObject().put("title", "Channels by duty").put("duty_groups", jsonArray(store.table("duty_groups").filter { it.optInt("group_id") == null }.map { d ->
                val rows = chats().filter { it.optInt("type_number") == DUTY_GROUP_TYPE && it.optInt("type_id") == d.int("id") }
                JsonObject().put("id", d.int("id")).put("name", d.str("name")).put("chats", jsonArray(rows.take(per).map { views.channel(it, 1) })).put("active", rows.isNotEmpty())
            }))
        }
        r.on("GET", "api/v1/chat-topics") { req ->
            jsonArray(store.table("chat_topics").filter { req.qBool("except_only_menu") != true || !it.bool("is_visible_only_menu") })
        }
        r.on("POST", "chat/online_get.json") { req ->
            jsonArray(req.ints("chat_ids").map { id -> JsonObject().put("chat_id", chat(id).int("id")).put("count", pusher.subscriberCount("chat_$id")) })
        }
        r.on("GET", "api/v1/user/chat_info") { req -> userChatInfo(req.requireUser()) }

        // ---------------------------------------------------------------- messages
        r.on("POST", "api/v2/chats/{channel_id}/messages") { req ->
            val chatId = chat(req.pathInt("channel_id")).int("id")
            val author = requireChatUser(req, chatId)
            if (author.bool("block")) throw ApiError(403, "BLOCKED", "you cannot write in this channel")
            val content = req.str("content").trim().ifEmpty { throw badRequest("content is empty") }
            val target = req.optInt("target_message_id")?.let { id ->
                store.table("messages").firstOrNull { it.int("id") == id && it.int("chat_id") == chatId } ?: throw notFound("no message $id in this channel")
            }
            val m = store.insert("messages", JsonObject().put("chat_id", chatId).put("chat_user_id", author.int("id")).put("content", content)
                .put("token", req.optStr("token")).put("like_count", 0).put("remove_status", 1).put("target_message_id", target?.int("id")))
            message(m).also { push(chatId, "v2/message", "message", it) }
        }
        r.on("GET", "api/v2/chats/{channel_id}/messages") { req ->
            val chatId = chat(req.pathInt("channel_id")).int("id")
            val order = req.q("order") ?: "desc"
            if (order != "asc" && order != "desc") throw badRequest("order must be asc or desc")
            val first = req.qInt("first_message_id")
            val last = req.qInt("last_message_id")
            val rows = store.table("messages").filter { m -> m.int("chat_id") == chatId && (first == null || m.int("id") > first) && (last == null || m.int("id") < last) }
                .sortedBy { it.int("id") }.let { if (order == "desc") it.reversed() else it }
            req.paged(rows, defaultPerPage = 50) { message(it) }
        }
        r.on("DELETE", "api/v2/chats/{channel_id}/messages/{message_id}") { req ->
            val chatId = chat(req.pathInt("channel_id")).int("id")
            val m = store.table("messages").firstOrNull { it.int("id") == req.pathInt("message_id") && it.int("chat_id") == chatId }
                ?: throw notFound("no message ${req.params["message_id"]} in this channel")
            if (m.optInt("chat_user_id") != requireChatUser(req, chatId).int("id")) throw ApiError(403, "NOT_AUTHOR", "only the author can delete a message")
            m.addProperty("remove_status", 0)
            m.addProperty("content", DELETED_CONTENT)
            message(store.touch(m)).also { push(chatId, "v2/message", "message", it) }
        }
        r.on("POST", "chat/report.json") { req ->
            val m = store.get("messages", req.int("message_id"), "message")
            store.insert("chat_reports", JsonObject().put("user_id", req.userId()).put("message_id", m.int("id")).put("reason", req.str("reason")).put("category", req.optStr("category")))
            returnMessage(true, "the message is reported")
        }
        r.on("GET", "api/v1/messages/search") { req ->
            val q = req.q("q")?.takeIf { it.isNotBlank() } ?: throw badRequest("q is required")
            val start = Store.requireDate(req.q("start_date"), "start_date")
            val end = Store.requireDate(req.q("end_date"), "end_date")
            val chatId = req.qInt("chat_id")
            jsonArray(store.table("messages").filter { m ->
                (chatId == null || m.int("chat_id") == chatId) && m.optInt("remove_status") == 1 && m.str("content").orEmpty().contains(q, true) &&
                    m.date("created_at")?.let { !it.before(start) && !it.after(end) } == true
            }.sortedByDescending { it.int("id") }.map { m ->
                val author = m.optInt("chat_user_id")?.let { store.find("chat_users", it) }
                JsonObject().put("message_id", m.int("id")).put("id", m.int("chat_id")).put("chat_user_id", m.optInt("chat_user_id") ?: 0).put("message", m.str("content"))
                    .put("chatname", author?.str("name")).put("color", author?.str("color")).put("created_at", m.str("created_at"))
            })
        }

        // ---------------------------------------------------------------- reactions
        r.on("GET", "api/v1/message_reactions") { req ->
            val chatId = req.qInt("chat_id") ?: throw badRequest("chat_id is required")
            val chatUserId = req.qInt("chat_user_id")
            val first = req.qInt("first_message_id")
            val last = req.qInt("last_message_id") ?: throw badRequest("last_message_id is required")
            jsonArray(store.table("message_reactions").filter {
                it.int("chat_id") == chatId && (chatUserId == null || it.int("chat_user_id") == chatUserId) && it.int("message_id") <= last && (first == null || it.int("message_id") >= first)
            }.map(::reaction))
        }
        r.on("POST", "api/v1/messages/{message_id}/message_reactions") { req ->
            val m = store.get("messages", req.pathInt("message_id"), "message")
            val chatId = m.int("chat_id")
            val me = requireChatUser(req, chatId)
            val kind = req.str("reaction")
            if (kind != "like") throw badRequest("unknown reaction $kind")
            if (store.table("message_reactions").any { it.int("message_id") == m.int("id") && it.int("chat_user_id") == me.int("id") }) {
                throw ApiError(409, "ALREADY_REACTED", "you already reacted to this message")
            }
            val row = store.insert("message_reactions", JsonObject().put("message_id", m.int("id")).put("chat_user_id", me.int("id")).put("chat_id", chatId)
                .put("reaction", kind).put("token", req.optStr("token")))
            m.addProperty("like_count", (m.optInt("like_count") ?: 0) + 1)
            reaction(row).also { push(chatId, "v1/reaction", "reaction-create", it) }
        }
        r.on("DELETE", "api/v1/message_reactions/{message_reaction_id}") { req ->
            val row = store.get("message_reactions", req.pathInt("message_reaction_id"), "reaction")
            if (chatUserOf(req.userId(), row.int("chat_id"))?.int("id") != row.int("chat_user_id")) throw ApiError(403, "NOT_OWNER", "only your own reaction can be taken back")
            store.remove("message_reactions", row)
            store.find("messages", row.int("message_id"))?.let { it.addProperty("like_count", maxOf(0, (it.optInt("like_count") ?: 1) - 1)) }
            push(row.int("chat_id"), "v1/reaction", "reaction-delete", reaction(row))
            Unit
        }

        // ---------------------------------------------------------------- alarms and blocks
        r.on("GET", "api/v1/chats/{channel_id}/chat-alarms/me") { req -> myAlarm(req) ?: throw notFound("no alarm setting for this channel") }
        r.on("POST", "api/v1/chats/{channel_id}/chat-alarms") { req ->
            if (myAlarm(req) != null) throw ApiError(409, "ALREADY_EXISTS", "this channel has an alarm setting")
            store.insert("chat_alarms", JsonObject().put("user_id", req.userId()).put("chat_id", chat(req.pathInt("channel_id")).int("id")).put("message_alarm", req.bool("message_alarm")))
        }
        r.on("PATCH", "api/v1/chats/{channel_id}/chat-alarms/me") { req ->
            val alarm = myAlarm(req) ?: throw notFound("no alarm setting for this channel")
            alarm.addProperty("message_alarm", req.bool("message_alarm"))
            store.touch(alarm)
            Unit
        }
        r.on("GET", "api/v1/blocked-chat-users") { req -> jsonArray(store.table("blocked_chat_users").filter { it.int("user_id") == req.userId() }.map { it.without("user_id", "created_at", "updated_at") }) }
        r.on("POST", "api/v1/blocked-chat-users") { req ->
            val target = store.get("chat_users", req.int("chat_user_id"), "chat user")
            val userId = req.userId()
            if (store.table("blocked_chat_users").none { it.int("user_id") == userId && it.int("chat_user_id") == target.int("id") }) {
                store.insert("blocked_chat_users", JsonObject().put("user_id", userId).put("chat_user_id", target.int("id")))
            }
            Unit
        }
    }

    private fun myAlarm(req: Request): JsonObject? {
        val chatId = chat(req.pathInt("channel_id")).int("id")
        val userId = req.userId()
        return store.table("chat_alarms").firstOrNull { it.int("chat_id") == chatId && it.int("user_id") == userId }
    }

    private companion object {
        /** type_number of the channels that belong to a duty group (type_id: its id). */
        const val DUTY_GROUP_TYPE = 2

        /** What a deleted message says from then on. */
        const val DELETED_CONTENT = "삭제된 메시지입니다."
    }
}
