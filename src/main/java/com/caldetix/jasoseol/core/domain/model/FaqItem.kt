/*
 * Pairs an InquiryType with a text string for that type.
 */
package com.caldetix.jasoseol.core.domain.model

import com.caldetix.jasoseol.core.constant.InquiryType

data class FaqItem(
    val type: InquiryType,
    val text: String,
)
