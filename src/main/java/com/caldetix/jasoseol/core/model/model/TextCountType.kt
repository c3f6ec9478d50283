/*
 * Names the text-length counting modes, each paired with a label in type.
 */
package com.caldetix.jasoseol.core.model.model

enum class TextCountType(val type: String) {
    NO_LIMIT("제한없음"),
    BYTE("바이트"),
    DEFAULT("자")
}
