/*
 * Schedule preference with three choices: ALL, START or END.
 */
package com.caldetix.jasoseol.core.constant

enum class UserPreferenceScheduleType {
    ALL,
    START,
    END
}
