/*
 * Lists the app's screens and sections, each with a Korean display name, a stage from 0 to 2 and a
 * string key that mostly equals the constant's own name.
 */
package com.caldetix.jasoseol.core.utils

enum class Path(
    val pathName: String,
    val stage: Int,
    val key: String
) {
    HOME("홈", 0, "HOME"),
    MORE("더보기", 0, "MORE"),
    APPLY("바로지원", 0, "APPLY"),
    RECRUIT("채용공고", 0, "RECRUIT"),
    RESUME("자기소개서", 0, "RESUME"),
    CHANNEL("채팅", 0, "CHANNEL"),
    SEARCH("검색", 0, "SEARCH"),
    SIGNED("가입", 0, "SIGNED"),
    ALARM("알림", 0, "ALARM"),
    DIRECT("딥링크", 0, "DIRECT"),
    MAINRECOMMENDED("맞춤공고", 1, "MAINRECOMMENDED"),
    RECENT("인기급상승최신공고", 1, "RECENT"),
    CLOSING("인기공고막차탑승", 1, "CLOSING"),
    DUTY("직무별인기공고", 1, "DUTY"),
    TOTAL("전체공고", 1, "TOTAL"),
    CALENDAR("채용달력", 1, "CALENDAR"),
    FILTER("내필터", 1, "FILTER"),
    FAVORITE("즐겨찾기", 1, "FAVORITE"),
    WRITE("자기소개서작성", 1, "WRITE"),
    /**
     * Shares the key SEARCH with the SEARCH constant, so the key alone does not tell the two
     * apart.
     */
    SEARCH_1("채팅검색", 1, "SEARCH"),
    OPENED("채용중", 1, "OPENED"),
    CLOSED("마감된", 1, "CLOSED"),
    RECRUITLIST("공고목록", 1, "RECRUITLIST"),
    COMPANYINFORMATION("기업정보", 1, "COMPANYINFORMATION"),
    RECOMMEND("맞춤광고", 2, "RECOMMEND"),
    NORMAL("일반공고", 2, "NORMAL"),
    GROUP("그룹공고", 2, "GROUP"),
    RESULT("결과", 2, "RESULT"),
    /**
     * Fallback entry at stage 0, with the same text in all its string fields.
     */
    UNKNOWN("UNKNOWN", 0, "UNKNOWN");

    companion object
}
