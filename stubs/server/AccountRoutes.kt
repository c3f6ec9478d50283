// Part of the backend stand-in (stubs/server): sign-in, sign-up and sessions, the user and their
// settings, agreements, specs, notifications, phone verification, alarms, temporary events,
// surveys, inquiries, search history, remote config and analytics logs (SignApi, UserApi,
// VerificationCodeApi, SettingApi, TemporaryEventsApi, SurveyApi, InquiryApi, SearchApi, UiApi,
// TrainingApi, AnalyticsApi).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class AccountRoutes(private val store: Store) {
    private val views = Views(store)

    private fun userDetail(u: JsonObject) = JsonObject()
        .put("id", u.int("id")).put("email", u.str("email").orEmpty()).put("name", u.str("name"))
        .put("phone_number", u.str("phone_number")).put("created_at", u.str("created_at"))
        .put("need_user_info", u.bool("need_user_info")).put("need_password_update", u.bool("need_password_update"))
        .put("identities", jsonArray(u.objs("identities").map { it.without("token") }))

    private fun token(userId: Int) = JsonObject().put("token", store.newSession(userId))

    private fun isEmail(s: String) = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(s)

    private fun userByEmail(email: String) =
        store.table("users").firstOrNull { it.str("email").equals(email, ignoreCase = true) && it.str("password") != null }

    private fun userByIdentity(provider: String, token: String) = store.table("users").firstOrNull { u ->
        u.objs("identities").any { it.str("provider") == provider && it.str("token") == token }
    }

    private fun newUser(email: String, password: String?) = store.insert(
        "users",
        JsonObject().put("email", email).put("password", password).put("name", null).put("phone_number", null)
            .put("need_user_info", true).put("need_password_update", false).put("identities", JsonArray()),
    )

    private fun subObject(u: JsonObject, name: String, defaults: () -> JsonObject): JsonObject =
        (u.get(name) as? JsonObject) ?: defaults().also { u.add(name, it) }

    fun install(r: Router) {
        // ---------------------------------------------------------------- sign-in and sign-up
        r.on("POST", "api/v1/users/sign-in") { req ->
            val email = req.str("email")
            val password = req.str("password")
            val user = userByEmail(email) ?: throw notFound("no account for $email")
            if (user.str("password") != password) throw ApiError(400, "INVALID_PASSWORD", "the password does not match")
            token(user.int("id"))
        }
        r.on("POST", "api/v1/users/social-sign-in") { req ->
            val user = userByIdentity(req.str("provider"), req.str("token")) ?: throw notFound("no account for this ${req.str("provider")} login")
            token(user.int("id"))
        }
        r.on("POST", "api/v1/users/sign-up") { req ->
            val email = req.str("email").trim()
            val password = req.str("password")
            if (!isEmail(email)) throw ApiError(422, "INVALID_EMAIL", "not an email address: $email")
            if (password.length < 8) throw ApiError(422, "INVALID_PASSWORD", "the password needs 8 characters or more")
            if (userByEmail(email) != null) throw ApiError(409, "ALREADY_SIGNED_UP", "$email is already signed up")
            token(newUser(email, password).int("id"))
        }
        r.on("POST", "api/v1/users/social-sign-up") { req ->
            val provider = req.str("provider")
            val socialToken = req.str("token")
            if (userByIdentity(provider, socialToken) != null) throw ApiError(409, "ALREADY_SIGNED_UP", "this $provider account is already signed up")
            val user = newUser("", null)
            val identity = JsonObject().put("id", store.nextId("identities")).put("provider", provider).put("uid", socialToken)
                .put("login_email", null).put("token", socialToken).put("created_at", now())
            user.getAsJsonArray("identities").add(identity)
            token(user.int("id"))
        }
        // Google's token exchange, which the app sends to the same base URL.
        r.on("POST", "oauth2/v4/token") { req ->
            val code = req.optStr("code") ?: req.optStr("refresh_token") ?: throw ApiError(400, "invalid_grant", "code is required")
            // The tokens are the code with a fixed prefix and nothing is verified. Google's
            // endpoint issues its own tokens and also returns token_type and expires_in.
            JsonObject().put("access_token", "google-$code").put("refresh_token", "google-refresh-$code").put("id_token", "google-id-$code")
        }

        // ---------------------------------------------------------------- the user
        r.on("GET", "api/v1/users/me") { req -> userDetail(req.requireUser()) }
        r.on("PUT", "api/v1/users/me") { req ->
            val u = req.requireUser()
            for (key in listOf("name", "phone_number", "email")) req.optStr(key)?.let { u.addProperty(key, it) }
            if (req.body.has("email") && !isEmail(req.str("email"))) throw ApiError(422, "INVALID_EMAIL", "not an email address")
            store.touch(u)
            Unit
        }
        r.on("POST", "api/v1/users/{provider}/social-renew-phone-number") { req ->
            val identity = req.requireUser().objs("identities").firstOrNull { it.str("provider") == req.params["provider"] }
                ?: throw notFound("no ${req.params["provider"]} login on this account")
            identity.addProperty("token", req.str("token"))
            identity.addProperty("refresh_token", req.optStr("refresh_token"))
            Unit
        }
        r.on("GET", "api/v1/users") { req ->
            val email = req.q("email")?.takeIf { it.isNotBlank() } ?: throw badRequest("email is required")
            jsonArray(store.table("users").filter { u ->
                u.str("email").equals(email, true) || u.objs("identities").any { it.str("login_email").equals(email, true) }
            }.map { u -> JsonObject().put("id", u.int("id")).put("created_at", u.str("created_at")).put("identities", jsonArray(u.objs("identities").map { it.without("token") })) })
        }
        r.on("POST", "users/sign_available") { req ->
            val email = req.str("email").trim()
            if (!isEmail(email)) throw ApiError(422, "INVALID_EMAIL", "not an email address: $email")
            if (userByEmail(email) != null) throw ApiError(302, "SIGNED_UP_WITH_EMAIL", "$email is already signed up; sign in instead")
            if (store.table("users").any { u -> u.objs("identities").any { it.str("login_email").equals(email, true) } }) {
                throw ApiError(303, "SIGNED_UP_WITH_SOCIAL", "$email is signed up through a social login")
            }
            JsonObject().put("message", "$email is available")
        }
        r.on("POST", "users/confirmation") { req -> req.requireUser().addProperty("confirmed", true); Unit }
        r.on("POST", "sign/change_password.json") { req ->
            val u = req.requireUser()
            if (u.str("password") != req.str("password")) throw ApiError(401, "INVALID_PASSWORD", "the current password does not match")
            val newPassword = req.str("new_password")
            if (newPassword.length < 8) throw badRequest("the new password needs 8 characters or more")
            u.addProperty("password", newPassword)
            u.addProperty("need_password_update", false)
            returnMessage(true, "the password is changed")
        }
        r.on("POST", "sign/delete_user.json") { req ->
            val u = req.requireUser()
            if (u.str("password") != null && u.str("password") != req.optStr("password")) return@on returnMessage(false, "the password does not match")
            store.remove("users", u)
            store.endSessions(u.int("id"))
            returnMessage(true, "the account is deleted")
        }
        r.on("GET", "api/v1/user-agreements") { req ->
            val policy = req.q("policy_name")?.takeIf { it.isNotEmpty() }
            jsonArray(store.table("user_agreements").filter { it.int("user_id") == req.userId() && (policy == null || it.str("policy_name") == policy) })
        }
        r.on("POST", "api/v1/user-agreements") { req ->
            store.insert("user_agreements", JsonObject().put("user_id", req.userId()).put("policy_name", req.str("policy_name")))
        }
        r.on("GET", "api/v1/user-subscribe") { req -> subscription(req.requireUser()) }
        r.on("PATCH", "api/v1/user-subscribe") { req ->
            val s = subscription(req.requireUser())
            val subscribed = req.bool("subscribed")
            s.addProperty("subscribed", subscribed)
            s.addProperty("subscribed_at", if (subscribed) now() else null)
            store.touch(s)
        }
        r.on("GET", "api/v1/company_groups/recommended") { _ ->
            jsonArray(store.table("company_groups").filter { it.bool("recommended") }.map(views::companyGroup))
        }
        r.on("POST", "api/v1/user/company-groups/batch") { req ->
            val u = req.requireUser()
            val groups = req.ints("company_group_ids").map { store.get("company_groups", it, "company group") }
            u.add("company_group_ids", jsonArray(groups.map { it.int("id") }))
            jsonArray(groups.map(views::companyGroup))
        }

        // ---------------------------------------------------------------- specs and preferences
        r.on("POST", "spec/update_specs") { req ->
            val u = req.requireUser()
            val specs = req.body.get("specs") as? JsonArray ?: throw badRequest("specs must be a list")
            specs.forEach { saveSpec(u.int("id"), it as? JsonObject ?: throw badRequest("each spec must be an object")) }
            u.addProperty("need_user_info", false)
            retReceiver()
        }
        r.on("GET", "api/v1/specs/language-exams") { _ -> jsonArray(store.table("language_exams")) }
        r.on("GET", "api/v1/specs/certificates") { _ -> jsonArray(store.table("certificates")) }
        r.on("GET", "spec/load_spec.json") { req ->
            val ids = req.qInts("content_ids[]")
            JsonObject().put("specs", jsonArray(userSpecs(req.userId()).filter { ids.isEmpty() || it.optInt("content_id") in ids }))
        }
        r.on("POST", "spec/update_spec") { req -> saveSpec(req.userId(), req.body); Unit }
        r.on("POST", "spec/delete_spec") { req ->
            // By its id, or by category, content id and number (as the interest companies are).
            val spec = userSpecs(req.userId()).firstOrNull { s ->
                req.optInt("id")?.let { s.optInt("id") == it }
                    ?: listOf("category", "content_id", "number").all { s.optInt(it) == (req.optInt(it) ?: 0) }
            } ?: throw notFound("no such spec")
            store.remove("specs", spec)
            Unit
        }
        r.on("POST", "api/v1/specs/batch") { req ->
            val specs = req.body.get("specs") as? JsonArray ?: throw badRequest("specs must be a list")
            jsonArray(specs.map { saveSpec(req.userId(), it as? JsonObject ?: throw badRequest("each spec must be an object")) })
        }
        r.on("DELETE", "api/v1/specs/batch") { req ->
            val mine = userSpecs(req.userId())
            val doomed = req.qInts("ids[]").map { id -> mine.firstOrNull { it.optInt("id") == id } ?: throw notFound("no spec $id") }
            doomed.forEach { store.remove("specs", it) }
            Unit
        }
        r.on("POST", "spec/get_category_list.json") { req ->
            val category = req.str("category")
            val options = store.table("spec_categories").firstOrNull { it.str("category") == category } ?: throw badRequest("no category $category")
            options.get("options")
        }
        r.on("POST", "etc/set_user_preference") { req ->
            val prefs = subObject(req.requireUser(), "preferences") { JsonObject() }
            // The app sends one preference as its number (preference_id) and its value.
            val key = req.optStr("key") ?: req.optInt("preference_id")?.toString()
            if (key != null) prefs.add(key, req.body.get("value")) else req.body.entrySet().forEach { (k, v) -> prefs.add(k, v) }
            Unit
        }
        r.on("POST", "etc/get_all_user_preferences") { req ->
            val prefs = subObject(req.requireUser(), "preferences") { JsonObject() }
            JsonObject().put("user_preferences", JsonObject().apply { prefs.entrySet().forEach { (k, v) -> add(k, if (v.isJsonPrimitive) v else toJson(v.toString())) } })
        }
        r.on("POST", "employment/add_user_employment.json") { req -> favorite(req, true) }
        r.on("POST", "employment/remove_user_employment.json") { req -> favorite(req, false) }

        // ---------------------------------------------------------------- notifications and alarms
        r.on("POST", "app_data/set_push_token.json") { req ->
            // No token is the device signing out: its push tokens go and its session ends.
            val pushToken = req.optStr("push_token")
            if (pushToken == null) {
                req.user?.let { u -> store.table("push_tokens").removeIf { it.optInt("user_id") == u.int("id") } }
                store.table("sessions").removeIf { it.str("token") == req.headers["user-token"] }
                return@on Unit
            }
            store.table("push_tokens").removeIf { it.str("push_token") == pushToken }
            store.insert("push_tokens", JsonObject().put("push_token", pushToken).put("user_id", req.user?.int("id"))
                .put("device", req.optInt("device")).put("push_status", req.optInt("push_status")).put("badge", if (req.optBool("badge_reset") == true) 0 else null))
            Unit
        }
        r.on("POST", "notification/get_user_notifications") { req ->
            val list = store.table("user_notifications").filter { it.optInt("user_id") == req.userId() }
            JsonObject().put("user_notifications", jsonArray(sortRows(list, "-created_at").map { it.without("user_id") }))
        }
        r.on("POST", "notification/user_notification_read") { req ->
            val id = req.int("user_notification_id")
            val n = store.table("user_notifications").firstOrNull { it.optInt("id") == id && it.optInt("user_id") == req.userId() }
                ?: throw notFound("no notification $id")
            n.addProperty("read_at", now())
            retReceiver()
        }
        r.on("POST", "notification/get_alarm_setting") { req -> alarmSetting(req.requireUser()) }
        r.on("POST", "notification/set_alarm_setting") { req -> updateAlarms(req); retReceiver() }
        r.on("PATCH", "api/v1/mobile-alarm-v3s/me") { req -> updateAlarms(req) }

        // ---------------------------------------------------------------- phone verification
        r.on("POST", "api/v1/verification-codes") { req ->
            val target = domesticPhone(req.str("target"))
            if (target.length !in 10..11) throw ApiError(400, "INVALID_TARGET", "not a phone number: ${req.str("target")}")
            val hourAgo = Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1))
            if (store.table("verification_codes").count { it.str("target") == target && (it.date("created_at") ?: Date(0)).after(hourAgo) } >= 5) {
                throw ApiError(400, "REQUEST_LIMIT_EXCEEDED", "too many codes asked for $target; try again later")
            }
            val code = (if (req.optStr("code_type") == "numeric_4") Random.nextInt(10000).toString().padStart(4, '0') else Random.nextInt(1000000).toString().padStart(6, '0'))
            // The stand-in for the text message: the code goes to the server's log.
            println("[backend stand-in] verification code for $target: $code")
            val row = store.insert("verification_codes", JsonObject().put("user_id", req.user?.int("id") ?: 0).put("target", target)
                .put("request_type", req.optStr("request_type")).put("code_type", req.optStr("code_type")).put("retry_count", 0)
                .put("expired_at", Store.format(Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(3)))).put("verified_at", null).put("code", code))
            row.without("code")
        }
        r.on("PUT", "api/v1/verification-codes/{verification_code_id}") { req ->
            val row = store.get("verification_codes", req.pathInt("verification_code_id"), "verification code")
            val given = req.str("verification_code")
            when {
                row.str("verified_at") != null -> throw ApiError(400, "VERIFICATION_CODE_ALREADY_VERIFIED", "this code is already verified")
                row.date("expired_at")!!.before(Date()) -> throw ApiError(400, "VERIFICATION_CODE_EXPIRED", "the code has expired")
                row.int("retry_count") >= 5 -> throw ApiError(400, "RETRY_COUNT_EXCEEDED", "too many wrong codes")
                given != row.str("code") -> {
                    row.addProperty("retry_count", row.int("retry_count") + 1)
                    throw ApiError(400, "INVALID_VERIFICATION_CODE", "the code does not match")
                }
            }
            row.addProperty("verified_at", now())
            store.touch(row).without("code")
        }

        // ---------------------------------------------------------------- events, surveys, inquiries
        r.on("GET", "api/v1/temporary-events") { req ->
            jsonArray(store.table("temporary_events").filter {
                it.int("user_id") == req.userId() && it.str("category") == req.q("category") && (req.q("state").isNullOrEmpty() || it.str("state") == req.q("state"))
            })
        }
        r.on("POST", "api/v1/temporary-events") { req ->
            store.insert("temporary_events", JsonObject().put("user_id", req.userId()).put("category", req.str("category")).put("state", req.str("state")))
        }
        r.on("PATCH", "api/v1/temporary-events/{id}") { req ->
            val row = store.get("temporary_events", req.pathInt("id"), "temporary event").takeIf { it.int("user_id") == req.userId() }
                ?: throw notFound("no temporary event ${req.params["id"]}")
            row.addProperty("state", req.str("state"))
            store.touch(row)
        }
        // A user's lead of a survey form: made pending by the survey page's answers (WebRoutes),
        // submitted with the name and phone number for a consultation; before the survey, none yet.
        r.on("GET", "api/v1/training-lead/user-leads/{form_id}") { req ->
            store.table("training_leads").firstOrNull { it.optInt("user_id") == req.userId() && it.str("form_id") == req.params["form_id"] }
                ?.without("user_id", "user_name", "phone_number")
                ?: JsonObject().put("form_id", req.params["form_id"]).put("completed_at", null).put("application_status", null).put("eligible", null).put("ineligible_reasons", JsonArray())
        }
        r.on("PATCH", "api/v1/training-lead/user-leads/{form_id}") { req ->
            val formId = req.params.getValue("form_id")
            val name = req.q("user_name")?.takeIf { it.isNotBlank() } ?: throw badRequest("user_name is required")
            val phone = req.q("phone_number")?.let(::domesticPhone)?.takeIf { it.length in 10..11 }
                ?: throw badRequest("phone_number is not a phone number")
            val lead = store.table("training_leads").firstOrNull { it.optInt("user_id") == req.userId() && it.str("form_id") == formId }
                ?: throw notFound("no survey answer for form $formId")
            lead.put("user_name", name).put("phone_number", phone).put("completed_at", now()).put("application_status", "submitted")
            store.touch(lead).without("user_id", "user_name", "phone_number")
        }
        r.on("POST", "api/v1/contacts") { req ->
            val parts = req.parts
            fun part(name: String) = parts[name]?.firstOrNull()
            val mail = part("from_mail")?.takeIf { it.contains('@') } ?: throw badRequest("from_mail is not an email address")
            val content = part("content")?.takeIf { it.isNotBlank() } ?: throw badRequest("content is required")
            store.insert("contacts", JsonObject().put("user_id", req.user?.int("id")).put("category", part("category")).put("ec_id", part("additional_data[employment_company_id]")?.toIntOrNull())
                .put("from_mail", mail).put("content", content).put("files", parts["files[]"].orEmpty()))
        }

        // ---------------------------------------------------------------- search history, config, logs
        r.on("GET", "api/v1/search/keyword_histories") { req -> jsonArray(history(req.requireUser()).map { it.asString }) }
        r.on("POST", "api/v1/search/keyword_histories") { req ->
            val keyword = req.str("keyword").trim().ifEmpty { throw badRequest("keyword is empty") }
            val list = history(req.requireUser())
            list.remove(toJson(keyword))
            val kept = listOf(toJson(keyword)) + list.toList().take(19)
            while (list.size() > 0) list.remove(0)
            kept.forEach(list::add)
            Unit
        }
        r.on("DELETE", "api/v1/search/keyword_histories") { req -> req.requireUser().add("keyword_histories", JsonArray()); Unit }
        r.on("GET", "api/v1/remote-config") { _ -> JsonObject().apply { store.table("remote_config").forEach { add(it.str("key"), it.get("value")) } } }
        r.on("GET", "api/v1/user/ui-components/notices") { req -> req.requireUser(); jsonArray(store.table("ui_notices")) }
        r.on("GET", "api/v1/training-banners") { _ -> jsonArray(store.table("training_banners").filter { it.bool("visible") }) }
        r.on("POST", "etc/analytics_log") { req -> store.insert("analytics_logs", req.body.copy().put("user_id", req.user?.int("id"))); Unit }
    }

    private fun history(u: JsonObject): JsonArray = (u.get("keyword_histories") as? JsonArray) ?: JsonArray().also { u.add("keyword_histories", it) }

    private fun subscription(u: JsonObject) = subObject(u, "subscribe") {
        JsonObject().put("subscribed", false).put("subscribed_at", null).put("created_at", now()).put("updated_at", now())
    }

    private fun alarmSetting(u: JsonObject) = subObject(u, "alarm_setting") {
        JsonObject().put("noti", true).put("recommend", true).put("fit_recruit", true).put("schedule", true).put("chat", true)
    }

    private fun updateAlarms(req: Request): JsonObject {
        val setting = alarmSetting(req.requireUser())
        val keys = listOf("noti", "recommend", "fit_recruit", "schedule", "chat")
        for (key in keys) req.optBool(key)?.let { setting.addProperty(key, it) }
        // The app's form: {"mode": one of the keys or "all", "value": on/off}.
        req.optStr("mode")?.let { mode ->
            val value = req.optBool("value") ?: throw badRequest("value is required")
            if (mode != "all" && mode !in keys) throw badRequest("unknown mode $mode")
            for (key in if (mode == "all") keys else listOf(mode)) setting.addProperty(key, value)
        }
        return setting
    }

    private fun userSpecs(userId: Int) = store.table("specs").filter { it.optInt("user_id") == userId }

    /** Updates the user's spec with this id (or category, content id and number), else adds one. */
    private fun saveSpec(userId: Int, spec: JsonObject): JsonObject {
        fun int(name: String) = spec.get(name)?.takeUnless { it.isJsonNull }?.let { it.asString.toIntOrNull() ?: throw badRequest("$name must be a number") }
        val category = int("category") ?: throw badRequest("category is required")
        val contentId = int("content_id") ?: 0
        val number = int("number") ?: 0
        val id = int("id")
        val row = userSpecs(userId).firstOrNull { if (id != null) it.optInt("id") == id else it.optInt("category") == category && it.optInt("content_id") == contentId && it.optInt("number") == number }
            ?: if (id != null) throw notFound("no spec $id") else store.insert("specs", JsonObject().put("user_id", userId))
        // A list (the interest companies) is kept as the comma-separated text the app reads back.
        val content = spec.str("content")?.let { c -> runCatching { JsonParser.parseString(c) as JsonArray }.getOrNull()?.joinToString(",") { it.asString } ?: c }
        row.put("category", category).put("content", content).put("content_id", contentId).put("number", number)
        return row.without("user_id", "created_at", "updated_at")
    }

    private fun favorite(req: Request, add: Boolean) {
        val u = req.requireUser()
        val posting = store.get("employment_companies", req.int("employment_company_id"), "posting")
        val ids = u.ints("favorite_employment_ids").toMutableList()
        val changed = if (add) !ids.contains(posting.int("id")).also { ids += posting.int("id") } else ids.remove(posting.int("id"))
        if (changed) posting.addProperty("favorite_count", (posting.optInt("favorite_count") ?: 0) + if (add) 1 else -1)
        u.add("favorite_employment_ids", jsonArray(ids.distinct()))
    }
}

/** A phone number in its domestic form: digits only, the international +82 as the leading 0 (the app sends +8210...). */
private fun domesticPhone(number: String) = number.filter { it.isDigit() }.replaceFirst(Regex("^82"), "0")
