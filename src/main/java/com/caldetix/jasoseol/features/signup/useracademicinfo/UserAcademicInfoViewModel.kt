/*
 * Collects a sign-up user's birth year and final education (level, school, major, admission and
 * graduation dates) as bindable properties, then submits them as a list of spec maps. Each
 * property's setter reacts to every assignment: it reveals the next section, sends a Mixpanel
 * event and calls checkIsFinished to recompute buttonCheck. Assignments made inside bind go
 * through these same side effects. bind restores fields from saved Spec entries by content id, and
 * onClickSchool and onClickMajor fill them from an education input dialog. onClickNext writes the
 * fields back under the same ids, calls signUp, and on success either emits completeEvent or moves
 * the parent SignUpViewModel to mobile validation.
 */
package com.caldetix.jasoseol.features.signup.useracademicinfo

import api.SignUpService

import androidx.databinding.Bindable

import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import androidx.core.os.bundleOf
import com.caldetix.jasoseol.core.constant.SignUpType
import com.caldetix.jasoseol.core.model.model.EducationType
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.signup.SignUpViewModel

import resource.ResourceProvider

import java.time.LocalDate
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class UserAcademicInfoViewModel(
    private val userInfoRepository: SignUpService,
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val navigationProvider: NavigationController,
) : BaseViewModel() {

    /**
     * validateBirthYear returns null until four characters are typed, so the alert shows only for
     * a complete entry that is out of range. For example, "19" hides the alert and "1850" shows
     * it. The school section is revealed on the first valid year and is never hidden again here.
     */
    @get:Bindable
    var birth by bind("") { _, new ->
        val validate = validateBirthYear(new)

        // The comparison is written against false because validate is a nullable Boolean, and null
        // (an incomplete entry) must not raise the alert.
        birthAlertVisibility = validate == false

        if (validate == true) {
            schoolVisibility = true

            analyticsManager.mixpanelEvent(
                "click_signupInfoEducation",
                mapOf("category" to MIXPANEL_CATEGORY_BIRTH)
            )
        }

        checkIsFinished()
    }

    @get:Bindable
    var birthAlertVisibility by bind(false)

    /**
     * Only the degree levels show the major field. High school has no major step, so it reveals
     * the date section at once. The other levels reveal it from the major setter instead. Neither
     * flag is reset to false here.
     */
    @get:Bindable
    var finalEduType by bind(EducationType.EMPTY) { _, type ->
        majorVisibility = when (type) {
            EducationType.BACHELOR -> true
            EducationType.MASTER -> true
            EducationType.DOCTOR -> true
            EducationType.MASTER_DOCTOR -> true
            else -> false
        }

        if (!yearsVisibility && type == EducationType.HIGH_SCHOOL) {
            yearsVisibility = true
        }

        checkIsFinished()
    }

    /**
     * Any school change clears major, because a major picked for the old school no longer applies.
     * For degree levels, the major dialog then opens immediately, so the level must already be set
     * before schoolName is assigned.
     */
    @get:Bindable
    var schoolName by bind("") { _, _ ->
        major = ""
        when (finalEduType) {
            EducationType.BACHELOR, EducationType.MASTER, EducationType.DOCTOR, EducationType.MASTER_DOCTOR -> {
                onClickMajor()
            }
            else -> {}
        }

        analyticsManager.mixpanelEvent(
            "click_signupInfoEducation",
            mapOf("category" to MIXPANEL_CATEGORY_SCHOOL)
        )

        checkIsFinished()
    }

    @get:Bindable
    var schoolVisibility by bind(false)

    /**
     * The date section appears only once a non-blank major arrives. The empty string written by
     * the schoolName setter does not reveal it.
     */
    @get:Bindable
    var major by bind("") { _, new ->
        if (!yearsVisibility && new.isNotBlank()) {
            yearsVisibility = true
        }

        analyticsManager.mixpanelEvent("click_signupInfoEducation", mapOf("category" to MIXPANEL_CATEGORY_MAJOR))

        checkIsFinished()
    }

    @get:Bindable
    var majorVisibility by bind(false)

    @get:Bindable
    var yearsVisibility by bind(false)

    /**
     * Zero means "not picked", and checkIsFinished treats it that way. The month setters below
     * only recompute the button and send no event.
     */
    @get:Bindable
    var admissionYear by bind(0) { _, _ ->
        analyticsManager.mixpanelEvent(
            "click_signupInfoEducation",
            mapOf("category" to MIXPANEL_CATEGORY_ADMISSION_DATE)
        )

        checkIsFinished()
    }

    @get:Bindable
    var admissionMonth by bind(0) { _, _ ->
        checkIsFinished()
    }

    @get:Bindable
    var graduateYear by bind(0) { _, _ ->
        analyticsManager.mixpanelEvent(
            "click_signupInfoEducation",
            mapOf("category" to MIXPANEL_CATEGORY_GRADUATE_DATE)
        )

        checkIsFinished()
    }

    @get:Bindable
    var graduateMonth by bind(0) { _, _ ->
        checkIsFinished()
    }

    /**
     * This is the only gate onClickNext checks before submitting. It is recomputed by
     * checkIsFinished after every field change.
     */
    @get:Bindable
    var buttonCheck by bind(false)

    /**
     * This decides the completion path in onClickNext: emit completeEvent, or hand the parent over
     * to mobile validation.
     */
    @get:Bindable
    var fromKakaoOrNaver by bind(false)

    /**
     * One extra buffer slot lets tryEmit in onClickNext succeed without suspending while a
     * collector is busy. There is no replay, so an event emitted with no collector is lost.
     */
    private val _completeEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val completeEvent: SharedFlow<Unit> = _completeEvent.asSharedFlow()

    /**
     * Both branches require a four-character birth, a non-empty school and all four date parts to
     * be non-zero. Only the non-high-school branch also requires a major. EMPTY fails the level
     * check in either branch, so it always leaves the button off.
     */
    private fun checkIsFinished() {
        buttonCheck = if (finalEduType == EducationType.HIGH_SCHOOL) {
            birth.length == 4 && finalEduType != EducationType.EMPTY && schoolName.length > 0 && admissionYear != 0 && admissionMonth != 0 && graduateYear != 0 && graduateMonth != 0
        } else {
            birth.length == 4 && finalEduType != EducationType.EMPTY && schoolName.length > 0 && major.length > 0 && admissionYear != 0 && admissionMonth != 0 && graduateYear != 0 && graduateMonth != 0
        }
    }

    /**
     * This is set in onClickNext and cleared in doFinally, so taps made during a request are
     * ignored.
     */
    private var loading = false

    /**
     * Each entry is a map with number fixed at 0. In onClickNext, category 0 holds birth and the
     * level code, 1 holds high-school fields, 2 holds bachelor fields and 3 holds graduate-school
     * fields.
     */
    private fun createSpecJson(category: Int, contentId: Int, content: String): HashMap<String, Any> =
        hashMapOf(
            "content" to content,
            "content_id" to contentId,
            "category" to category,
            "number" to 0,
        )

    private fun sendFirebaseEvent(career: String) {
        analyticsManager.logEvent(EventNames.SIGN_UP_CAREER_LEVEL, mapOf(EventParams.LEVEL to career))
    }

    private fun sendMixpanelEvent(career: String) {
        analyticsManager.mixpanelEvent("complete_signupInfo", mapOf("level" to career))
    }

    // Returns null until four characters are entered; otherwise whether the year is 15 to 100 years ago.
    private fun validateBirthYear(year: String): Boolean? {
        if (year.length != 4) return null

        // The range is inclusive at both ends. With a current year of Y, it accepts Y-100 through
        // Y-15.
        val currentYear = LocalDate.now().year
        val minYear = currentYear - 100
        val maxYear = currentYear - 15

        return try {
            year.toInt() in minYear..maxYear
        } catch (e: Exception) {
            false
        }
    }

    /**
     * fromKakaoOrNaver is stored even when the list is empty. The early return then leaves every
     * other field at its default.
     */
    fun bind(academicInfoData: List<Spec>, fromKakaoOrNaver: Boolean) {
        this.fromKakaoOrNaver = fromKakaoOrNaver

        if (academicInfoData.isEmpty()) return

        // The stored birth content loses its first character before being assigned, and the birth
        // setter then validates what remains.
        birth = academicInfoData.find { it.contentId == 1 }?.content?.drop(1) ?: ""

        // Content id 104 holds the level code that onClickNext writes. An unknown or missing code
        // leaves the level EMPTY.
        when (academicInfoData.find { it.contentId == 104 }?.content ?: "") {
            HIGH_SCHOOL_CONTENT -> {
                finalEduType = EducationType.HIGH_SCHOOL
                schoolName = academicInfoData.find { it.contentId == 10 }?.content ?: ""

                // Dates are stored as "year.month", so "2015.3" gives year 2015 and month 3.
                // Content without a dot gives the same number for both, and a non-numeric part
                // makes toInt throw.
                academicInfoData.find { it.contentId == 8 }?.content?.split(".")?.apply {
                    admissionYear = first().toInt()
                    admissionMonth = last().toInt()
                }

                academicInfoData.find { it.contentId == 9 }?.content?.split(".")?.apply {
                    graduateYear = first().toInt()
                    graduateMonth = last().toInt()
                }
            }
            BACHELOR_CONTENT -> {
                finalEduType = EducationType.BACHELOR
                schoolName = academicInfoData.find { it.contentId == 14 }?.content ?: ""

                academicInfoData.find { it.contentId == 12 }?.content?.split(".")?.apply {
                    admissionYear = first().toInt()
                    admissionMonth = last().toInt()
                }

                academicInfoData.find { it.contentId == 13 }?.content?.split(".")?.apply {
                    graduateYear = first().toInt()
                    graduateMonth = last().toInt()
                }

                // major is assigned after schoolName because the schoolName setter clears major.
                major = academicInfoData.find { it.contentId == 18 }?.content ?: ""
            }
            MASTER_DOCTOR_CONTENT -> {
                // The degree kind is matched against localized strings, which are the same ones
                // onClickNext writes under id 24. If none matches, the level stays EMPTY and the
                // button stays off.
                when (academicInfoData.find { it.contentId == 24 }?.content) {
                    resourceProvider.getString(R.string.EDUCATION_TYPE_MASTER) -> {
                        finalEduType = EducationType.MASTER
                    }
                    resourceProvider.getString(R.string.EDUCATION_TYPE_DOCTOR) -> {
                        finalEduType = EducationType.DOCTOR
                    }
                    resourceProvider.getString(R.string.EDUCATION_TYPE_MASTER_DOCTOR) -> {
                        finalEduType = EducationType.MASTER_DOCTOR
                    }
                    else -> {
                        finalEduType = EducationType.EMPTY
                    }
                }

                schoolName = academicInfoData.find { it.contentId == 23 }?.content ?: ""

                academicInfoData.find { it.contentId == 21 }?.content?.split(".")?.apply {
                    admissionYear = first().toInt()
                    admissionMonth = last().toInt()
                }

                academicInfoData.find { it.contentId == 22 }?.content?.split(".")?.apply {
                    graduateYear = first().toInt()
                    graduateMonth = last().toInt()
                }

                major = academicInfoData.find { it.contentId == 27 }?.content ?: ""
            }
            else -> {
                finalEduType = EducationType.EMPTY
            }
        }

        // Recomputes the button once everything has been restored.
        checkIsFinished()
    }

    /**
     * Bachelor opens the university major search; every other level opens the graduate-school
     * search.
     */
    fun onClickMajor() {
        baseSubscribe(
            navigationProvider.navigateTo(
                NavigationTargets.EducationInputDialog,
                bundleOf(
                    "types" to listOf(if (finalEduType == EducationType.BACHELOR) "SEARCH_MAJOR_UNIVERSITY" else "SEARCH_MAJOR_GRADUATE_SCHOOL")
                ),
                requireResult = true,
            )
                .delay(100, TimeUnit.MILLISECONDS)
        ) {
            if (it.success) {
                val majorResult = it.intent.getStringExtra("SEARCH_MAJOR_UNIVERSITY")
                val graduateMajorResult = it.intent.getStringExtra("SEARCH_MAJOR_GRADUATE_SCHOOL")

                // The dialog fills the key for the search it ran. If neither key is present, major
                // becomes empty, which keeps the button off for degree levels.
                major = majorResult ?: graduateMajorResult ?: ""
            }
        }
    }

    /**
     * Rebuilds the spec list from the current fields and submits it. The parent supplies the
     * career level for analytics and the next screen.
     */
    fun onClickNext(parentViewModel: SignUpViewModel) {
        if (!buttonCheck) return
        if (loading) return

        loading = true

        val careersData = arrayListOf<HashMap<String, Any>>()
        // Birth is always the first entry (category 0, id 1), formatted through a string resource.
        careersData.add(createSpecJson(0, 1, resourceProvider.getFormattedString(R.string.USER_BIRTH_SPEC, birth)))

        // The content ids mirror bind: high school uses 8, 9 and 10; bachelor uses 12, 13, 14 and
        // 18; master and doctor levels use 21, 22, 23, 24 and 27. Months are not zero-padded, so
        // 2015 and 3 become "2015.3", which bind can split back.
        when (finalEduType) {
            EducationType.HIGH_SCHOOL -> {
                careersData.add(createSpecJson(0, 104, HIGH_SCHOOL_CONTENT))
                careersData.add(createSpecJson(1, 8, "$admissionYear.$admissionMonth"))
                careersData.add(createSpecJson(1, 9, "$graduateYear.$graduateMonth"))
                careersData.add(createSpecJson(1, 10, schoolName))
            }
            EducationType.BACHELOR -> {
                careersData.add(createSpecJson(0, 104, BACHELOR_CONTENT))
                careersData.add(createSpecJson(2, 12, "$admissionYear.$admissionMonth"))
                careersData.add(createSpecJson(2, 13, "$graduateYear.$graduateMonth"))
                careersData.add(createSpecJson(2, 14, schoolName))
                careersData.add(createSpecJson(2, 18, major))
            }
            EducationType.MASTER -> {
                careersData.add(createSpecJson(0, 104, MASTER_DOCTOR_CONTENT))
                careersData.add(createSpecJson(3, 21, "$admissionYear.$admissionMonth"))
                careersData.add(createSpecJson(3, 22, "$graduateYear.$graduateMonth"))
                careersData.add(createSpecJson(3, 23, schoolName))
                careersData.add(createSpecJson(3, 24, resourceProvider.getString(R.string.EDUCATION_TYPE_MASTER)))
                careersData.add(createSpecJson(3, 27, major))
            }
            EducationType.DOCTOR -> {
                careersData.add(createSpecJson(0, 104, MASTER_DOCTOR_CONTENT))
                careersData.add(createSpecJson(3, 21, "$admissionYear.$admissionMonth"))
                careersData.add(createSpecJson(3, 22, "$graduateYear.$graduateMonth"))
                careersData.add(createSpecJson(3, 23, schoolName))
                careersData.add(createSpecJson(3, 24, resourceProvider.getString(R.string.EDUCATION_TYPE_DOCTOR)))
                careersData.add(createSpecJson(3, 27, major))
            }
            EducationType.MASTER_DOCTOR -> {
                careersData.add(createSpecJson(0, 104, MASTER_DOCTOR_CONTENT))
                careersData.add(createSpecJson(3, 21, "$admissionYear.$admissionMonth"))
                careersData.add(createSpecJson(3, 22, "$graduateYear.$graduateMonth"))
                careersData.add(createSpecJson(3, 23, schoolName))
                careersData.add(createSpecJson(3, 24, resourceProvider.getString(R.string.EDUCATION_TYPE_MASTER_DOCTOR)))
                careersData.add(createSpecJson(3, 27, major))
            }
            else -> {}
        }

        // doFinally clears loading whether the call succeeds or fails. A response with isRet false
        // leaves the user on this page with no further action.
        subscribeWithHandler(
            userInfoRepository.signUp(careersData).doFinally { loading = false },
            {
            if (it.isRet) {
                // Uses the first career entry the parent holds, or an empty string if it holds
                // none.
                val career = parentViewModel.selectCareerInfoData.firstOrNull()?.content ?: ""

                sendMixpanelEvent(career)
                sendFirebaseEvent(career)

                if (fromKakaoOrNaver) {
                    _completeEvent.tryEmit(Unit)
                } else {
                    parentViewModel.fragmentState(SignUpType.VALIDATE_MOBILE)
                }
            }
        })
    }

    /**
     * Asks the dialog for both the final education level and the school name. If the returned
     * level is unrecognized, the whole result is ignored.
     */
    fun onClickSchool() {
        baseSubscribe(
            navigationProvider.navigateTo(
                NavigationTargets.EducationInputDialog,
                bundleOf(
                    "types" to listOf("FINAL_EDUCATION", "SEARCH_SCHOOL_NAME")
                ),
                requireResult = true,
            )
                .delay(100, TimeUnit.MILLISECONDS)
        ) {
            if (it.success) {
                val findType = EducationType.getOrNull(it.intent.getStringExtra("FINAL_EDUCATION"))

                if (findType != null) {
                    // The level is set before schoolName so the schoolName setter sees the new
                    // level when deciding whether to open the major dialog.
                    finalEduType = findType

                    schoolName = if (findType == EducationType.HIGH_SCHOOL) {
                        it.intent.getStringExtra("INPUT_HIGH_SCHOOL")
                    } else {
                        it.intent.getStringExtra("SEARCH_UNIVERSITY")
                    } ?: ""
                }
            }
        }
    }

    /**
     * Each assignment runs checkIsFinished, so the button can turn on only after the month is set.
     * The same applies to onPickGraduateDate.
     */
    fun onPickAdmissionDate(admissionYear: Int, admissionMonth: Int) {
        this.admissionYear = admissionYear
        this.admissionMonth = admissionMonth
    }

    fun onPickGraduateDate(graduateYear: Int, graduateMonth: Int) {
        this.graduateYear = graduateYear
        this.graduateMonth = graduateMonth
    }

    /**
     * Sends the registration-complete events to Airbridge and Mixpanel.
     */
    fun sendCompleteEvent() {
        analyticsManager.airbridgeEvent("ab_signupRegistration")
        analyticsManager.mixpanelEvent("complete_signupRegistration")
    }

    /**
     * The three level codes are the values bind matches under content id 104 and onClickNext
     * writes back, so they must stay in step with each other.
     */
    companion object {
        private const val BACHELOR_CONTENT = "2_0"
        private const val HIGH_SCHOOL_CONTENT = "1_0"
        private const val MASTER_DOCTOR_CONTENT = "3_0"
        private const val MIXPANEL_CATEGORY_ADMISSION_DATE = "입학 연도"
        private const val MIXPANEL_CATEGORY_BIRTH = "출생 연도"
        private const val MIXPANEL_CATEGORY_GRADUATE_DATE = "졸업 연도"
        private const val MIXPANEL_CATEGORY_MAJOR = "전공"
        private const val MIXPANEL_CATEGORY_SCHOOL = "학교"
    }
}
