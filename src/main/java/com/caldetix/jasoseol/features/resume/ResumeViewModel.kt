/*
 * Drives the resume-writing screen: on creation it loads one resume by the `resumeId` bundle
 * argument, then keeps its question-and-answer entries in three lists (`qnaListData`, `questions`,
 * `answers`) that must stay the same length and index-aligned. Text edits only touch the string
 * lists and set `save`, which arms a five-minute auto-save; `saveResume` later copies the strings
 * back into the QnA objects and persists each one through `QnaUpdater`. Non-AI resumes carry one
 * extra empty entry at the end that is shown for adding a question but never saved. An attached
 * employment notice is opened automatically unless the same or a newer version was dismissed,
 * which is tracked in preferences as a JSON map of notice id to `updatedAt`.
 */
package com.caldetix.jasoseol.features.resume

import android.content.Context
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import api.ResumeService
import api.UserService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.replaceAllArrayList
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.db.entity.QnA
import com.caldetix.jasoseol.core.model.model.EmploymentNotice
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.model.model.ResumeCorrection
import com.caldetix.jasoseol.core.model.model.ResumeGetReceiver
import com.caldetix.jasoseol.core.model.model.UserAgreement
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.QnaUpdater
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import app.dialog.RxAlertDialogBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ui.livedata.SingleLiveEvent
import logging.Logger
import preference.PreferenceStore
import app.savedstate2.StateSaver
import app.tuple.Either

class ResumeViewModel(
    bundleDelegator: StateSaver,
    private val resumeSavingDelegator: QnaUpdater,
    private val resumeRepository: ResumeService,
    userRepository: UserService,
    private val navigationProvider: NavigationController,
    private val toastProvider: ToastPresenter,
    private val analyticsManager: AnalyticsManager,
    private val pref: PreferenceStore
) : BaseViewModel(), StateSaver by bundleDelegator {
    /**
     * Read from the saved-state bundle on first access, so the screen must be started with a
     * "resumeId" Int argument.
     */
    private val resumeId: Int by requireBundle<Int>("resumeId")

    /**
     * Holds only the pending auto-save timer, so clearing it cancels that timer without touching
     * other subscriptions.
     */
    private val timerDisposable = CompositeDisposable()

    @get:Bindable
    var title: String by bind("")

    @get:Bindable
    var resume: Resume? by bind<Resume?, ResumeViewModel>(null)

    /**
     * Becomes true after the first fully successful save and is never reset here.
     */
    var modified: Boolean = false
        private set

    @get:Bindable
    var blockView: Boolean by bind(false) { _, newValue ->
        if (newValue)
            // Setting this to true also pushes true to `keyboardRelay`; adding a question sets it
            // back to false.
            _keyboardRelay.accept(true)
    }

    @get:Bindable
    var save: Boolean by bind(false) { _, newValue ->
        if (newValue)
            // Setting `save` to true (unsaved changes) restarts the auto-save countdown; a
            // successful save sets it back to false.
            setAutoSave()
    }

    @get:Bindable
    var resumeIsAi: Boolean by bind(false)

    private val resumeCorrectionRelayDelegate: PublishRelay<ResumeCorrection> by lazy { PublishRelay.create() }
    /**
     * `serialize()` makes `accept` calls from different threads emit in order, and `hide()` stops
     * subscribers from casting back to the relay and pushing values.
     */
    val resumeCorrectionRelay: Observable<ResumeCorrection> = resumeCorrectionRelayDelegate.serialize().hide()

    @get:Bindable
    var needUserAgreement: Boolean by bind(userRepository.getAgreements().find {
        it.policy == UserAgreement.UserAgreementPolicy.RESUME_TERMS
    } == null)

    private val storedNoticeData: String by lazy {
        pref.getValue(PreferenceKeys[PreferenceKeys.RESUME_EMPLOYMENT_NOTICE], "[]")
    }

    /**
     * Parsed lazily from the stored JSON; `noMoreEmploymentNotice` mutates this map in place and
     * writes the whole map back.
     */
    private val storedNoticeMap: HashMap<Int, Date> by lazy {
        Gson().fromJson<HashMap<Int, Date>>(storedNoticeData, object : TypeToken<Map<Int, Date>>() {}.type)
    }
    /**
     * For non-AI resumes the last element is the empty placeholder made by `createEmptyQna`;
     * `questions` and `answers` hold the edited text for the same indices.
     */
    private val qnaListData: ArrayList<QnA> = arrayListOf()
    private val questions: ArrayList<String> = arrayListOf()
    private val answers: ArrayList<String> = arrayListOf()

    @get:Bindable
    var notice: EmploymentNotice? by bind<EmploymentNotice?, ResumeViewModel>(null)
    /**
     * The one-slot buffer lets `tryEmit` succeed from non-suspending code while a collector is
     * busy; with no collector and no replay the value is dropped.
     */
    private val _openNotice = MutableSharedFlow<Pair<EmploymentNotice, Boolean>>(extraBufferCapacity = 1)
    val openNotice = _openNotice.asSharedFlow()
    val finish = SingleLiveEvent<Boolean>()

    /**
     * Pairs a list position with the entries to display; as a BehaviorRelay it hands the latest
     * pair to each new subscriber.
     */
    private val _positionAndQnaRelay = BehaviorRelay.create<Pair<Int, List<QnA>>>()
    val positionAndQnaRelay: Relay<Pair<Int, List<QnA>>> = _positionAndQnaRelay
    private val _answerListRelay = BehaviorRelay.create<List<String>>()
    val answerListRelay: Relay<List<String>> = _answerListRelay
    private val _keyboardRelay = PublishRelay.create<Boolean>()
    val keyboardRelay: Relay<Boolean> = _keyboardRelay

    /**
     * Appends the placeholder to a copy of the loaded entries, leaving the received object
     * unchanged.
     */
    private fun addEmptyQna(it: ResumeGetReceiver): ResumeGetReceiver {
        val qnas: MutableList<QnA> = it.qnas.toMutableList()

        qnas.add(createEmptyQna())
        return it.copy(qnas)
    }

    private fun sendScreenViewLogEvent() =
        analyticsManager.sendScreenViewLogEvent(
            screen = Screen.RESUME_ACTIVITY,
            params = mapOf("resume_id" to resumeId.toString())
        )

    private fun sendLogEvent(eventName: EventNames, eventParams: Map<EventParams, Any?>) =
        analyticsManager.logEvent(
            eventName, eventParams
        )

    private fun createEmptyQna() = QnA().apply {
        totalCount = 1000
    }

    /**
     * `afterAction` only selects the success toast. The Completable completes when every entry was
     * processed, even if some failed (the failure toast is shown), and errors only when the stream
     * itself errors.
     */
    private fun saveResume(afterAction: Int): Completable {
        return Completable.create { emitter ->
            timerDisposable.clear()
            // One `Date` is created per save, and every entry in this save is stamped with that
            // same time.
            Date().run {
                baseSubscribe(
                    Observable.fromIterable(qnaListData.withIndex())
                        .map(::syncData)
                        .filter { resumeIsAi || it.index != qnaListData.size - 1 }
                        .flatMapSingle { indexedQna -> resumeSavingDelegator.update(indexedQna.value) }
                        .flatMapSingle { resumeSavingDelegator.stampAndSave(this, it) }
                        .toList(),
                    { result ->
                        if (result.any { it is Either.Left })
                            toastProvider.showMessage(R.string.resume_save_failed_msg)
                        else {
                            toastProvider.showMessage(
                                when (afterAction) {
                                    AUTO_SAVE -> R.string.resume_save_auto_message
                                    AUTO_SAVE_FOREGROUND -> R.string.resume_save_background_message
                                    else -> R.string.resume_save_complete_message
                                }
                            )
                            // Clearing `save` here keeps the five-minute timer from being
                            // re-armed, and `onPause` will not save again.
                            modified = true
                            save = false
                        }
                        emitter.onComplete()
                    },
                    { throwable ->
                        toastProvider.showMessage(R.string.resume_save_error_message)
                        Logger.error(throwable)
                        emitter.onError(throwable)
                    }
                )
            }
        }
    }

    private fun setAutoSave() {
        timerDisposable.clear()
        // Fires once after five minutes; the `save` filter skips the write if a save already
        // happened meanwhile.
        timerDisposable += Observable.timer(5, TimeUnit.MINUTES)
            .filter { save }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { saveResume(AUTO_SAVE_FOREGROUND) }
            .subscribeBy(onComplete = {
            })
    }


    fun goBack(context: Context) {
        // With no loaded resume there is nothing to save, so the screen closes right away.
        resume ?: run {
            finish.apply { value = true }
            return
        }
        if (!save) {
            finish.apply { value = true }
            return
        }
        // If the dialog emits false, the filter drops it and the empty stream still completes, so
        // the screen finishes either way; only true saves first.
        baseSubscribe(
            makeDialog(context = context)
                .filter { it }
                .flatMapCompletable { saveResume(AFTER_SAVE) }
        ) { finish.apply { value = true } }
    }

    private fun makeDialog(context: Context) = RxAlertDialogBuilder.create(context)
        .setCancelable(false)
        .setMessage(R.string.resume_save_message)
        .buildObservable(R.string.resume_cancel, R.string.stop_writing_resume)

    fun noMoreEmploymentNotice(employmentNotice: EmploymentNotice) {
        // Remembering the notice's `updatedAt` hides it until a notice with the same id arrives
        // with a later `updatedAt`.
        storedNoticeMap[employmentNotice.id] = employmentNotice.updatedAt
        pref.putValue(
            PreferenceKeys[PreferenceKeys.RESUME_EMPLOYMENT_NOTICE],
            Gson().toJson(storedNoticeMap)
        )
    }

    override fun onCleared() {
        // Stops a pending auto-save from firing after the view model is gone.
        timerDisposable.clear()
        super.onCleared()
    }

    fun onClickAddQnaButton() {
        resumeRepository.getResumeQnA(resumeId)
            .doOnSubscribe {
                sendLogEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to ELEMENT_ADD_QNA))
            }
            .subscribeWithHandler {
                // Replaces the trailing placeholder with the new entry from the server and appends
                // a fresh placeholder, and matching "" strings keep the lists aligned. Example:
                // two entries plus a placeholder (size 3) become size 4, and position 2 (the new
                // entry) is sent to the UI.
                qnaListData[qnaListData.size - 1] = it
                qnaListData.add(createEmptyQna())
                questions.add("")
                answers.add("")
                // A copy is sent so later changes to `qnaListData` do not change a list already
                // handed to subscribers.
                _positionAndQnaRelay.accept(qnaListData.size - 2 to qnaListData.toMutableList())
                _answerListRelay.accept(answers)
                blockView = false
            }
    }

    fun onClickResumeCorrectionBottomSheetFragment() {
        baseSubscribe(
            resumeRepository.getResumeCorrection(resumeId),
            {
                sendLogEvent(
                    EventNames.TAP, mapOf(
                        EventParams.SECTION to SECTION,
                        EventParams.ELEMENT to ELEMENT_CORRECTION
                    )
                )
                resumeCorrectionRelayDelegate.accept(it)
            },
            {
                Logger.warn(it)
            }
        )
    }

    fun onClickSave() {
        baseSubscribe(
            saveResume(NOTHING)
                .doOnSubscribe {
                    analyticsManager.logEvent(
                        EventNames.TAP, mapOf(
                            EventParams.SECTION to SECTION,
                            EventParams.ELEMENT to ELEMENT_SAVE
                        )
                    )
                    analyticsManager.mixpanelEvent("save_resume")
                }
        ) { }

    }


    fun onClickShield() {
        if (needUserAgreement)
            // Opens the agreement dialog only when terms are still needed; a successful result
            // hides the prompt for the rest of this screen.
            baseSubscribe(
                navigationProvider.navigateTo(NavigationTargets.ResumeWritingAgreementDialog, requireResult = true)
            ) {
                if (it.success)
                    needUserAgreement = false
            }
    }

    fun onClickShowNotice() {
        // The true flag marks a user request, which makes `shouldShowNotice` return true even for
        // a dismissed notice.
        notice?.let { _openNotice.tryEmit(it to true) }
    }

    fun onClickShowRecruit() {
        // Without an mivaVioId, a toast is shown instead of navigating.
        resume?.mivaVioId?.run {
            analyticsManager.logEvent(
                EventNames.TAP, mapOf(
                    EventParams.SECTION to SECTION,
                    EventParams.ELEMENT to ELEMENT_RECRUIT
                )
            )
            baseSubscribe(
                navigationProvider.navigateTo(
                    navigationTarget = NavigationTargets.Recruit,
                    args = bundleOf("mivaVioId" to this@run)
                )
            ) { }
        } ?: kotlin.run {
            toastProvider.showMessage(resId = R.string.need_to_regist)
        }
    }

    override fun onCreate() {
        super.onCreate()
        getResume()
        sendScreenViewLogEvent()
    }

    override fun onPause() {
        super.onPause()
        // Saves on pause only when there are unsaved changes and the screen is not already
        // finishing, so a back-press that has just saved or discarded is not followed by a second
        // save.
        if (save && finish.value != true) {
            baseSubscribe(saveResume(AUTO_SAVE)) { }
        }
    }

    fun sendAbEvent() {
        analyticsManager.airbridgeEvent("ab_view_resume")
    }

    fun sendMixpanelEvent() {
        analyticsManager.mixpanelEvent("view_resumeWrite")
    }

    fun shouldShowNotice(value: Pair<EmploymentNotice, Boolean>?): Boolean =
        value?.let {
            // True when the user asked for the notice, when it was never dismissed, or when it
            // changed after dismissal. Example: stored date March 1 and `updatedAt` March 5 give
            // true; equal dates give false.
            it.second || !storedNoticeMap.containsKey(it.first.id)
                    || storedNoticeMap[it.first.id]?.let { date -> it.first.updatedAt > date } ?: false
        } ?: false

    private fun getResume() {
        // `doOnSuccess` runs before `map`, so `resumeIsAi` is already set when deciding whether to
        // add the placeholder.
        baseSubscribe(
            resumeRepository.getResumeDetail(resumeId)
                .doOnSuccess { (qnas, _, _, resumeAiId) ->
                    if (qnas.isEmpty()) {
                        // An empty resume closes the screen, but the success handler below still
                        // runs with the (possibly placeholder-only) list.
                        toastProvider.showMessage(R.string.resume_get_detail_error_message)
                        finish.value = true
                    }
                    resumeIsAi = resumeAiId != null
                }
                .map { if (!resumeIsAi) addEmptyQna(it) else it },
            { (qnas, resume, notice) ->
                title = resume.title
                this.resume = resume
                // Rebuilt from the same list and in the same order as `qnaListData`, so index i
                // refers to one entry in all three lists, placeholder included.
                answers.clear()
                questions.clear()
                qnaListData.replaceAllArrayList(qnas)
                qnas.forEach {
                    answers.add(it.answer)
                    questions.add(it.question)
                }
                _positionAndQnaRelay.accept(0 to qnas)
                _answerListRelay.accept(answers.toList())
                notice?.let {
                    this.notice = it
                    // Opens the notice automatically (flag false) unless the stored dismissal date
                    // is equal to or later than its `updatedAt`.
                    if (storedNoticeMap.containsKey(it.id)) {
                        storedNoticeMap[it.id]?.let { date ->
                            if (it.updatedAt > date)
                                _openNotice.tryEmit(Pair(it, false))
                        }
                    } else
                        _openNotice.tryEmit(Pair(it, false))
                }
            },
            { throwable ->
                Logger.error(throwable)
                toastProvider.showMessage(R.string.resume_load_failed_message)
                // A failed load closes the screen, which also lets `onPause` skip its auto-save.
                finish.value = true
            }
        )
    }


    /**
     * Writes the edited text at this index into the QnA object in place; it relies on `questions`
     * and `answers` being at least as long as `qnaListData`.
     */
    private fun syncData(it: IndexedValue<QnA>) = it.apply {
        val (index, qna) = it
        qna.question = this@ResumeViewModel.questions[index]
        qna.answer = this@ResumeViewModel.answers[index]
    }


    val onAnswerChanged by lazy {
        { index: Int, answer: String ->
            answers.apply {
                // Before the resume loads the list is empty and the edit is dropped, yet `save` is
                // still set; after loading, an out-of-range index throws.
                if (isNotEmpty()) {
                    set(index, answer)
                }
            }
            save = true
        }
    }

    val questionChangedListener by lazy {
        { pair: Pair<Int, String> ->
            questions.apply {
                // Follows the same rule as `onAnswerChanged`: edits are ignored until entries
                // exist, and `save` is set in both cases.
                if (isNotEmpty()) {
                    set(pair.first, pair.second)
                }
            }
            save = true
        }
    }

    companion object {
        /**
         * These `afterAction` codes select the success toast in `saveResume`; `NOTHING` and
         * `AFTER_SAVE` both fall through to the plain completion message.
         */
        private const val NOTHING = 0

        private const val AUTO_SAVE = 1

        private const val AUTO_SAVE_FOREGROUND = 2

        private const val AFTER_SAVE = 3

        /**
         * Sent as the section and element values of tap analytics events.
         */
        private const val SECTION = "자기소개서 작성"
        private const val ELEMENT_ADD_QNA = "문항 추가 버튼"
        private const val ELEMENT_SAVE = "저장 버튼"
        private const val ELEMENT_RECRUIT = "공고 보기 버튼"
        private const val ELEMENT_CORRECTION = "친구 첨삭 버튼"

    }
}
