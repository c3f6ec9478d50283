/*
 * String constants for Airbridge event types, each prefixed ab_, suited to the eventType argument
 * of AnalyticsManager.airbridgeEvent, which forwards it to Airbridge.trackEvent.
 */
package com.caldetix.jasoseol.analytics

object AirbridgeEventNames {
    const val SIGNIN = "ab_signin"
    const val SIGNOUT = "ab_signout"
    const val SIGNUP = "ab_signup"
    const val SIGNUP_REGISTRATION = "ab_signupRegistration"

    const val VIEW_RECRUIT = "ab_view_recruit"
    const val VIEW_CALTENIX = "ab_view_calteNix"
    const val VIEW_RECRUITDETAILED = "ab_view_recruitDetailed"
    const val VIEW_GARVERIX = "ab_view_garveRix"
    const val VIEW_RESUME = "ab_view_resume"
}
