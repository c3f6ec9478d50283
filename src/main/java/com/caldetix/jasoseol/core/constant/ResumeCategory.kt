/*
 * Resume status labels paired with integer codes that do not follow declaration order:
 * RESUME_FINAL_PASS has ordinal 5 but categoryValue 4, so ordinal cannot stand in for
 * categoryValue.
 */
package com.caldetix.jasoseol.core.constant

enum class ResumeCategory(val categoryName: String, val categoryValue: Int) {
    RESUME_CREATING("작성중", 0),
    RESUME_SUBMIT("제출 완료", 1),
    RESUME_PAPER_PASS("서류 합격", 2),
    RESUME_FIRST_PASS("1차 합격", 6),
    RESUME_SECOND_PASS("2차 합격", 8),
    RESUME_FINAL_PASS("최종 합격", 4),
    RESUME_NOT_SUBMIT("미제출", 10),
    RESUME_PAPER_FAIL("서류 불합격", 3),
    RESUME_FIRST_FAIL("1차 불합격", 7),
    RESUME_SECOND_FAIL("2차 불합격", 9),
    RESUME_FINAL_FAIL("최종 불합격", 5)
}
