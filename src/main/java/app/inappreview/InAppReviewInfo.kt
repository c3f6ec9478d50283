/*
 * Persisted review-prompt state: daily view count, its date, last prompt time.
 */
package app.inappreview

import java.util.Date

data class InAppReviewInfo(
    val lastDailyViewCountDate: Date? = null,
    val recruitDetailDailyViewCount: Int = 0,
    val lastShownAt: Date? = null,
)
