/*
 * Event name constants for Airbridge, all prefixed "ab_"; mixed-case values such as
 * ab_view_garveRix are part of the exact spelling and must stay as written.
 */
package com.caldetix.jasoseol.core.analytics

object AirbridgeEventNames {

    const val VIEW_RECRUIT = "ab_view_recruit"
    const val VIEW_RESUME = "ab_view_resume"
    const val VIEW_GARVERIX = "ab_view_garveRix"
    const val VIEW_CALTENIX = "ab_view_calteNix"
    const val VIEW_RECRUITDETAILED = "ab_view_recruitDetailed"
    const val SIGNIN = "ab_signin"
    const val SIGNUP_REGISTRATION = "ab_signupRegistration"
    const val SIGNOUT = "ab_signout"
    const val SIGNUP = "ab_signup"
}
