/*
 * Decides when to show the Play in-app review prompt, keeping its state as JSON under one
 * preference key. incrementReviewCount keeps a per-day recruit detail view counter. requestReview
 * reads the same state and goes ahead only when the stored count is at least 20 and no prompt was
 * shown in the last 30 days. It then asks Play for review info and launches the flow. When the
 * flow completes, the companion callbacks reset the counter and store lastShownAt, which blocks
 * both counting and prompting for 30 days.
 */
package app.inappreview

import android.app.Activity
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import logging.Logger
import preference.PreferenceStore

class InAppReviewManager(
    private val pref: PreferenceStore,
    private val analyticsManager: AnalyticsManager,
) {

    /**
     * 인앱 리뷰 요청
     */
    fun requestReview(activity: Activity) {
        try {

            // Launching the review flow needs a live activity, so a closing one ends the request
            // early.
            if (activity.isFinishing || activity.isDestroyed) return

            val (blocked, reviewInfo) = loadReviewInfo()

            //최근 30일 이내에 리뷰를 노출했으면 Return
            if (blocked) return

            //오늘 채용공고 상세 조회 수가 20번 미만이면 Return
            if ((reviewInfo?.recruitDetailDailyViewCount ?: 0) < 20) return

            /**
             * 조건을 통과하면 ReviewManager 생성
             */
            val reviewManager = ReviewManagerFactory.create(activity)

            /**
             * 구글 플레이 리뷰 요청
             */
            val requestFlow = reviewManager.requestReviewFlow()

            // Inside this lambda, this is the enclosing InAppReviewManager, which the companion
            // callbacks need to reach pref and analytics.
            requestFlow.addOnCompleteListener { request ->
                onReviewInfoReady(reviewManager, activity, reviewInfo, this, request)
            }

        } catch (e: Exception) {
            // Exceptions are logged and not rethrown, so a failed prompt does not reach the
            // caller.
            Logger.error(e)
        }
    }

    /**
     * 채용공고 상세 조회 수 증가 메서드
     */
    fun incrementReviewCount() {
        try {
            val (blocked, reviewInfo) = loadReviewInfo()
            // While blocked, views are not counted, so the counter stays frozen until the 30-day
            // window ends.
            if (blocked) return

            val today = Date()
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            var newInAppReviewInfo: InAppReviewInfo

            if (reviewInfo != null) {
                //lastDailyViewCountDate 가 널인지 체크
                if (reviewInfo.lastDailyViewCountDate != null) {
                    // Formatting and then parsing with a date-only pattern cuts both dates to
                    // local midnight. For example, 23:59 yesterday and 00:01 today come out
                    // exactly one day apart.
                    val lastViewDate = formatter.parse(formatter.format(reviewInfo.lastDailyViewCountDate!!))
                    val currentDate = formatter.parse(formatter.format(today))
                    // With abs, a stored date later than now, such as after a clock change, still
                    // counts as a day change instead of a negative gap.
                    val diffInMillis = abs(currentDate.time - lastViewDate.time)

                    // A gap of one day or more starts today's count at 1. Otherwise the view is
                    // added to today's count.
                    if (TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS) >= 1) {
                        newInAppReviewInfo = reviewInfo.copy(
                            lastDailyViewCountDate = today,
                            recruitDetailDailyViewCount = 1
                        )
                    } else {
                        newInAppReviewInfo =
                            reviewInfo.copy(
                                lastDailyViewCountDate = today,
                                recruitDetailDailyViewCount = reviewInfo.recruitDetailDailyViewCount + 1
                            )
                    }
                } else {
                    newInAppReviewInfo = reviewInfo.copy(
                        lastDailyViewCountDate = today,
                        recruitDetailDailyViewCount = reviewInfo.recruitDetailDailyViewCount + 1
                    )
                }

            } else {
                // With no stored state, this first view starts a fresh record with a count of 1.
                newInAppReviewInfo =
                    InAppReviewInfo(lastDailyViewCountDate = today, recruitDetailDailyViewCount = 1)
            }

            pref.putValue(PreferenceKeys[PreferenceKeys.IN_APP_REVIEW_INFO],  Gson().toJson(newInAppReviewInfo))

        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * Returns a pair of whether prompting is blocked and the stored state, or null when no state
     * exists yet.
     */
    private fun loadReviewInfo(): Pair<Boolean, InAppReviewInfo?> {

        val json = pref.getValue(PreferenceKeys[PreferenceKeys.IN_APP_REVIEW_INFO], "")
        if (json.isBlank()) {
            return false to null
        }

        //json 형태로 조회했을 때 MMM dd, yyyy HH:mm:ss 형태로 파싱하여 InAppReviewInfo에 담기 위한 코드
        val gson = GsonBuilder().setDateFormat("MMM dd, yyyy HH:mm:ss").create()

        val reviewInfo = gson.fromJson(json, InAppReviewInfo::class.java)

        // A record that has never been shown is never blocked.
        if (reviewInfo.lastShownAt == null) {
            return false to reviewInfo
        }

        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val lastShownAt = formatter.parse(formatter.format(reviewInfo.lastShownAt!!))
        if (lastShownAt == null) {
            return false to reviewInfo
        }

        val currentDate = formatter.parse(formatter.format(Date()))
        if (currentDate == null) {
            return false to reviewInfo
        }
        val diffInMillis = abs(currentDate.time - lastShownAt.time)
        // Day-truncated dates make the window whole days: a prompt shown 29 days ago blocks, one
        // shown 30 days ago does not.
        if (TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS) < 30) {
            return true to reviewInfo
        }
        return false to reviewInfo
    }

    /**
     * The callbacks get the manager passed in explicitly, because companion members have no
     * instance of their own.
     */
    companion object {
        private fun onReviewInfoReady(
            reviewManager: ReviewManager, activity: Activity,
            reviewInfo: InAppReviewInfo?,
            inAppReviewManager: InAppReviewManager,
            request: Task<ReviewInfo>
        ) {
            // If the request fails, nothing is stored, so a later requestReview can try again
            // while the count still qualifies.
            if (request.isSuccessful) {
                //한번 리뷰를 요청 한 후 dialog 표시
                val flow = reviewManager.launchReviewFlow(activity, request.result)

                // The complete listener runs whether or not the flow succeeded, so every completed
                // launch is recorded as shown.
                flow.addOnCompleteListener { flowTask ->

                    onReviewFlowFinished(reviewInfo, inAppReviewManager, flowTask)
                }
            }
        }

        //리뷰 플로우가 끝나면 조회 수를 초기화하고 노출 시각을 저장하여 30일 후 다시 시작
        private fun onReviewFlowFinished(
            reviewInfo: InAppReviewInfo?,
            inAppReviewManager: InAppReviewManager,
            flowTask: Task<Void>
        ) {
            // reviewInfo is non-null here because requestReview stops earlier when there is no
            // stored count of at least 20.
            val newReviewInfo = reviewInfo?.copy(
                lastDailyViewCountDate = Date(),
                recruitDetailDailyViewCount = 0,
                lastShownAt = Date()
            )

            inAppReviewManager.pref.putValue(
                PreferenceKeys[PreferenceKeys.IN_APP_REVIEW_INFO],
                Gson().toJson(newReviewInfo)
            )
            // The analytics event is logged after the new state is saved.
            inAppReviewManager.logWriteReviewEvent()
        }
    }

    /**
     * The event is tagged with fixed section and element labels that identify where the review
     * alert appeared.
     */
    private fun logWriteReviewEvent() {
        analyticsManager.logEvent(
            EventNames.WRITE_IN_APP_REVIEW,
            mapOf(
                EventParams.SECTION to "채용공고 > 리뷰 작성",
                EventParams.ELEMENT to "인앱 리뷰 Alert",
                )
        )
    }
}
