// Part of the backend stand-in (stubs/server): the service's web pages that the app's web views
// open (the app's R.string.web_url points at "web/" here): the pass-coach tab's pages, the
// settings screen's policy pages and FAQ, and the education survey's form, whose answers become
// the user's survey lead (TrainingApi reads it).
package server

import com.google.gson.JsonObject

class WebRoutes(private val store: Store) {

    private fun page(title: String, body: String) =
        Html("<!doctype html><html><head><meta charset=\"utf-8\"><title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>$body</body></html>")

    private fun esc(s: String?) = s.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    fun install(r: Router) {
        r.on("GET", "web/pass-coaches") { _ ->
            page("합격코치", store.table("pass_coaches").joinToString("", "<ul>", "</ul>") {
                "<li><a href=\"pass-coaches/${it.int("id")}\">${esc(it.str("name"))} · ${esc(it.str("company"))}</a></li>"
            })
        }
        r.on("GET", "web/pass-coaches/{id}") { req ->
            val coach = store.get("pass_coaches", req.pathInt("id"), "pass coach")
            page(coach.str("name").orEmpty(), "<p>${esc(coach.str("company"))} · ${esc(coach.str("duty"))}</p><p>${esc(coach.str("intro"))}</p>")
        }
        r.on("GET", "web/webview/survey/tally") { _ ->
            page("교육 상담 진단", "<form method=\"post\" enctype=\"multipart/form-data\">" +
                "<input name=\"email\" type=\"email\" required>" +
                "<select name=\"status\"><option value=\"student\">재학</option><option value=\"graduate\">졸업</option><option value=\"employed\">재직</option></select>" +
                "<button type=\"submit\">제출</button></form>")
        }
        // The form's answers: the account they name gets a pending lead of the survey form, with
        // its eligibility (a full course or a job turns it down); the page then closes itself.
        r.on("POST", "web/webview/survey/tally") { req ->
            val form = store.table("training_forms").first()
            val formId = form.str("form_id")
            val email = req.parts["email"]?.firstOrNull() ?: throw badRequest("email is required")
            val user = store.table("users").firstOrNull { it.str("email").equals(email, ignoreCase = true) } ?: throw notFound("no account $email")
            val status = req.parts["status"]?.firstOrNull() ?: throw badRequest("status is required")
            val reasons = listOfNotNull(
                "already employed".takeIf { status == "employed" },
                "the course is full".takeIf { store.table("training_leads").count { it.str("form_id") == formId } >= (form.optInt("capacity") ?: Int.MAX_VALUE) },
            )
            val lead = store.table("training_leads").firstOrNull { it.optInt("user_id") == user.int("id") && it.str("form_id") == formId }
                ?: store.insert("training_leads", JsonObject().put("user_id", user.int("id")).put("form_id", formId))
            store.touch(lead.put("status", status).put("application_status", "pending").put("eligible", reasons.isEmpty()).put("ineligible_reasons", reasons))
            page("감사합니다", "<script>window.close()</script>")
        }
        // The service's own pages (the settings screen's policies, terms and FAQ): the seed's web_pages by path.
        r.on("GET", "web/{path}") { req ->
            val found = store.table("web_pages").firstOrNull { it.str("path") == req.params["path"] } ?: throw notFound("no page ${req.params["path"]}")
            page(found.str("title").orEmpty(), "<p>${esc(found.str("body"))}</p>")
        }
    }
}
