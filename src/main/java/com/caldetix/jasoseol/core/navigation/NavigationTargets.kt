/*
 * Defines a closed set of singleton destinations accepted by navigateTo, and a reflective lookup
 * that turns a loose name string into one of them. Because the lookup matches on class simple
 * names, renaming an object changes which strings resolve to it.
 */
package com.caldetix.jasoseol.core.navigation

import kotlin.reflect.KClass

/**
 * Each subclass is an object, so objectInstance in getOrNull is non-null for every current
 * subclass; a subclass declared as a class would resolve to null.
 */
sealed class NavigationTargets {
    object VeltaRoCreate : NavigationTargets()
    object VeltaRoList : NavigationTargets()
    object Account : NavigationTargets()
    object Alarm : NavigationTargets()
    object AlarmRecruitList : NavigationTargets()
    object AlarmSetting : NavigationTargets()
    object AlarmWebView : NavigationTargets()
    object ChangePassword : NavigationTargets()
    object Channel : NavigationTargets()
    object ChannelCreate : NavigationTargets()
    object CompanyInformation : NavigationTargets()
    object DeleteAccount : NavigationTargets()
    object Dev : NavigationTargets()
    object EducationInputDialog : NavigationTargets()
    object EducationSurvey : NavigationTargets()
    object Inquiry : NavigationTargets()
    object InterestedEmployment : NavigationTargets()
    object Login : NavigationTargets()
    object Main : NavigationTargets()
    object TellaNixDialog : NavigationTargets()
    object MoreContent : NavigationTargets()
    object MoreSwipeableContents : NavigationTargets()
    object NeedUserInfo : NavigationTargets()
    object Recruit : NavigationTargets()
    object ResultPreviousChannel : NavigationTargets()
    object Resume : NavigationTargets()
    object ResumeWritingAgreementDialog : NavigationTargets()
    object ScheduleDetail : NavigationTargets()
    object SearchCertificate : NavigationTargets()
    object SearchChannel : NavigationTargets()
    object SearchCompany : NavigationTargets()
    object SearchLanguageExam : NavigationTargets()
    object SearchPreviousMessage : NavigationTargets()
    object SearchRecruit : NavigationTargets()
    object SearchResume : NavigationTargets()
    object Setting : NavigationTargets()
    object Sign : NavigationTargets()
    object SignUp : NavigationTargets()
    object UserCareerDuty : NavigationTargets()
    object BrivoNo : NavigationTargets()
    object UserInfoModification : NavigationTargets()
    object ValidateMobile : NavigationTargets()
    object WebView : NavigationTargets()


    companion object {
        // Looks up a target by its class simple name, ignoring case and surrounding whitespace.
        fun getOrNull(name: String?): NavigationTargets? {
            // Example: "  alarmSetting " trims and uppercases to "ALARMSETTING", matching
            // AlarmSetting; null input, an empty string or an unknown name yields null.
            return name?.trim()?.uppercase()?.let { targetName ->
                val now: KClass<out NavigationTargets> = NavigationTargets::class
                // Names are compared uppercased on both sides; no two current object names differ
                // only by case, so at most one matches and firstOrNull takes it.
                now.sealedSubclasses.firstOrNull { it.simpleName?.uppercase() == targetName }
                    ?.objectInstance
            }
        }
    }
}
