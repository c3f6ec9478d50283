// Part of the backend stand-in (stubs/server): resumes and their QnAs, resume filters, corrections
// and AI resumes (ResumeApi). An AI resume is drafted from the duty group's question templates and
// the strengths, industry and details the user chose.
package server

import com.google.gson.JsonObject
import java.util.Date
import java.util.UUID

class ResumeRoutes(private val store: Store) {
    private fun myResume(req: Request, id: Int) =
        store.table("resumes").firstOrNull { it.int("id") == id && it.int("user_id") == req.userId() } ?: throw notFound("no resume $id")

    private fun qnas(resumeId: Int) = store.table("qnas").filter { it.int("resume_id") == resumeId }.sortedBy { it.optInt("number") ?: 0 }

    private fun myQna(req: Request, id: Int): JsonObject {
        val qna = store.get("qnas", id, "QnA")
        myResume(req, qna.int("resume_id"))
        return qna
    }

    private fun resume(row: JsonObject) = row.without("ai")

    private fun newResume(userId: Int, title: String, posting: JsonObject? = null, ai: Boolean = false) = store.insert(
        "resumes",
        JsonObject().put("user_id", userId).put("title", title).put("employment_id", posting?.int("id")).put("end_time", posting?.str("end_time"))
            .put("submit_page", posting?.str("employment_page_url")).put("category", if (ai) 100 else 0).put("recruit_type", posting?.optInt("recruit_type") ?: 0)
            .put("miva_vio_id", posting?.int("id")).put("ai", ai),
    )

    private fun newQna(resumeId: Int, question: String?, subject: String? = null, answer: String = "") = store.insert(
        "qnas",
        JsonObject().put("resume_id", resumeId).put("number", (qnas(resumeId).maxOfOrNull { it.optInt("number") ?: 0 } ?: 0) + 1)
            .put("title", subject).put("subject", subject).put("question", question).put("answer", answer).put("is_auto_save", false)
            .put("kor_updated_at", now()).put("is_character", true).put("include_space", true).put("total_count", 1000).put("count_mode", 0)
            .put("head_version_id", null).put("tail_version_id", null).put("removed_at", null),
    )

    private fun correction(req: Request, resumeId: Int) = myResume(req, resumeId).let { r ->
        store.table("corrections").firstOrNull { it.int("resume_id") == r.int("id") }
    }

    /** full_link is the address a friend opens: this server's host and the correction's link. */
    private fun correctionInfo(req: Request, c: JsonObject?) = JsonObject().put("correction", c).put("full_link", c?.let { "http://${req.headers["host"]}/corrections/${it.str("link")}" })
        .put("correctors", jsonArray(store.table("correctors").filter { c != null && it.int("correction_id") == c.int("id") }))

    private fun veltaRo(a: JsonObject) = a.without("user_id").apply {
        add("ai_qn_as", jsonArray(store.table("ai_qnas").filter { it.int("velta_ro_id") == a.int("id") }))
        add("duty_group", store.find("duty_groups", a.int("duty_group_id")))
        add("duty_group_strengths", jsonArray(a.ints("strength_ids").mapNotNull { store.find("duty_group_strengths", it) }))
        remove("strength_ids")
    }

    /** Fills each template of the duty group (or the general ones) with the user's choices. */
    private fun draft(duty: JsonObject, industry: String, strengths: List<JsonObject>, info: String): List<Pair<String, String>> {
        val templates = store.table("ai_question_templates").filter { it.optInt("duty_group_id") == duty.int("id") }
            .ifEmpty { store.table("ai_question_templates").filter { it.optInt("duty_group_id") == null } }
        return templates.mapIndexed { i, t ->
            val strength = strengths[i % strengths.size]
            val question = t.str("question")!!.replace("{duty}", duty.str("name")!!).replace("{industry}", industry)
            val answer = listOf(
                "In ${industry.ifBlank { "this industry" }}, ${duty.str("name")} work rests on ${strength.str("name")}.",
                strength.str("description").orEmpty(),
                info.takeIf { it.isNotBlank() }?.let { "For example: $it" }.orEmpty(),
            ).filter { it.isNotBlank() }.joinToString(" ")
            question to answer
        }
    }

    fun install(r: Router) {
        r.on("GET", "api/v1/resumes") { req ->
            val categories = req.qInts("categories[]")
            val search = req.q("search").orEmpty()
            var rows = store.table("resumes").filter { res ->
                res.int("user_id") == req.userId() && (categories.isEmpty() || res.optInt("category") in categories) &&
                    (search.isBlank() || res.str("title").orEmpty().contains(search, true)) && !(req.qBool("without_ai_resume") == true && res.bool("ai"))
            }
            val order = listOf("order_by_updated_at" to "updated_at", "order_by_created_at" to "created_at", "order_by_end_time" to "end_time")
                .firstOrNull { !req.q(it.first).isNullOrEmpty() }
            rows = if (order == null) sortRows(rows, "-updated_at") else when (req.q(order.first)!!.lowercase()) {
                "asc" -> sortRows(rows, order.second)
                "desc" -> sortRows(rows, "-" + order.second)
                else -> throw badRequest("${order.first} must be asc or desc")
            }
            req.paged(rows) { resume(it) }
        }
        r.on("POST", "api/v1/resumes") { req ->
            // A new resume starts with one blank question: the editor opens no resume without one.
            val row = newResume(req.userId(), req.str("title").trim().ifEmpty { throw badRequest("title is empty") })
            newQna(row.int("id"), "")
            resume(row)
        }
        r.on("PUT", "api/v1/resumes/{resume_id}") { req ->
            val row = myResume(req, req.pathInt("resume_id"))
            req.optStr("title")?.let { row.addProperty("title", it.trim().ifEmpty { throw badRequest("title is empty") }) }
            req.optInt("category")?.let { row.addProperty("category", it) }
            resume(store.touch(row))
        }
        r.on("DELETE", "api/v1/resumes/{resume_id}") { req ->
            val row = myResume(req, req.pathInt("resume_id"))
            store.remove("resumes", row)
            qnas(row.int("id")).forEach { store.remove("qnas", it) }
            resume(row)
        }
        r.on("POST", "resume/get.json") { req ->
            val row = myResume(req, req.int("resume_id"))
            JsonObject().put("qnas", jsonArray(qnas(row.int("id")))).put("resume", resume(row))
                .put("employment_notice", row.optInt("employment_id")?.let { id -> store.table("employment_notices").firstOrNull { it.optInt("employment_id") == id } })
                .put("velta_ro_id", store.table("ai_resumes").firstOrNull { it.optInt("resume_id") == row.int("id") }?.int("id"))
        }
        r.on("GET", "api/v1/qn-as/{id}") { req -> myQna(req, req.pathInt("id")) }
        r.on("PATCH", "api/v1/qn-as/{id}") { req ->
            val qna = myQna(req, req.pathInt("id"))
            req.optStr("question")?.let { qna.addProperty("question", it) }
            req.optStr("answer")?.let { qna.addProperty("answer", it) }
            qna.addProperty("kor_updated_at", now())
            store.touch(qna)
            store.touch(store.get("resumes", qna.int("resume_id")))
            qna
        }
        r.on("POST", "resume/add_qna.json") { req -> JsonObject().put("qna", newQna(myResume(req, req.int("resume_id")).int("id"), "")) }
        r.on("POST", "resume/existing_resumes.json") { req ->
            val mine = store.table("resumes").filter { it.int("user_id") == req.userId() && it.optInt("employment_id") == req.int("employment_id") }
            JsonObject().put("result", mine.isNotEmpty()).put("title", mine.lastOrNull()?.str("title")).put("resume_id", mine.lastOrNull()?.int("id")).put("count", mine.size)
        }
        r.on("POST", "resume/new_employment.json") { req ->
            // employment_id: a recruit field of a posting; the resume takes the field's questions.
            val fieldId = req.int("employment_id")
            val posting = store.table("employment_companies").firstOrNull { e -> e.objs("employments").any { it.int("id") == fieldId } } ?: throw notFound("no employment $fieldId")
            val row = newResume(req.userId(), listOfNotNull(posting.str("name"), posting.str("title")).joinToString(" "), posting).put("employment_id", fieldId)
            store.table("employment_questions").filter { it.optInt("employment_id") == fieldId }.forEach { newQna(row.int("id"), it.str("question"), it.str("subject")) }
            JsonObject().put("resume", resume(row))
        }

        // ---------------------------------------------------------------- filters and corrections
        r.on("GET", "api/v1/resume-filters/me") { req -> store.table("resume_filters").firstOrNull { it.int("user_id") == req.userId() } ?: throw notFound("no resume filter") }
        r.on("POST", "api/v1/resume-filters") { req ->
            if (store.table("resume_filters").any { it.int("user_id") == req.userId() }) throw ApiError(409, "ALREADY_EXISTS", "the resume filter exists")
            store.insert("resume_filters", JsonObject().put("user_id", req.userId()).put("categories_on_count", 1).put("content", listOf(0)))
        }
        r.on("PUT", "api/v1/resume-filters/{resume_filter_id}") { req ->
            val row = store.get("resume_filters", req.pathInt("resume_filter_id"), "resume filter").takeIf { it.int("user_id") == req.userId() }
                ?: throw notFound("no resume filter ${req.params["resume_filter_id"]}")
            val content = req.ints("content")
            row.put("content", content).put("categories_on_count", content.size)
            store.touch(row)
        }
        r.on("POST", "resume/get_correction.json") { req -> correctionInfo(req, correction(req, req.int("resume_id"))) }
        r.on("POST", "resume/make_correction.json") { req ->
            val resumeId = req.int("resume_id")
            val row = correction(req, resumeId) ?: store.insert("corrections", JsonObject().put("resume_id", resumeId).put("access", false).put("current_shard", "")
                .put("is_professional", false).put("link", UUID.randomUUID().toString().take(8)).put("message", "").put("password", ""))
            correctionInfo(req, row)
        }
        r.on("POST", "resume/access_correction.json") { req ->
            val row = correction(req, req.int("resume_id")) ?: throw notFound("this resume has no correction")
            row.addProperty("access", req.bool("access"))
            store.touch(row)
            Unit
        }

        // ---------------------------------------------------------------- AI resumes
        r.on("GET", "api/v1/ai-resumes") { req ->
            val after = req.q("after_created_at")?.takeIf { it.isNotBlank() }?.let { Store.requireDate(it, "after_created_at") } ?: Date(0)
            jsonArray(sortRows(store.table("ai_resumes").filter { it.int("user_id") == req.userId() && it.date("created_at")?.before(after) == false }, "-created_at").map(::veltaRo))
        }
        r.on("POST", "api/v1/ai-resumes") { req ->
            val userId = req.userId()
            val duty = store.get("duty_groups", req.int("duty_group_id"), "duty group")
            val strengths = req.ints("duty_group_strength_ids").map { store.get("duty_group_strengths", it, "duty group strength") }
            if (strengths.isEmpty()) throw badRequest("choose at least one strength")
            strengths.firstOrNull { it.optInt("duty_group_id") != duty.int("id") }?.let { throw badRequest("strength ${it.int("id")} is not of duty group ${duty.int("id")}") }
            val industry = req.str("industry")
            val info = req.optStr("additional_info").orEmpty()
            val resumeRow = newResume(userId, "AI resume: ${duty.str("name")}", ai = true)
            val ai = store.insert("ai_resumes", JsonObject().put("user_id", userId).put("additional_info", info).put("industry", industry).put("status", "completed")
                .put("ai_topic_id", duty.int("id")).put("duty_group_id", duty.int("id")).put("resume_id", resumeRow.int("id")).put("strength_ids", strengths.map { it.int("id") }))
            draft(duty, industry, strengths, info).forEach { (question, answer) ->
                val qna = newQna(resumeRow.int("id"), question, answer = answer)
                store.insert("ai_qnas", JsonObject().put("additional_info", info).put("answer", answer).put("industry", industry).put("question", question)
                    .put("status", "completed").put("velta_ro_id", ai.int("id")).put("duty_group_id", duty.int("id")).put("qn_a_id", qna.int("id")))
            }
            veltaRo(ai)
        }
    }
}
