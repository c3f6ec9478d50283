/*
 * Models inquiry kinds as singleton objects, each holding a category key, a Korean display title
 * and an ordering rank. The companion gathers every object subclass once, sorts them by ordering,
 * and serves both a lookup by category and a selectable list that leaves out the NA placeholder.
 */
package com.caldetix.jasoseol.core.constant

sealed class InquiryType(val category: String, val title: String, private val ordering: Int) {
    data object RecruitInquiry : InquiryType(category = "recruit", title="채용 공고 문의", ordering = 1)
    data object ResumeInquiry : InquiryType(category = "resume", title="자기소개서 문의", ordering = 2)
    data object BraviRa : InquiryType(category = "pass_coach", title = "합격코치 문의", ordering = 3)
    data object DatalabInquiry : InquiryType(category = "datalab", title = "데이터랩 문의", ordering = 4)
    data object Apply : InquiryType(category = "apply", title = "바로지원 문의", ordering = 5)
    data object ChatInquiry : InquiryType(category = "chat", title = "채팅방 문의", ordering = 6)
    data object CalteNixInquiry : InquiryType(category = "recruit_calendar", title = "채용 달력 문의", ordering = 7)
    data object ServiceImprovementInquiry : InquiryType(category = "service_request", title = "개선 의견 문의", ordering = 8)
    data object ServiceErrorInquiry : InquiryType(category = "service_error", title = "오류 제보 문의", ordering = 9)
    data object EtcInquiry : InquiryType(category = "etc", title = "기타 문의", ordering = 10)
    /**
     * Ordering 0 puts this first in values(), ahead of RecruitInquiry, though it is declared near
     * the end.
     */
    data object AccountLostInquiry : InquiryType(category = "account_lost", title = "계정 문의", ordering = 0)
    /**
     * Ordering -1 sorts NA first, and values() then drops it; fromCategory("NA") still returns it.
     */
    data object NA : InquiryType(category = "NA", title = "문의 유형을 선택하세요", ordering = -1)

    /**
     * sealedSubclasses needs kotlin-reflect at runtime.
     */
    companion object {
        // 아래는 enum class의 entries와 동작이 같게, 하위 객체들만 리스트에 담습니다.
        private val children: List<InquiryType> by lazy { InquiryType::class.sealedSubclasses.mapNotNull { it.objectInstance }.sortedBy { it.ordering } }

        /**
         * Exact, case-sensitive match on category; an unknown key returns null rather than NA.
         */
        fun fromCategory(category: String): InquiryType? = children.firstOrNull { it.category == category }

        /**
         * Keeps the sorted order, so the result runs AccountLostInquiry, RecruitInquiry, and so on
         * through EtcInquiry.
         */
        fun values(): List<InquiryType> = children.filterNot { it == NA }.toTypedArray().toList()
    }
}
