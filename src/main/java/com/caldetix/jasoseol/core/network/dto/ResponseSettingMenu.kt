/*
 * Describes one settings menu item, where menu type and action type are always present but its
 * text, icon, tag and colors may be absent.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseSettingMenu(
    val menuType: String,
    val title: String?,
    val description: String?,
    val icon: String?,
    val tag: ResponseSettingMenuTag?,
    val actionType: String,
    val actionValue: String?,
    val dividerColor: String?
) {
    /**
     * An optional tag on a menu item, in which every field may be null.
     */
    data class ResponseSettingMenuTag(
        val text: String?,
        val textColor: String?,
        val backgroundColor: String?,
        val shouldAnimate: Boolean?,
    )
}
