/*
 * Sort orders for postings, each carrying an integer code value.
 */
package com.caldetix.jasoseol.features.main.recruit.model

enum class RecruitOrderType(val value: Int) {
    LATEST(0),      // 최신순
    END(1)          // 마감순
}
