package com.caldetix.jasoseol.analytics

/**
 * Keys for mixpanelEvent property maps, sent unchanged as JSON object keys.
 */
object MixpanelEventPropertyNames {
    const val TYPE = "type" // (탭)/(배너)/(리스트)/-
    const val KEYWORD = "keyword" // 검색어
    const val CHAT_ID = "chat_id" // 방생성 ID
    const val COMPANY_GROUP_ID = "company_group_id" // 회사 ID
    const val RESULT = "result" // 검색 결과 수
    const val CATEGORY = "category" // 하단 바
    const val LEVEL = "level" // 학력
}
