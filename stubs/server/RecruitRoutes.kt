// Part of the backend stand-in (stubs/server): recruit postings (employment companies) with search,
// filters, order and paging, companies with their reports, insights and related companies, calendar
// schedules, banners, duty groups, recommendations, datalab and stories (EmploymentApi, CompanyApi,
// AdvertisementApi, DutyApi, DatalabApi, CompanyCurationApi, UserApi's company calls).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.Date

/** How rows go out: posting, company group, channel; the joins and the per-user flags. */
class Views(private val store: Store) {
    fun companyGroup(g: JsonObject): JsonObject = g.without("recommended", "related_ids")

    fun employment(e: JsonObject, user: JsonObject?): JsonObject = e.without("chat_id").apply {
        addProperty("favorite", user?.ints("favorite_employment_ids")?.contains(e.int("id")) ?: false)
        addProperty("read", user?.ints("read_employment_ids")?.contains(e.int("id")) ?: false)
        add("company_group", e.optInt("company_group_id")?.let { store.find("company_groups", it) }?.let(::companyGroup))
        add("chat", e.optInt("chat_id")?.let { store.find("chats", it) }?.let { channel(it, 0) })
    }

    /** A channel with its last messageCount messages (newest first) in the chat-message form. */
    fun channel(c: JsonObject, messageCount: Int): JsonObject = c.without("topic_id").apply {
        val messages = store.table("messages").filter { it.int("chat_id") == c.int("id") && it.optInt("remove_status") != 0 }
            .sortedByDescending { it.int("id") }.take(messageCount)
        add("last_messages", jsonArray(messages.map { m ->
            val chatUser = m.optInt("chat_user_id")?.let { store.find("chat_users", it) }
            JsonObject().put("message_id", m.int("id")).put("id", c.int("id")).put("chat_user_id", m.optInt("chat_user_id"))
                .put("message", m.str("content")).put("chatname", chatUser?.str("name")).put("color", chatUser?.str("color")).put("created_at", m.str("created_at"))
        }))
        addProperty("online_count", store.table("chat_users").count { it.int("chat_id") == c.int("id") && it.bool("online") })
        addProperty("now_chatting", messages.isNotEmpty() && (messages.first().date("created_at")?.time ?: 0) > System.currentTimeMillis() - 10 * 60_000)
    }
}

class RecruitRoutes(private val store: Store) {
    private val views = Views(store)

    /** The applicants of a posting: the share (percent) of each university and major, most first, the averages and the count. */
    private fun applicantInfo(applicants: List<JsonObject>): JsonObject {
        fun shares(key: String) = JsonObject().apply {
            applicants.groupingBy { it.str(key) ?: "" }.eachCount().entries.sortedByDescending { it.value }
                .forEach { (name, n) -> put(name, Math.round(n * 1000.0 / applicants.size) / 10.0) }
        }
        fun average(key: String) = applicants.mapNotNull { it.get(key)?.takeUnless { v -> v.isJsonNull }?.asDouble }.average().takeUnless { it.isNaN() } ?: 0.0
        return JsonObject()
            .put("info", JsonObject().put("univ", shares("university")).put("major", shares("major")))
            .put("average", JsonObject().put("grade", Math.round(average("grade") * 100) / 100.0).put("toeic", Math.round(average("toeic")).toDouble()))
            .put("user_count", JsonObject().put("info", applicants.size))
    }

    private fun postings() = store.table("employment_companies")

    private fun isOpen(e: JsonObject, now: Date = Date()) = e.date("end_time")?.before(now) != true

    private fun matches(e: JsonObject, q: String): Boolean {
        val group = e.optInt("company_group_id")?.let { store.find("company_groups", it) }
        val names = listOfNotNull(e.str("name"), e.str("title")) + group?.strs("alternate_names").orEmpty() + listOfNotNull(group?.str("name"))
        return names.any { it.contains(q, ignoreCase = true) }
    }

    /** The query filters that the posting lists share. */
    private fun filter(req: Request, rows: List<JsonObject>): List<JsonObject> {
        var list = rows
        if (req.qBool("all") != true && req.q("before_end_time") == null && req.q("after_end_time") == null) list = list.filter { isOpen(it) }
        req.q("q")?.takeIf { it.isNotBlank() }?.let { q -> list = list.filter { matches(it, q) } }
        req.q("title_query")?.takeIf { it.isNotBlank() }?.let { q -> list = list.filter { it.str("title").orEmpty().contains(q, true) } }
        req.q("field_query")?.takeIf { it.isNotBlank() }?.let { q -> list = list.filter { e -> e.objs("employments").any { it.str("field").orEmpty().contains(q, true) } } }
        req.q("after_opened_at")?.takeIf { it.isNotBlank() }?.let { t -> val d = Store.requireDate(t, "after_opened_at"); list = list.filter { it.date("opened_at")?.before(d) == false } }
        req.q("after_end_time")?.takeIf { it.isNotBlank() }?.let { t -> val d = Store.requireDate(t, "after_end_time"); list = list.filter { it.date("end_time")?.before(d) == false } }
        req.q("before_end_time")?.takeIf { it.isNotBlank() }?.let { t -> val d = endOfDay(Store.requireDate(t, "before_end_time")); list = list.filter { it.date("end_time")?.after(d) == false } }
        val ids = req.qInts("employment_company_ids[]")
        if (ids.isNotEmpty()) list = list.filter { it.int("id") in ids }
        val start = req.q("period_start")?.let { Store.requireDate(it, "period_start") }
        val end = req.q("period_end")?.let { endOfDay(Store.requireDate(it, "period_end")) }
        if (start != null || end != null) list = list.filter { e ->
            (end == null || e.date("start_time")?.after(end) != true) && (start == null || e.date("end_time")?.before(start) != true)
        }
        return sortRows(list, req.q("sort"))
    }

    /** A date without a time means that whole day. */
    private fun endOfDay(d: Date): Date = Calendar.getInstance().run {
        time = d
        if (get(Calendar.HOUR_OF_DAY) == 0 && get(Calendar.MINUTE) == 0 && get(Calendar.SECOND) == 0) { add(Calendar.DAY_OF_MONTH, 1); add(Calendar.MILLISECOND, -1) }
        time
    }

    private fun list(req: Request, rows: List<JsonObject>) = jsonArray(rows.map { views.employment(it, req.user) })

    private fun posting(id: Int) = store.get("employment_companies", id, "posting")

    private fun markRead(req: Request, e: JsonObject) {
        e.addProperty("view_count", (e.optInt("view_count") ?: 0) + 1)
        req.user?.let { u -> u.add("read_employment_ids", jsonArray((u.ints("read_employment_ids") + e.int("id")).distinct())) }
    }

    private fun dutyGroupIds(e: JsonObject) = e.objs("employments").flatMap { it.ints("duty_group_ids") }.toSet()

    private fun schedule(s: JsonObject, type: Int) = JsonObject().put("id", s.int("id")).put("name", s.str("name")).put("start_time", s.str("start_time"))
        .put("end_time", s.str("end_time")).put("content", s.str("content")).put("miva_vio_id", s.optInt("miva_vio_id") ?: 0)
        .put("recruit_type", s.optInt("recruit_type") ?: 0).put("schedule_type", type)
        .put("is_same_date", s.str("start_time")?.take(10) == s.str("end_time")?.take(10))

    private fun mySchedule(req: Request, id: Int) = store.table("schedules").firstOrNull { it.int("id") == id && it.int("user_id") == req.userId() }
        ?: throw notFound("no schedule $id")

    private fun saveSchedule(req: Request, row: JsonObject): JsonObject {
        val start = Store.requireDate(req.str("start_time"), "start_time")
        val end = Store.requireDate(req.str("end_time"), "end_time")
        if (end.before(start)) throw badRequest("end_time is before start_time")
        row.put("name", req.str("name")).put("content", req.optStr("content")).put("start_time", Store.format(start)).put("end_time", Store.format(end))
        return JsonObject().put("ret", true).put("schedule", schedule(store.touch(row), 0))
    }

    private fun banner(b: JsonObject, user: JsonObject?): JsonObject = b.without("employment_company_id", "related_advertise_id").apply {
        b.optInt("employment_company_id")?.let { id -> store.find("employment_companies", id) }?.let { views.employment(it, user) }?.let {
            add("employment", it)
            add("data", it)
        }
    }

    private fun activeBanners(area: Int) = store.table("advertises").filter {
        val now = Date()
        it.optInt("area_number") == area && it.date("start_time")?.after(now) != true && it.date("end_time")?.before(now) != true
    }

    private fun recommendationSections(user: JsonObject): JsonArray {
        val myDuties = store.table("user_duty_groups").filter { it.int("user_id") == user.int("id") }.map { it.int("duty_group_id") }.toSet()
        val rows = store.table("recommended_employments").filter { it.int("user_id") == user.int("id") && !it.bool("hidden") }
        val bySection = rows.groupBy { it.str("section") ?: "duty" }
        return jsonArray(bySection.map { (key, recs) ->
            JsonObject().put("key", key).put("from", if (myDuties.isEmpty()) "popular" else "duty_group").put("suffix", null)
                .put("message", "${recs.size} postings for you").put("type", key)
                .put("recommended_employments", jsonArray(recs.map { rec ->
                    JsonObject().put("id", rec.int("id")).put("date", rec.str("created_at")?.take(10))
                        .put("miva_vio", store.find("employment_companies", rec.int("employment_company_id"))?.let { views.employment(it, user) }).put("advertise", null)
                }))
        })
    }

    /**
     * Recommends the open postings of the user's duty groups or their parent groups (all open ones
     * if none), newest first.
     */
    private fun recommend(user: JsonObject) {
        val myDuties = store.table("user_duty_groups").filter { it.int("user_id") == user.int("id") }
            .flatMap { listOfNotNull(it.int("duty_group_id"), store.find("duty_groups", it.int("duty_group_id"))?.optInt("group_id")) }.toSet()
        val already = store.table("recommended_employments").filter { it.int("user_id") == user.int("id") }.map { it.int("employment_company_id") }.toSet()
        postings().filter { isOpen(it) && it.int("id") !in already && (myDuties.isEmpty() || dutyGroupIds(it).any(myDuties::contains)) }
            .sortedByDescending { it.date("opened_at") ?: Date(0) }.take(10)
            .forEach { store.insert("recommended_employments", JsonObject().put("user_id", user.int("id")).put("employment_company_id", it.int("id")).put("section", "duty").put("hidden", false)) }
    }

    /** The user's duty recommendations go with a change of duties; the next request makes new ones. */
    private fun dropDutyRecommendations(userId: Int) =
        store.table("recommended_employments").filter { it.int("user_id") == userId && it.str("section") == "duty" && !it.bool("hidden") }
            .forEach { store.remove("recommended_employments", it) }

    fun install(r: Router) {
        // ---------------------------------------------------------------- postings
        r.on("GET", "api/v1/employment_companies") { req -> list(req, filter(req, postings())) }
        r.on("GET", "api/v1/employment_companies/closed") { req ->
            val q = req.q("q").orEmpty()
            req.paged(sortRows(postings().filter { !isOpen(it) && (q.isBlank() || matches(it, q)) }, "-end_time")) { views.employment(it, req.user) }
        }
        r.on("GET", "api/v1/employment_companies/group_count") { req ->
            val groups = req.qInts("company_group_ids")
            val rows = filter(req, postings())
            jsonArray(groups.map { g -> JsonObject().put("company_group_id", g).put("count", rows.count { it.optInt("company_group_id") == g }) })
        }
        r.on("GET", "api/v1/employment_companies/top-recent") { req ->
            list(req, postings().filter { isOpen(it) }.sortedByDescending { it.date("opened_at") ?: Date(0) }.take(req.qInt("per_page") ?: 10))
        }
        r.on("GET", "api/v1/employment_companies/top-closing") { req ->
            list(req, postings().filter { isOpen(it) }.sortedBy { it.date("end_time") ?: Date(Long.MAX_VALUE) }.take(req.qInt("per_page") ?: 10))
        }
        r.on("GET", "api/v1/employment_companies/top-duty") { req ->
            val open = postings().filter { isOpen(it) }
            jsonArray(store.table("duty_groups").mapNotNull { d ->
                val rows = open.filter { d.int("id") in dutyGroupIds(it) }
                if (rows.isEmpty()) null else JsonObject().put("duty_group_name", d.str("name")).put("target", d.int("id")).put("active", true)
                    .put("employment_companies", list(req, rows))
            })
        }
        r.on("GET", "api/v1/employment_companies/by-gg") { req ->
            val area = req.qInt("area_number")
            val ids = store.table("advertises").filter { area == null || it.optInt("area_number") == area }.mapNotNull { it.optInt("employment_company_id") }
            list(req, ids.distinct().mapNotNull { store.find("employment_companies", it) })
        }
        r.on("GET", "api/v1/employment_companies/keywords") { req ->
            val q = req.q("q")?.trim()?.takeIf { it.isNotEmpty() } ?: throw badRequest("q is required")
            val words = postings().flatMap { e -> listOfNotNull(e.str("name"), e.str("title")) + e.objs("employments").mapNotNull { it.str("field") } }
            jsonArray(words.filter { it.contains(q, true) }.distinct().take(10))
        }
        r.on("GET", "api/v1/employment_companies/{id}") { req ->
            val e = posting(req.pathInt("id"))
            if (req.qBool("skip_read_log") != true) markRead(req, e)
            views.employment(e, req.user)
        }
        r.on("POST", "api/v1/employment_companies/{id}/read") { req -> markRead(req, posting(req.pathInt("id"))); Unit }
        r.on("POST", "employment/employment_question.json") { req ->
            val id = req.int("employment_id")
            posting(id)
            JsonObject().put("employment_question", jsonArray(store.table("employment_questions").filter { it.optInt("employment_company_id") == id }.map { it.without("employment_company_id") }))
        }

        // ---------------------------------------------------------------- companies
        r.on("GET", "api/v1/company_groups") { req ->
            var groups: List<JsonObject> = store.table("company_groups")
            if (req.qBool("by_premium_active") == true) groups = groups.filter { g -> g.objs("premiums").any { it.date("end_at")?.before(Date()) != true } }
            req.q("q")?.takeIf { it.isNotBlank() }?.let { q -> groups = groups.filter { g -> (listOfNotNull(g.str("name")) + g.strs("alternate_names")).any { it.contains(q, true) } } }
            req.paged(groups) { views.companyGroup(it) }
        }
        r.on("GET", "api/v1/company_groups/{company_group_id}") { req -> views.companyGroup(store.get("company_groups", req.pathInt("company_group_id"), "company group")) }
        r.on("GET", "api/v1/company_groups/{company_group_id}/related") { req ->
            val g = store.get("company_groups", req.pathInt("company_group_id"), "company group")
            jsonArray(g.ints("related_ids").mapNotNull { store.find("company_groups", it) }.map { rel ->
                JsonObject().put("id", rel.int("id")).put("name", rel.str("name")).put("business_size", rel.str("business_size")).put("business_type", rel.str("business_type"))
                    .put("company_reports", jsonArray(store.table("company_reports").filter { it.optInt("company_group_id") == rel.int("id") }))
                    .put("created_at", rel.str("created_at")).put("image_url", rel.str("image_url").orEmpty()).put("updated_at", rel.str("updated_at"))
            })
        }
        r.on("GET", "api/v1/company_groups/{id}/employment_companies") { req ->
            val id = req.pathInt("id")
            store.get("company_groups", id, "company group")
            val rows = filter(req, postings().filter { it.optInt("company_group_id") == id })
            req.paged(rows) { views.employment(it, req.user) }
        }
        r.on("GET", "api/v1/company-groups/{company_group_id}/company-reports") { req ->
            val id = req.pathInt("company_group_id")
            store.get("company_groups", id, "company group")
            jsonArray(store.table("company_reports").filter { it.optInt("company_group_id") == id }.map {
                it.without("id").put("company_information_id", it.optInt("company_information_id") ?: it.optInt("id"))
            })
        }
        r.on("GET", "api/v1/company-insights") { req ->
            val id = req.qInt("by_company_group_id") ?: throw badRequest("by_company_group_id is required")
            jsonArray(store.table("company_insights").filter { it.optInt("company_group_id") == id }.map { it.without("company_group_id") })
        }
        r.on("GET", "api/v1/company-insights/exists") { req ->
            val id = req.qInt("company_group_id") ?: throw badRequest("company_group_id is required")
            JsonObject().put("exists", store.table("company_insights").any { it.optInt("company_group_id") == id })
        }
        r.on("GET", "api/v1/company-insights/recommend") { req ->
            val id = req.qInt("by_company_group_id") ?: throw badRequest("by_company_group_id is required")
            val withInsights = store.table("company_insights").mapNotNull { it.optInt("company_group_id") }.filter { it != id }.distinct()
            jsonArray(withInsights.take(req.qInt("count") ?: 8).mapNotNull { store.find("company_groups", it) }.map { JsonObject().put("company_group", views.companyGroup(it)) })
        }
        r.on("POST", "employment/company_information.json") { req ->
            val e = posting(req.int("employment_company_id"))
            JsonObject().put("result", JsonObject().put("employment_company_id", e.int("id")).put("resumes_count", e.optInt("resumes_count") ?: 0)
                .put("fields", jsonArray(e.objs("employments").map { JsonObject().put("field", it.str("field")).put("resumes_count", it.optInt("resumes_count") ?: 0) })))
                .put("info", applicantInfo(store.table("applicants").filter { it.optInt("employment_company_id") == e.int("id") }))
        }
        r.on("GET", "api/v1/company-curations") { req ->
            val type = req.q("curation_type")
            jsonArray(store.table("company_curations").filter { type.isNullOrEmpty() || it.str("curation_type") == type }.map { c ->
                c.without("curation_type", "company_group_id").put("company_group", c.optInt("company_group_id")?.let { store.find("company_groups", it) }?.let(views::companyGroup))
            })
        }
        r.on("GET", "api/v1/company-stories") { _ -> jsonArray(store.table("company_stories")) }

        // ---------------------------------------------------------------- calendar
        r.on("POST", "employment/my_calendar.json") { req ->
            val u = req.requireUser()
            val start = Store.requireDate(req.str("start_time"), "start_time")
            val end = Store.requireDate(req.str("end_time"), "end_time")
            fun overlaps(row: JsonObject) = row.date("start_time")?.after(end) != true && row.date("end_time")?.before(start) != true
            val favorites = u.ints("favorite_employment_ids").mapNotNull { store.find("employment_companies", it) }.filter(::overlaps)
            JsonObject()
                .put("employments", jsonArray(favorites.map { e -> schedule(JsonObject().put("id", e.int("id")).put("name", e.str("name")).put("start_time", e.str("start_time"))
                    .put("end_time", e.str("end_time")).put("content", e.str("title")).put("miva_vio_id", e.int("id")).put("recruit_type", e.optInt("recruit_type")), 1) }))
                .put("schedules", jsonArray(store.table("schedules").filter { it.int("user_id") == u.int("id") && overlaps(it) }.map { schedule(it, 0) }))
        }
        r.on("POST", "employment/new_schedule.json") { req -> saveSchedule(req, store.insert("schedules", JsonObject().put("user_id", req.userId()))) }
        r.on("POST", "employment/edit_schedule.json") { req -> saveSchedule(req, mySchedule(req, req.int("id"))) }
        r.on("POST", "employment/delete_schedule.json") { req -> store.remove("schedules", mySchedule(req, req.int("id"))); Unit }

        // ---------------------------------------------------------------- banners and ad ids
        r.on("GET", "api/v1/ggs") { req ->
            val area = req.qInt("area_number") ?: throw badRequest("area_number is required")
            val related = req.qInt("related_advertise_id")
            jsonArray(activeBanners(area).filter { related == null || it.optInt("related_advertise_id") == related }.map { banner(it, req.user) })
        }
        r.on("GET", "api/v1/ggs/{user_targeted}") { req ->
            val area = req.qInt("area_number") ?: throw badRequest("area_number is required")
            val u = req.requireUser()
            val myDuties = store.table("user_duty_groups").filter { it.int("user_id") == u.int("id") }.map { it.int("duty_group_id").toString() }
            jsonArray(activeBanners(area).filter { val t = it.str("matching_target"); t == null || t in myDuties }.map { banner(it, u) })
        }
        r.on("GET", "api/v1/device-ad-identifiers/{app_instance_id}") { req ->
            store.table("ad_identifiers").firstOrNull { it.str("app_instance_id") == req.params["app_instance_id"] } ?: throw notFound("no ad identifier for ${req.params["app_instance_id"]}")
        }
        r.on("POST", "api/v1/device-ad-identifiers") { req ->
            val instance = req.q("app_instance_id")?.takeIf { it.isNotBlank() } ?: throw badRequest("app_instance_id is required")
            if (store.table("ad_identifiers").any { it.str("app_instance_id") == instance }) throw ApiError(409, "ALREADY_EXISTS", "$instance has an ad identifier")
            store.insert("ad_identifiers", JsonObject().put("app_instance_id", instance).put("ad_identifier", req.q("ad_identifier")).put("device_type", req.q("device_type"))
                .put("user_id", req.user?.int("id")?.toString())).without("id")
        }
        r.on("PATCH", "api/v1/device-ad-identifiers/{app_instance_id}") { req ->
            val row = store.table("ad_identifiers").firstOrNull { it.str("app_instance_id") == req.params["app_instance_id"] } ?: throw notFound("no ad identifier for ${req.params["app_instance_id"]}")
            row.put("ad_identifier", req.q("ad_identifier")).put("device_type", req.q("device_type"))
            store.touch(row)
            Unit
        }

        // ---------------------------------------------------------------- duty groups and recommendations
        r.on("GET", "api/v1/duty-groups") { req ->
            val ids = req.qInts("ids[]")
            jsonArray(store.table("duty_groups").filter { ids.isEmpty() || it.int("id") in ids })
        }
        r.on("GET", "api/v1/user-duty-groups") { req -> jsonArray(store.table("user_duty_groups").filter { it.int("user_id") == req.userId() }) }
        r.on("POST", "api/v1/user-duty-groups/batch") { req ->
            val userId = req.userId()
            val entries = req.body.get("user_duty_groups") as? JsonArray ?: throw badRequest("user_duty_groups must be a list")
            entries.map { (it as? JsonObject)?.optInt("duty_group_id") ?: throw badRequest("each entry needs duty_group_id") }.forEach { id ->
                store.get("duty_groups", id, "duty group")
                if (store.table("user_duty_groups").none { it.int("user_id") == userId && it.int("duty_group_id") == id }) {
                    store.insert("user_duty_groups", JsonObject().put("user_id", userId).put("duty_group_id", id))
                }
            }
            dropDutyRecommendations(userId)
            Unit
        }
        r.on("DELETE", "api/v1/user-duty-groups/batch") { req ->
            val userId = req.userId()
            val doomed = req.qInts("ids[]").map { id -> store.table("user_duty_groups").firstOrNull { it.int("id") == id && it.int("user_id") == userId } ?: throw notFound("no user duty group $id") }
            doomed.forEach { store.remove("user_duty_groups", it) }
            dropDutyRecommendations(userId)
            Unit
        }
        r.on("GET", "api/v1/duty-group-strengths") { req ->
            val id = req.qInt("duty_group_id") ?: throw badRequest("duty_group_id is required")
            jsonArray(store.table("duty_group_strengths").filter { it.optInt("duty_group_id") == id })
        }
        r.on("GET", "api/v3/recommended-employments") { req -> recommendationSections(req.requireUser()) }
        r.on("POST", "api/v3/recommended-employments") { req -> recommend(req.requireUser()); recommendationSections(req.requireUser()) }
        r.on("PATCH", "api/v1/recommended-employments/{id}.json") { req ->
            val row = store.get("recommended_employments", req.pathInt("id"), "recommendation").takeIf { it.int("user_id") == req.userId() }
                ?: throw notFound("no recommendation ${req.params["id"]}")
            req.optBool("hidden")?.let { row.addProperty("hidden", it) }
            req.optBool("read")?.let { row.addProperty("read", it) }
            store.touch(row)
            Unit
        }
        r.on("GET", "api/v3/recommended-employments/by-categories") { req ->
            val categories = req.query["categories[]"].orEmpty()
            jsonArray(postings().filter { e -> isOpen(e) && e.objs("employments").any { it.str("duty_category") in categories } }.map { e ->
                JsonObject().put("id", e.int("id")).put("date", e.str("opened_at")?.take(10)).put("miva_vio", views.employment(e, req.user)).put("advertise", null)
            })
        }

        // ---------------------------------------------------------------- datalab
        r.on("GET", "api/v1/datalab/candidates/recommendations") { req ->
            jsonArray(store.table("datalabs").take(req.qInt("amount") ?: 8))
        }
        r.on("GET", "datalab/user_access_info") { req ->
            // Applicants' analysis is open to a signed-up user whose profile holds the gender (the
            // first of what NeedUserInfo asks for).
            val access = req.user?.let { u ->
                !u.bool("need_user_info") && store.table("specs").any { it.optInt("user_id") == u.int("id") && it.optInt("content_id") == 2 && !it.str("content").isNullOrEmpty() }
            } ?: false
            JsonObject().put("result", JsonObject().put("user_access_info", JsonObject().put("applicant_access", access)))
        }
        r.on("POST", "datalab/get_data.json") { req ->
            val id = req.int("company_group_id")
            val g = store.get("company_groups", id, "company group")
            // The group's postings oldest first (the app reads the last as the latest), and its final reviews.
            val rows = postings().filter { it.optInt("company_group_id") == id }.sortedBy { it.str("opened_at") }
            JsonObject().put("result", JsonObject().put("company_group", views.companyGroup(g))
                .put("employment_companies", jsonArray(rows.map { JsonObject().put("id", it.int("id")).put("employment_company_id", it.int("id")).put("title", it.str("title")).put("resumes_count", it.optInt("resumes_count") ?: 0) }))
                .put("reviews", jsonArray(store.table("final_reviews").filter { it.optInt("company_group_id") == id }.map { it.without("id", "company_group_id") })))
        }
    }
}
