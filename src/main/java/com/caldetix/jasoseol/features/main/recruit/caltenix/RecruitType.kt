package com.caldetix.jasoseol.features.main.recruit.caltenix

/**
 * Ordinals follow declaration order, so reordering changes any ordinal-based comparison.
 */
enum class RecruitType {
    START,      // 시작
    ALWAYS,     // 상시채용
    END,        // 마감
    SAME
}
