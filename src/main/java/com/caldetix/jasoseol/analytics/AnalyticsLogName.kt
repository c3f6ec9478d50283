package com.caldetix.jasoseol.analytics

/**
 * The enum constant name, not the doc text, is the string that gets sent, so renaming a constant
 * changes the logged name.
 */
enum class AnalyticsLogName {
    /** ArticleActivity - 슬라이드*/
    APP_MAIN_SLIDE,
    /** 메인 - 회사 탭*/
    APP_MAIN_COMPANY_STORIES,
    /** 메인 - 채용 공고 리스트*/
    APP_LINE_BANNER,
    /** 메인 - 하단 이벤트 배너*/
    APP_MAIN_SUB_BANNER,
    /** 메인 - 모달 이벤트 (마지막 날)*/
    APP_MAIN_MODAL,
    /** 메인 - 추천 공고 클릭 */
    APP_MAIN_RECOMMEND,
    /** 메인 - 직무 그룹 */
    APP_MAIN_TOP_DUTY_GROUP,
    /** 메인 - 이번주 놓치지 마세요! */
    APP_MAIN_TOP_RECENT,
    /** 메인 - 이번주 마감 인기 면접원 */
    APP_MAIN_TOP_CLOSING,
    /** 채용공고 탭 - 추천 공고 클릭 */
    APP_RECRUIT_RECOMMEND,
    /** 채용공고 탭 - 설문 배너*/
    APP_RECRUIT_BANNER,
    /** App Intro - Slide*/
    APP_SPLASH_BANNER,
    /** 메인 - 채용공고 큐레이션 */
    APP_MAIN_CURATION,
    /** 면접원톡 - 채팅방 진입*/
    CHANNEL_ENTER,
    /** 면접원톡 - 채팅방 진입 from 채용공고*/
    CHANNEL_ENTER_FROM_RECRUIT,
    /** 면접원톡 - 채팅방 이탈*/
    CHANNEL_EXIT,
    /** 면접원톡 - 채용공고 프리뷰*/
    PREVIEW_CHANNEL_EXPOSURE,
    /** 면접원톡 - 메시지 전송*/
    MESSAGE_SEND,
    /** 전화번호 알림 - 나의 적합 공고 등록받기 */
    SYSTEM_NOTIFICATION_FIT_RECRUIT,
    /** 전화번호 알림 - 지원한 곳 즐겨찾기 */
    SYSTEM_NOTIFICATION_USER_EMPLOYMENT_FAVORITE,
    /** 전화번호 알림 - 채팅방 새로운 메시지 */
    SYSTEM_NOTIFICATION_CHAT_MESSAGE,
    /** 하단 네비영역 - 채팅 뱃지 */
    BOTTOM_NAVIGATION_CHAT_BADGE,
    /** 전체 - 닫기 버튼 */
    APP_CLOSE_POPUP;

    companion object {
        /**
         * The given entry is always found because name is itself an entry, so this returns null
         * only if the mapping step does.
         */
        fun getOrNull(name: AnalyticsLogName, postfix: String? = null) = entries.find {
            it == name
        }?.let {
            // The postfix is joined with an underscore: APP_MAIN_SLIDE with postfix 3 gives
            // APP_MAIN_SLIDE_3, and a null postfix leaves the bare name.
            it.name + (postfix?.let { post -> "_$post" } ?: "")
        }
    }
}
