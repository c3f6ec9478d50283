/*
 * Pairs each screen constant with a fixed string in value. All the strings are distinct, so a
 * value identifies exactly one constant. Most strings spell the constant name in PascalCase, but
 * several differ from their constant names, as noted below, so search by value rather than by
 * constant name.
 */
package com.caldetix.jasoseol.core.constant

enum class Screen(val value: String) {
    // Do not change below binary sequences
    PREVIEW_CHANNEL_FRAGMENT("PreviewChannelFragment"),

    // Home -> 채용
    RECRUIT_FRAGMENT("RecruitFragment"),
    /**
     * The value is GarveRixDialog, which shares no words with the constant name.
     */
    RECRUIT_QNA_DIALOG("GarveRixDialog"),
    RECRUIT_LIST_MAIN_FRAGMENT("RecruitListMainFragment"),
    FILTER_RECRUIT_LIST_PAGE("FilterRecruitListPage"),
    TOTAL_RECRUIT_LIST_PAGE("TotalRecruitListPage"),
    /**
     * The value uses CalteNix, the same term as InquiryType.CalteNixInquiry, rather than
     * RecruitCalendar.
     */
    RECRUIT_CALENDAR_FRAGMENT("CalteNixFragment"),

    // SignUP
    VALIDATE_MOBILE_FRAGMENT("ValidateMobileFragment"),
    SIGN_UP_EMAIL_FRAGMENT("SignUpEmailFragment"),
    USER_ACADEMIC_INFO_FRAGMENT("UserAcademicInfoFragment"),
    USER_CAREER_DETAIL_FRAGMENT("UserCareerDetailFragment"),
    USER_HISTORICAL_INFO_FRAGMENT("UserHistoricalInfoFragment"),
    USER_INTEREST_COMPANY_FRAGMENT("UserInterestCompanyFragment"),
    USER_INTEREST_DUTY_FRAGMENT("UserInterestDutyFragment"),
    USER_SELECT_CAREER_FRAGMENT("UserSelectCareerFragment"),

    // Chat Channel List Tab
    CHANNEL_LIST_TAB_FRAGMENT("ChannelListTabFragment"),
    CHANNEL_LIST("ChannelListFragment"),
    CHANNEL_TOPIC("ChannelTopicFragment"),
    MY_CHANNEL_LIST("MyChannelListFragment"),

    // bottom nav
    HOME_FRAGMENT("HomeFragment"),
    CALENDAR_FRAGMENT("CalendarFragment"),
    RESUME_LIST_FRAGMENT("ResumeListFragment"),

    // common
    RESUME_ACTIVITY("ResumeActivity"),
    /**
     * Grouped under common, alongside RESUME_ACTIVITY.
     */
    TERMS_AGREEMENT_FRAGMENT("TermsAgreementFragment"),

    // 채용 달력 -> 채용 리스트
    PROCEEDING_RECRUIT_LIST_FRAGMENT("ProceedingRecruitListFragment"),
    /**
     * The value ends in Fragment; MORE_CONTENT_CLOSED_RECRUIT reuses the ClosedCompanyGroupList
     * stem with a different suffix.
     */
    CLOSED_COMPANY_GROUP_LIST_FRAGMENT("ClosedCompanyGroupListFragment"),

    // 데이터랩
    DATALAB_NEED_USER_INFO_STEP_FIVE("DatalabNeedUserInfoStepFive"),

    // AI 자소서
    // History 타고 들어오는 생성에 사용하는 dialog
    AI_INDUSTRY_FRAGMENT("AIIndustryFragment"),
    AI_DUTY_STRENGTH_FRAGMENT("AIDutyStrengthFragment"),
    AI_KICK_FRAGMENT("AIKickFragment"),

    // AI 자소서 History Fragment 관련 dialog
    AI_RESUME_HISTORY_FRAGMENT("VeltaRoHistoryFragment"),

    // AI 자소서 경력 등록
    AI_EXPERIENCE_HISTORY_FRAGMENT("AIExperienceHistoryDialogFragment"),

    // 마감 임박 알림
    AI_ALARM_SETTING_FRAGMENT("AIAlarmSettingFragment"),

    // AI 자소서 생성
    AI_RESUME_CREATION_FRAGMENT("VeltaRoCreationDialogFragment"),

    // 더보기 버튼, 홈배너~
    MORE_CONTENT_MAIN_BANNER("MoreMainBannerActivity"),
    /**
     * The values in this group end in Activity, unlike the Fragment and Dialog values in most
     * other groups.
     */
    MORE_CONTENT_RECOMMEND_RECRUITMENT("MoreRecommendRecruitmentActivity"),
    MORE_CONTENT_APPLY_FILTER("MoreContentApplyFilterActivity"),
    /**
     * The CLOSED_RECRUIT constant maps to a ClosedCompanyGroupList name with an Activity suffix,
     * which keeps it distinct from CLOSED_COMPANY_GROUP_LIST_FRAGMENT.
     */
    MORE_CONTENT_CLOSED_RECRUIT("MoreContentClosedCompanyGroupListActivity"),

    // 데이터랩
    COMPANY_INFORMATION_SUMMARY("CompanyInformationSummaryFragment"),
    /**
     * The value uses plural Recruits while the constant says RECRUIT.
     */
    COMPANY_INFORMATION_RECRUIT("CompanyInformationRecruitsFragment"),
    COMPANY_INFORMATION_ANALYTICS("CompanyInformationAnalyticsFragment"),
    COMPANY_INFORMATION_REVIEWS("CompanyInformationReviewsFragment"),
}
