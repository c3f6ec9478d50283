package com.caldetix.jasoseol.analytics

/**
 * Server log type codes. Only 310 and 311 are also mirrored to Firebase after a successful send.
 */
object AnalyticsLogTypeNumber {
    const val AND_EXPOSURE = 310 // 배너, 공고 등장 : 전체, and_exposure
    const val AND_CLICK = 311 // 배너, 공고 클릭 : 전체, and_click
    const val CHANNEL_ENTER = 340 // 면접원톡 - 채팅방 입장
    const val CHANNEL_EXIT = 341 // 면접원톡 - 채팅방 퇴장
    const val MESSAGE_SEARCH = 342 // 면접원톡 - 채팅방 검색 화면 등장
    const val MESSAGE_SEARCH_CLICK = 343 // 면접원톡 - 채팅방 검색 메시지 클릭
    const val CHAT_BADGE_CREATED = 344// 면접원톡 - 채팅방 새로운 메시지 뱃지 생성
    const val MESSAGE_SEND = 350 // 면접원톡 - 채팅방 메시지 전송
    const val APP_NOTIFICATION_SETTING = 360 // 푸시 알림 설정
}
