/*
 * Drives the second step of a user-info flow: on create it loads the user's final-education spec,
 * parses it into a school type and display number, then loads the start date, end date and school
 * name specs for that type and fills the bound fields. The type and number are cached in private
 * fields and reused when grade and grade limit are saved. Edits to grade or grade limit rerun
 * validate(), which sets goodToGo. onClickNext validates, hands a save action to the parent view
 * model and advances it to step 3.
 */
package com.caldetix.jasoseol.features.needuserinfo

import androidx.databinding.Bindable
import api.UserService
import app.tuple.Tuple2
import app.tuple.Tuple3
import app.tuple.extendToTuple3
import app.tuple.extendToTuple4
import com.caldetix.jasoseol.core.logger.UserCancellationException
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.ui.common.TextFieldStatus
import com.caldetix.jasoseol.core.utils.formatYearMonth
import com.caldetix.jasoseol.core.utils.letNotNull3
import com.caldetix.jasoseol.core.utils.parseEducationSpec
import com.caldetix.jasoseol.core.utils.toMaybe
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * onShowGradeLimitPicker is invoked on each tap of the grade-limit chooser; each emitted string
 * becomes gradeLimit, and a UserCancellationException error is treated as a dismissal.
 */
class NeedUserInfoStepTwoViewModel(
    private val userRepository: UserService,
    private val onShowGradeLimitPicker: () -> Observable<String>
) : BaseViewModel() {

    @get:Bindable
    var gradeVisibility: Boolean by bind(true)

    @get:Bindable
    var grade: String by bind("") { _, _ ->
        goodToGo = validate()
    }

    @get:Bindable
    var gradeFieldStatus: TextFieldStatus by bind(TextFieldStatus.DEFAULT)

    @get:Bindable
    var gradeFocus: Boolean by bind(false) { _, focused ->
        gradeFieldStatus = if (focused) TextFieldStatus.ACTIVE else TextFieldStatus.DEFAULT
    }

    val onGradeFocusChanged: (Boolean) -> Unit = { focus -> gradeFocus = focus }

    @get:Bindable
    var gradeLimit: String by bind("") { _, _ ->
        goodToGo = validate()
    }

    @get:Bindable
    var gradeLimitFieldStatus: TextFieldStatus by bind(TextFieldStatus.DEFAULT)

    /**
     * Unlike gradeFocus this has no observer, so onClickChooseGrade sets gradeLimitFieldStatus
     * itself.
     */
    @get:Bindable
    var gradeLimitFocus: Boolean by bind(false)

    @get:Bindable
    var schoolName: String by bind("")

    @get:Bindable
    var schoolNamePlaceHolder: String by bind("")

    @get:Bindable
    var schoolStartEndDate: String by bind("")

    @get:Bindable
    var schoolDatesEmpty: Boolean by bind(false)

    @get:Bindable
    var goodToGo: Boolean by bind(false)

    @get:Bindable
    var loading: Boolean by bind(false)


    /**
     * School type from parseEducationSpec; it stays -1 until fetchSchoolData succeeds, and
     * sendSavingMethod treats -1 like type 1, with no grade ids.
     */
    private var finalEducationContent: Int = -1

    /**
     * Sent as "number" in every updateSpec map; it stays -1 until the final-education spec has
     * been parsed.
     */
    private var displayNumber: Int = -1

    override fun onCreate() {
        super.onCreate()
        fetchSchoolData()
    }


    private fun fetchSchoolData() {
        val schoolData = getUserFinalEducation()
            .doOnSubscribe { loading = true }
            .flatMapSingle { spec ->
                val (type, number) = parseEducationSpec(spec.content ?: "")

                // * Variable extraction
                val (placeholder, contentIdForSchoolStartDate, contentIdForSchoolEndDate, contentIdForSchoolName) = when (type) {
                    1 -> { // * 고등학교
                        gradeVisibility = false
                        Tuple2("○○고등학교", 8).extendToTuple3(9).extendToTuple4(10)
                    }
                    2 -> { // * 대학교
                        gradeVisibility = true
                        Tuple2("○○대학교", 12).extendToTuple3(13).extendToTuple4(14)
                    }
                    3 -> { // * 대학원
                        gradeVisibility = true
                        Tuple2("○○대학원", 21).extendToTuple3(22).extendToTuple4(23)
                    }
                    else -> {
                        throw IllegalStateException("Illegal State")
                    }
                }

                // * Caching values for further reference
                finalEducationContent = type
                // Cached before the second request so the later save uses the same type and number
                // that chose the ids.
                schoolNamePlaceHolder = placeholder
                displayNumber = number

                getUserSchoolNameAndDates(
                    contentIdForSchoolStartDate,
                    contentIdForSchoolEndDate,
                    contentIdForSchoolName,
                    number
                )
            }.doFinally {
                loading = false
                goodToGo = validate()
            }

        baseSubscribe(schoolData) { (schoolStartDate, schoolEndDate, schoolName) ->
            this.schoolStartEndDate =
                "${formatYearMonth(schoolStartDate?.content ?: "")} - ${formatYearMonth(
                    schoolEndDate?.content ?: ""
                )}"
            // True only when the joined text equals this exact literal.
            this.schoolDatesEmpty =
                this.schoolStartEndDate == "YYYY년 MM월 - YYYY년 MM월"
            this.schoolName =
                schoolName?.content
                    ?.let {
                        // A blank name such as "  " becomes null and then "", so whitespace is
                        // never shown as a school name.
                        it.ifBlank { null }
                    } ?: ""
        }
    }

    private fun getUserFinalEducation(): Maybe<Spec> {
        // Only the first spec of the response is used.
        return userRepository.getUserSpec(listOf(SPEC_CONTENT_ID_FOR_FINAL_EDU))
            .flatMapMaybe { it.specs.firstOrNull().toMaybe() }
    }

    private fun getUserSchoolNameAndDates(
        contentIdForSchoolStartDate: Int,
        contentIdForSchoolEndDate: Int,
        contentIdForSchoolName: Int,
        displayNumber: Int
    ): Single<Tuple3<Spec?, Spec?, Spec?>> {

        // Bridges baseSubscribe's callbacks into a Single: success emits the three matches,
        // failure forwards the throwable to the emitter.
        return Single.create { emitter ->
            val userSpecs = userRepository.getUserSpec(listOf(contentIdForSchoolStartDate, contentIdForSchoolEndDate, contentIdForSchoolName))
                .map { it.specs }

            baseSubscribe(
                userSpecs,
                { specs ->
                    val spec1 =
                        specs.firstOrNull { it.contentId == contentIdForSchoolStartDate && it.number == displayNumber }
                    // A spec fills a slot only if both contentId and number match; with
                    // displayNumber 2, a name spec numbered 1 is ignored and the third slot is
                    // null.
                    val spec2 =
                        specs.firstOrNull { it.contentId == contentIdForSchoolEndDate && it.number == displayNumber }
                    val spec3 =
                        specs.firstOrNull { it.contentId == contentIdForSchoolName && it.number == displayNumber }

                    emitter.onSuccess(
                        Tuple2(spec1, spec2).extendToTuple3(spec3)
                    )
                }, { throwable -> emitter.onError(throwable) }
            )
        }
    }


    private fun sendSavingMethod(parentViewModel: NeedUserInfoViewModel, gradeLimit: String, grade: String) {
        // Only types 2 and 3 carry grade fields; type 1, whose grade is hidden, and the unset -1
        // yield all-null ids.
        val specIds = when (finalEducationContent) {
            2 -> { // * 대학교
                Tuple2(2, SPEC_CONTENT_ID_FOR_UNI_GRADE)
                    .extendToTuple3(SPEC_CONTENT_ID_FOR_UNI_GRADE_LIMIT)
            }
            3 -> { // * 대학원
                Tuple2(
                    3,
                    SPEC_CONTENT_ID_FOR_GRAD_GRADE
                ).extendToTuple3(SPEC_CONTENT_ID_FOR_GRAD_GRADE_LIMIT)
            }
            else -> {
                Tuple2(null, null).extendToTuple3(null)
            }
        }

        val (group, gradeContentId, gradeLimitContentId) = specIds

        // With null ids the ?: in updateUserSpec yields Completable.complete(), so the parent
        // still receives a save action that sends no request.
        val saveAction = updateUserSpec(group, gradeContentId, gradeLimitContentId, gradeLimit, grade)
            .toSingleDefault(Unit)

        // The save is only built here; the parent receives it together with the value 2.
        parentViewModel.onReceiveSavingMethod(2, saveAction)
    }

    private fun updateUserSpec(
        category: Int?,
        contentIdForGrade: Int?,
        contentIdForLimit: Int?,
        gradeLimit: String,
        grade: String
    ): Completable {
        return letNotNull3(
            category,
            contentIdForGrade,
            contentIdForLimit
        ) { category, contentIdForGrade, contentIdForLimit ->
            updateUserSpecGradeLimit(category, contentIdForLimit, gradeLimit)
                .andThen(
                    updateUserSpecGrade(category, contentIdForGrade, grade)
                )
        } ?: Completable.complete()
    }

    private fun updateUserSpecGrade(category: Int, contentIdForGrade: Int, grade: String): Completable {
        return userRepository.updateSpec(
            mapOf(
                "content_id" to contentIdForGrade,
                "category" to category,
                "number" to displayNumber,
                "content" to grade
            )
        )
    }

    private fun updateUserSpecGradeLimit(category: Int, contentId: Int, gradeLimit: String): Completable {
        // Example: "4.3" is stored as "1", while "4.5" matches no case and is stored as "2".
        val mappedLimit = when (gradeLimit) {
            "4.0" -> "0"
            "4.3" -> "1"
            "7.0" -> "4"
            "100" -> "5"
            else -> "2"
        }

        return userRepository.updateSpec(
            mapOf(
                "content_id" to contentId,
                "category" to category,
                "number" to displayNumber,
                "content" to mappedLimit
            )
        )
    }

    private fun validate(): Boolean {
        return try {
            // Order matters: a hidden grade passes with no checks. Examples: grade "3.8" with
            // limit "4.5" passes; "4.6" over "4.5" fails; "-1" fails; a non-numeric "A" throws
            // NumberFormatException, caught below as false.
            when {
                !gradeVisibility -> true
                grade.isBlank() || gradeLimit.isBlank() -> false
                grade.toDouble() > gradeLimit.toDouble() -> false
                grade.toDouble() < 0 -> false
                else -> true
            }
        } catch (e: Exception) {
            false
        }
    }

    fun clearGrade() {
        grade = ""
    }

    fun onClickChooseGrade() {
        // Focus moves from the grade field to the limit field, which is shown as ACTIVE while the
        // picker is open.
        gradeFocus = false
        gradeLimitFocus = true
        gradeLimitFieldStatus = TextFieldStatus.ACTIVE
        val pickerResult = onShowGradeLimitPicker.invoke()

        baseSubscribe(pickerResult, {
            gradeLimit = it
            gradeLimitFocus = false
            gradeLimitFieldStatus = TextFieldStatus.DEFAULT
        }, { throwable ->
            if (throwable is UserCancellationException) {
                // A cancellation restores the same idle state as a pick but leaves gradeLimit
                // unchanged.
                gradeLimitFocus = false
                gradeLimitFieldStatus = TextFieldStatus.DEFAULT
            }
        })
    }

    fun onClickNext(parentViewModel: NeedUserInfoViewModel) {
        // Rechecked here so an invalid grade never reaches sendSavingMethod or moves the parent to
        // the next step.
        if (!validate()) {
            return
        }

        sendSavingMethod(parentViewModel, gradeLimit, grade)

        // Advances only after the save action has been handed over.
        parentViewModel.updateStep(
            StepData(Step.STEP_3, progress = 60)
        )
    }

    companion object {
        /**
         * Grade and grade-limit ids for type 2; 104 is the final-education id requested on create.
         */
        private const val SPEC_CONTENT_ID_FOR_UNI_GRADE = 16
        private const val SPEC_CONTENT_ID_FOR_UNI_GRADE_LIMIT = 17
        private const val SPEC_CONTENT_ID_FOR_FINAL_EDU = 104

        /**
         * Grade and grade-limit ids for type 3.
         */
        private const val SPEC_CONTENT_ID_FOR_GRAD_GRADE = 25
        private const val SPEC_CONTENT_ID_FOR_GRAD_GRADE_LIMIT = 26
    }
}
