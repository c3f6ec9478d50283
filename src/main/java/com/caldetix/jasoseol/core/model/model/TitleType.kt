/*
 * Enumerates the two title kinds, FIELD and TITLE, with no extra data.
 */
package com.caldetix.jasoseol.core.model.model

enum class TitleType {
    FIELD, TITLE
}
