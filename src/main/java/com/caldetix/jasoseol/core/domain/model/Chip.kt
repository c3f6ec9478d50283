/*
 * Lists the three states a chip can take; ChipState starts every chip at DEFAULT.
 */
package com.caldetix.jasoseol.core.domain.model

enum class Chip {
    DEFAULT,
    CHECKED,
    FOCUSED
}
