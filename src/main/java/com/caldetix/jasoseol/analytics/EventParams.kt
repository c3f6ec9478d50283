/*
 * Firebase parameter keys: createBundle uses each type to pick the Bundle put method and the
 * lowercased constant name as the key, so CATEGORY_INDEX is written as Int "category_index", and
 * the value must match that type.
 */
package com.caldetix.jasoseol.analytics

enum class EventParams(val type: String) {
    SCREEN_VIEW("String"),
    SECTION("String"),
    ELEMENT("String"),
    STATUS("Boolean"),
    TERM("String"),
    METHOD("String"),
    COMPANY_STORY_ID("Int"),
    EMPLOYMENT_COMPANY_ID("Int"),
    BANNER_ID("Int"),
    COMPANY_GROUP_ID("Int"),
    COMPANY_GROUP_IDS("String"),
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
    URL("String");
}
