/*
 * Describes one settings-menu entry, either a row or a divider, with an optional tag badge and an
 * action to run. Its nested enums turn loosely formatted text into type values.
 */
package com.caldetix.jasoseol.core.model.model

data class SettingMenu(
    val menuType: SettingMenuType,
    val title: String,
    val description: String?,
    val icon: String?,
    val tag: SettingMenuTag?,
    val actionType: ActionType,
    val actionValue: String?,
    val dividerColor: String?
) {
    data class SettingMenuTag(
        val text: String?,
        val textColor: String?,
        val backgroundColor: String?,
        val shouldAnimate: Boolean
    )

    enum class SettingMenuType {
        ROW, DIVIDER, NA;

        companion object {
            /**
             * Trims and uppercases the input before comparing it with entry names, so " row "
             * gives ROW. Text that names no entry falls back to NA, so the result is never null.
             */
            fun getOrNull(name: String): SettingMenuType {
                name.trim().uppercase().let { entryName ->
                    entries.forEach {
                        if (it.name == entryName) return it
                    }
                }
                return NA
            }
        }
    }

    enum class ActionType {
        LINK, SCREEN, NA;

        companion object {
            /**
             * Matches the same way as the menu type: "Screen" gives SCREEN, and unknown text gives
             * NA.
             */
            fun getOrNull(name: String): ActionType {
                name.trim().uppercase().let { entryName ->
                    entries.forEach {
                        if (it.name == entryName) return it
                    }
                }
                return NA
            }
        }
    }
}
