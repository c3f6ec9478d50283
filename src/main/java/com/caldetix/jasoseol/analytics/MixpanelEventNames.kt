package com.caldetix.jasoseol.analytics

/**
 * Mixpanel event names grouped by action. Each value begins with its group's prefix, so Click
 * values start with click_ and View values start with view_.
 */
object MixpanelEventNames {
    object Click {
        const val DATALAB_DETAILED = "click_datalabDetailed" // 데이터랩 상세
        const val RECRUIT_PASS_COACHES_BANNER = "click_recruit_passCoachesBanner" // 합격한 면접원 배너
        const val FLOATING_ACTION_BAR_BUTTON = "click_floatingActionBarButton" // 하단 바 버튼
        /**
         * The Click and View signup info names share the same suffix, so only the prefix tells a
         * click apart from a screen view.
         */
        const val SIGNUP_INFO_CAREER = "click_signupInfoCareer" // 회원가입 정보 - 목표 직무 (멀티선택)
        const val SIGNUP_INFO_EDUCATION = "click_signupInfoEducation" // 회원가입 정보 - 최종 학력 (멀티선택)
    }

    object Complete {
        const val SEARCH_CHAT = "complete_searchChat" // 검색 - 면접원톡
        const val SEARCH_DATALAB = "complete_searchDatalab" // 검색 - 데이터랩
        const val SEARCH_RECRUIT = "complete_searchRecruit" // 검색 - 채용공고
        const val SIGNUP = "complete_signup" // 회원가입
        const val SIGNUP_INFO = "complete_signupInfo" // 회원가입 정보
        /**
         * This is separate from AirbridgeEventNames.SIGNUP_REGISTRATION. Mixpanel and Airbridge
         * use their own name strings, so changing one does not change the other.
         */
        const val SIGNUP_REGISTRATION = "complete_signupRegistration" // 회원가입 - 본인인증
        const val PHONE_VERIFICATION = "complete_phoneVerification" // 전화번호 인증 완료
        const val LOGIN = "complete_login" // 로그인
    }

    object View {
        const val APPLICANTS_WRITE = "view_applicantsWrite" // 지원자 입력
        const val CHAT = "view_chat" // 면접원톡
        const val CHAT_ROOM = "view_chatRoom" // 면접원톡 채팅방
        const val DATALAB = "view_datalab" // 데이터랩
        const val HOME = "view_home" // 홈
        const val RECRUIT = "view_recruit" // 채용공고
        const val RESUME = "view_resume" // 자소서 목록
        const val RESUME_WRITE = "view_resumeWrite" // 자소서 작성
        const val SIGNUP_INFO_CAREER = "view_signupInfoCareer" // 회원가입 정보 - 목표 직무 (멀티선택)
        const val SIGNUP_INFO_CAREER_DETAIL = "view_signupInfoCareerDetail" // 회원가입 정보 - 목표 직무 - 직군 (멀티선택)
        const val SIGNUP_INFO_DUTY_GROUP = "view_signupInfoDutyGroup" // 회원가입 정보 - 목표 직무 - 세부직군 (멀티선택)
        const val SIGNUP_INFO_EDUCATION = "view_signupInfoEducation" // 회원가입 정보 - 최종 학력 (멀티선택)
    }

    object Impression {
        const val FLOATING_ACTION_BAR = "impression_floatingActionBar" // 하단 바
    }

    object Save {
        const val RESUME = "save_resume" // 자소서 저장
    }
}
