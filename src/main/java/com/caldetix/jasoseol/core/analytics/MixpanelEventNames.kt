/*
 * Groups Mixpanel event names by action. The nested objects View, Complete, Impression, Save and
 * Click match the view_, complete_, impression_, save_ and click_ prefix of their values. The
 * string value, not the constant name, is the event name: Click.RECRUIT_PASS_COACHES_BANNER is
 * click_recruit_passCoachesBanner.
 */
package com.caldetix.jasoseol.core.analytics

object MixpanelEventNames {

    object View {

        // 홈 페이지
        const val HOME = "view_home"

        // 합격 코치
        const val BRAVIRA = "view_bravira"

        // 채용
        const val RECRUIT = "view_recruit"

        /**
         * This is a different event from Save.RESUME: view_resume versus save_resume.
         */
        const val RESUME = "view_resume"

        const val CHAT = "view_chat"

        /**
         * The signup info views cover the career, career detail, education and duty group steps.
         * Click has matching events only for career and education.
         */
        const val SIGNUP_INFO_CAREER = "view_signupInfoCareer"
        const val SIGNUP_INFO_CAREER_DETAIL = "view_signupInfoCareerDetail"
        const val SIGNUP_INFO_EDUCATION = "view_signupInfoEducation" // 학력 정보 페이지
        const val SIGNUP_INFO_DUTY_GROUP = "view_signupInfoDutyGroup"

        // 채팅방
        const val CHAT_ROOM = "view_chatRoom"

        const val RESUME_WRITE = "view_resumeWrite"

        const val APPLICANTS_WRITE = "view_applicantsWrite"
    }

    object Complete {
        const val LOGIN = "complete_login"
        const val SIGNUP = "complete_signup"
        const val SIGNUP_REGISTRATION = "complete_signupRegistration"
        const val PHONE_VERIFICATION = "complete_phoneVerification" // 휴대폰 번호 인증

        // 회원가입 정보 입력
        const val SIGNUP_INFO = "complete_signupInfo"
        /**
         * Search completion is split by area, with chat, recruit and datalab each getting their
         * own event.
         */
        const val SEARCH_CHAT = "complete_searchChat"
        const val SEARCH_RECRUIT = "complete_searchRecruit"
        const val SEARCH_DATALAB = "complete_searchDatalab"
    }

    object Impression {
        const val FLOATING_ACTION_BAR = "impression_floatingActionBar"
    }

    object Save {
        // 이력서 저장
        const val RESUME = "save_resume"
    }

    object Click {
        const val RECRUIT_PASS_COACHES_BANNER = "click_recruit_passCoachesBanner"
        const val DATALAB_DETAILED = "click_datalabDetailed"
        const val FLOATING_ACTION_BAR_BUTTON = "click_floatingActionBarButton"
        const val SIGNUP_INFO_CAREER = "click_signupInfoCareer"
        const val SIGNUP_INFO_EDUCATION = "click_signupInfoEducation"
    }
}
