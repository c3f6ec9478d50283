/*
 * Text counting modes, each carrying a Korean string in type.
 */
package com.caldetix.jasoseol.core.network.dto

enum class TextCountType(val type: String) {
    NO_LIMIT("제한없음"),
    BYTE("바이트"),
    DEFAULT("자");
}
