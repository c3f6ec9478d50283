/*
 * Three states a text field can show: default, active and error.
 */
package com.caldetix.jasoseol.core.ui.common

enum class TextFieldStatus {
    DEFAULT,
    ACTIVE,
    ERROR,
}
