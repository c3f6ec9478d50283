/*
 * Lists the three visual states a filter chip can take.
 */
package com.caldetix.jasoseol.core.model.model.filter

enum class Chip {
    DEFAULT, CHECKED, FOCUSED
}
