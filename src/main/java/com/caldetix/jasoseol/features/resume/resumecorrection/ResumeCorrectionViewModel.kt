/*
 * Backs the resume-correction sheet, reading the resume id and correction through the delegated
 * StateSaver. Close and share taps become relay emissions that the fragment subscribes to. A share
 * tap first logs an analytics tap event. onClickToggle inverts the correction's public access on
 * the server, refetches the correction history, stores it and shows a toast matching the returned
 * access flag.
 */
package com.caldetix.jasoseol.features.resume.resumecorrection

import androidx.databinding.Bindable
import api.ResumeService
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.ResumeCorrection
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.jakewharton.rxrelay3.PublishRelay
import javax.inject.Inject
import app.savedstate2.StateSaver

class ResumeCorrectionViewModel @Inject constructor(
    bundleDelegator: StateSaver,
    private val resumeRepository: ResumeService,
    private val toastProvider: ToastPresenter,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel(), StateSaver by bundleDelegator {

    /**
     * Uses the same key and -1 default as the fragment's arguments.
     */
    private val resumeId: Int by bundle("resume_id", defaultValue = -1)

    @get:Bindable var resumeCorrection: ResumeCorrection by bundle(
        "resume_correction",
        defaultValue = ResumeCorrection.EMPTY
    )

    private val _shareButtonRelay = PublishRelay.create<Unit>()
    /**
     * Exposed serialized and hidden, so the fragment can only subscribe and never emit.
     */
    val shareButtonRelay = _shareButtonRelay.serialize().hide()
    private val _closeRelay = PublishRelay.create<Unit>()
    val closeRelay = _closeRelay.serialize().hide()

    fun onClickClose() {
        _closeRelay.accept(Unit)
    }

    fun onClickShareButton() {
        sendLogEvent(
            EventNames.TAP,
            mapOf(
                EventParams.SECTION to SECTION,
                EventParams.ELEMENT to ELEMENT,
            )
        )
        // The event is logged before the emission, so it is recorded even if no one is subscribed.
        _shareButtonRelay.accept(Unit)
    }

    fun onClickToggle() {
        // If access is currently true, false is sent. The refetch then runs only after the update
        // completes.
        resumeRepository
            .updateResumeAccess(
                resumeId,
                !resumeCorrection.access
            )
            .andThen(
                resumeRepository
                    .getResumeCorrectionHistory(resumeId)
            )
            .subscribeWithHandler {
                resumeCorrection = it
                // Tells data binding to re-read resumeCorrection, so the toggle state shown
                // follows the server's answer.
                notifyPropertyChanged(BR.resumeCorrection)

                // Chooses the toast from the refetched value, not the value requested. If the
                // server still reports true, the "open" message is shown.
                if (resumeCorrection.access) {
                    toastProvider.showMessageWithGravity(R.string.resume_inform_open)
                } else {
                    toastProvider.showMessageWithGravity(R.string.resume_inform_close)
                }
            }
    }

    private fun sendLogEvent(eventName: EventNames, eventParams: Map<EventParams, Any>) {
        analyticsManager.logEvent(eventName, eventParams)
    }

    private companion object {
        /**
         * Fixed analytics section and element values sent with every share tap.
         */
        private const val SECTION = "자기소개서 작성"
        private const val ELEMENT = "자기소개서 링크 공유하기"
    }
}
