/*
 * Two directions a scroll event can take: up or down.
 */
package com.caldetix.jasoseol.features.recruitdetail.model

enum class ScrollEvent {
    UP, DOWN
}
