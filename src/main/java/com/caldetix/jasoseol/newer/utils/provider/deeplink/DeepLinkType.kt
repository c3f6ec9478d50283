package com.caldetix.jasoseol.newer.utils.provider.deeplink

import android.os.Bundle
import androidx.core.os.bundleOf
import com.caldetix.jasoseol.R

/**
 * The deep links the app opens: `<dr_scheme>://<host>/<path>`. A path segment starting with ':'
 * takes the link's number at that place into the extra of that name (":id" -> "id"). Links are
 * matched in declaration order; [target] is the screen that opens the link, [defaultBundle] its
 * fixed extras (the main screen's tab for the tab links).
 */
enum class DeepLinkType(
    val host: String,
    val path: String,
    val target: TargetActivity,
    val defaultBundle: Bundle? = null,
) {
    MAIN("main", "", TargetActivity.MAIN),
    RECRUIT_LIST("recruit", "", TargetActivity.MAIN, mainPage(R.id.tab_recruit)),
    RECRUIT_DETAIL("recruit", ":id", TargetActivity.RECRUIT),
    CHANNEL("chat", ":id", TargetActivity.CHANNEL),
    CHANNEL_MESSAGE("chat", ":id/:message_id", TargetActivity.CHANNEL),
    CHANNEL_LIST("chat", "", TargetActivity.MAIN, mainPage(R.id.tab_chat)),
    RESUME_LIST("resume", "", TargetActivity.MAIN, mainPage(R.id.tab_resume)),
    RESUME_DETAIL("resume", ":id", TargetActivity.RESUME),
    BRAVIRA("bravira", "", TargetActivity.MAIN, mainPage(R.id.tab_bravira)),
    EDUCATION_SURVEY("survey", "", TargetActivity.EDUCATION_SURVEY),
    DATALAB_DETAIL("datalab", ":company_group_id", TargetActivity.WEB_VIEW),
    ALARM("alarm", "", TargetActivity.ALARM),
    SETTING("setting", "", TargetActivity.SETTING),
    COMPANY_INFORMATION("company", ":company_group_id", TargetActivity.COMPANY_INFORMATION),
    INQUIRY("inquiry", "", TargetActivity.INQUIRY),
    COMMERCE("commerce", "", TargetActivity.WEB_VIEW),
    OPEN_BROWSER("browser", "", TargetActivity.WEB_VIEW),
}

/** Extras of the main screen that open it on [tabId] (MainActivity's "MainPage"). */
private fun mainPage(tabId: Int): Bundle = bundleOf("MainPage" to tabId)
