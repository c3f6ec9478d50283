/*
 * Keys for logEvent parameters. Each type must be exactly "Boolean", "Int" or "String" and must
 * match the runtime class of the value passed, because createBundle picks its Bundle setter and
 * cast by it. The lowercased enum name becomes the Firebase key.
 */
package com.caldetix.jasoseol.core.analytics

enum class EventParams(val type: String) {

    SCREEN_VIEW("String"),
    SECTION("String"),
    ELEMENT("String"),

    STATUS("Boolean"),

    WAS_ACTIVE("Boolean"),
    TERM("String"),

    METHOD("String"),

    COMPANY_STORY_ID("Int"),

    EMPLOYMENT_COMPANY_ID("Int"),

    BANNER_ID("Int"),

    COMPANY_GROUP_ID("Int"),
    COMPANY_GROUP_IDS("String"),
    COMPANY_NAME("String"),
    COMPANY_GROUP_NAMES("String"),
    DUTY_GROUP_NAME("String"),
    LEVEL("String"),

    CONTENT("String"),
    CONTENT_ID("Int"),
    NAME("String"),
    CATEGORY("String"),
    CATEGORY_INDEX("Int"),
    ACTION("String"),

    INDEX("Int"),

    URL("String"),
    TITLE("String"),
    SUBTITLE("String"),
    IS_SUBJECT("Boolean")
}
