/*
 * Pairs an InquiryType with text to form one FAQ entry.
 */
package com.caldetix.jasoseol.core.model.model

import com.caldetix.jasoseol.core.constant.InquiryType

data class FaqItem(
    val type: InquiryType,
    val text: String,
)
