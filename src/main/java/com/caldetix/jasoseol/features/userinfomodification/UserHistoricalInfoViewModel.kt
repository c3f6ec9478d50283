/*
 * Loads the signed-in user's profile entries (Spec objects) and backs a data-bound screen for
 * editing birth, gender, final education and career. One UserService fetch at creation is filtered
 * by contentId, category and number into bindable display strings and into per-level education
 * lists. One of those lists, finalEducationSpec, selects which school, major and dates are shown.
 * Pickers, a text dialog and other activities (opened through a launcher the host supplies) change
 * the fields, patch the cached lists and send single-entry updates. Career entries are instead
 * mirrored in careerData and replaced through delete-then-create calls whose responses are merged
 * back.
 */
package com.caldetix.jasoseol.features.userinfomodification

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.EditTextFrameBinding
import app.dialog.RxAlertDialogBuilder
import api.UserService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.bottompicker.RxBottomPicker
import com.caldetix.jasoseol.common.dialog.datepicker.DatePicker
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.android.toArrayList
import com.caldetix.jasoseol.core.constant.DatePickerType
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.searchacademicinfo.PrivoNexInfoActivity
import com.caldetix.jasoseol.features.searchcompany.SearchCompanyActivity
import com.caldetix.jasoseol.features.usercareerduty.UserCareerDutyActivity
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import resource.ResourceProvider

/**
 * Hilt supplies UserService for all reads and writes, ResourceProvider for every label compared or
 * shown, ToastPresenter for the empty-school message, and AnalyticsManager for the screen view
 * event.
 */
@HiltViewModel
class UserHistoricalInfoViewModel @Inject constructor(
    private val userRepository: UserService,
    private val resourceProvider: ResourceProvider,
    private val toastProvider: ToastPresenter,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * Starts true and is set to false by doFinally in loadUserSpecData, so it clears after success
     * or error.
     */
    @get:Bindable
    var loading by bind(true)

    /**
     * Holds a display label made by filterGender, not the stored code; onClickGender maps the
     * label back to a code before saving.
     */
    @get:Bindable
    var gender by bind("")

    /**
     * Holds only the text before the first "." of the contentId 1 entry; onClickBirth saves it
     * back with a trailing ".", so "1995" is stored as "1995.".
     */
    @get:Bindable
    var birth by bind("")

    /**
     * Holds one of the level label strings, or "" until a level is chosen. showFinalEducationSpec,
     * updateSchoolSpec, updateMajorSpec and updateYearSpec branch on it by string equality, so any
     * other value makes edits change nothing.
     */
    @get:Bindable
    var finalDegree by bind("")

    @get:Bindable
    var school by bind("")

    @get:Bindable
    var major by bind("")

    /**
     * Shown with a "년 " suffix, as is graduateYear. extractDate strips that suffix before the
     * value is passed back to a DatePicker.
     */
    @get:Bindable
    var startYear by bind("")

    @get:Bindable
    var startMonth by bind("")

    @get:Bindable
    var graduateYear by bind("")

    @get:Bindable
    var graduateMonth by bind("")

    /**
     * Holds the raw content of the contentId 111 entry at load time, and later the label picked in
     * onClickCareerExperience.
     */
    @get:Bindable
    var careerType by bind("")

    /**
     * Set true at load whenever careerType differs from the freshman string, including when no 111
     * entry exists, because "" differs too.
     */
    @get:Bindable
    var careerShow by bind(false)

    @get:Bindable
    var career by bind("")

    @get:Bindable
    var recentCompany by bind("")

    /**
     * Holds the R.string.case_duty text formatted with a count; stays "" after load when no
     * contentId 114 entries exist.
     */
    @get:Bindable
    var dutyCount by bind("")

    /**
     * Local copy of the contentId 111–114 entries. getCareerId, getCareerTypeId,
     * getRecentCompanyId and getDutyIds read ids from it. It is updated only after server calls
     * succeed, so an edit made before a previous response arrives sees the old ids.
     */
    private val careerData = arrayListOf<Spec>()

    /**
     * Per-level education lists filled once by filterFinalEducation. finalEducationSpec is
     * assigned these same list objects in several branches, so updateSpec on, say, bachelorSpec
     * also changes finalEducationSpec while they are one object.
     */
    private var highSchoolSpecList = arrayListOf<Spec>()
    private var bachelorSpec = arrayListOf<Spec>()
    private var masterSpec = arrayListOf<Spec>()
    private var doctorSpec = arrayListOf<Spec>()
    private var masterDoctorCombinedSpec = arrayListOf<Spec>()
    private var finalEducationSpec = arrayListOf<Spec>()
    /**
     * Count of distinct number values among category 3 entries. For example, numbers 0, 0 and 1
     * give 2. postGraduateSchool uses it as the number of a newly created postgraduate group and
     * then increments it.
     */
    private var masterDoctorTotalNumSize = 0

    /**
     * Set only through setLauncher. Every onClick method that opens another activity does nothing
     * while this is null.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    init {
        // Runs before the load so the screen view is logged even if loading fails.
        sendScreenViewEvent()
        // 학력사항, 경력사항 데이터 로드
        loadUserSpecData()
    }

    // 최종 졸업 학력 체크
    private fun checkFinalGraduation(basicInformation: List<Spec>): Boolean {
        // True when at least one category 0 entry has contentId 104. filterFinalEducation then
        // takes the shown level from that entry instead of comparing dates.
        return basicInformation.filter { it.category == 0 }.filter { it.contentId == 104 }
            .isNotEmpty()
    }

    /**
     * Used when the graduation entry is missing or has a blank or "undefined" part, so stale
     * values from another level are not left on screen.
     */
    private fun clearGraduateDate() {
        graduateYear = ""
        graduateMonth = ""
    }

    private fun clearStartDate() {
        startYear = ""
        startMonth = ""
    }

    /**
     * Applies one career edit. Null ids, for entries not yet created, are dropped before the
     * delete request. After the delete-and-create succeeds, only one group is merged into
     * careerData: 112 if the response has any, else 113, else 114. That fits the callers, which
     * each send one kind of entry.
     */
    private fun createAfterDeleteCareer(
        specIdList: List<Int?>,
        specList: List<Map<String, *>>,
    ) {
        // specList는 비어있고 specIdList는 존재할 경우 : 직책만 삭제된 경우
        if (specList.isEmpty() && specIdList.isNotEmpty()) {
            // Local removal happens inside the success handler, so a failed delete leaves
            // careerData and the server in step.
            subscribeWithHandler(
                userRepository.deleteSpec(specIdList.filterNotNull())
            ) {
                careerData.removeAll { it.contentId == 114 && specIdList.contains(it.id) }
            }
        } else if (specList.isEmpty() && specIdList.isEmpty()) {
            // 모두 비어있을 경우 아무것도 처리하지 않음
        } else {
            // specList가 비어있지 않을 경우 : 해당 스펙만 업데이트하면 되는 경우 - 근무일 추가/변경 , 직장 검색 시
            subscribeWithHandler(
                userRepository.deleteSpec(specIdList.filterNotNull())
                    .andThen(userRepository.createSpecs(@Suppress("UNCHECKED_CAST") (specList as List<Map<String, Any>>)))
            ) {
                // For duties, only the entries whose ids were sent for deletion are dropped before
                // the new ones are appended. For example, deleting id 6 and creating one duty
                // leaves every other duty entry in place.
                if (it.any { spec -> spec.contentId == 112 }) {
                    // 경력 변경한 경우
                    careerData.removeAll { spec -> spec.contentId == 112 }
                    careerData.addAll(it.filter { spec -> spec.contentId == 112 })
                } else if (it.any { spec -> spec.contentId == 113 }) {
                    // 근무 직장 변경한 경우
                    careerData.removeAll { spec -> spec.contentId == 113 }
                    careerData.addAll(it.filter { spec -> spec.contentId == 113 })
                } else if (it.any { spec -> spec.contentId == 114 }) {
                    // 직책 추가/변경 모두 적용
                    careerData.removeAll { spec -> spec.contentId == 114 && specIdList.contains(spec.id) }
                    careerData.addAll(it.filter { spec -> spec.contentId == 114 })
                }
            }
        }
    }

    /**
     * Used only by onClickCareerExperience, which has already set careerType to the new pick. The
     * check in the handler therefore sees the new value.
     */
    private fun createAfterDeleteEntireCareer(
        specIdList: List<Int?>,
        specList: List<Map<String, *>>,
    ) {
        subscribeWithHandler(
            userRepository.deleteSpec(specIdList.filterNotNull())
                .andThen(userRepository.createSpecs(@Suppress("UNCHECKED_CAST") (specList as List<Map<String, Any>>)))
        ) {
            // careerType이 신입일 경우 : 신입 선택하면 최근경력,근무직장,직책 note를 삭제해야함
            if (careerType == "신입") {
                career = ""
                recentCompany = ""
                dutyCount = ""
                careerData.removeAll { spec -> spec.contentId in 111..114 }
            } else {
                // 신입 선택아닐경우 : 경력유형만 업데이트
                careerData.removeAll { spec -> spec.contentId == 111 }
            }
            // Only 111 entries from the response are merged; any other entries the create returns
            // are not added here.
            careerData.addAll(it.filter { spec -> spec.contentId == 111 })
        }
    }

    /**
     * Handles the result from UserCareerDutyActivity. deleteList and updateList hold duty values
     * (the Int form of a 114 entry's content), not spec ids. Deletions are mapped to spec ids by
     * matching content. Example: careerData duties {id 5, "3"} and {id 6, "8"}, deleteList [8] and
     * updateList [12] delete id 6 and create content "12".
     */
    private fun dutyResult(
        updateList: List<Int>,
        deleteList: List<Int>,
        dutyCountSize: Int,
        resultDutyList: List<Int>,
    ) {
        // The count comes from the caller and is shown before the server call finishes.
        dutyCount = resourceProvider.getFormattedString(R.string.case_duty, dutyCountSize)
        val specIdList = arrayListOf<Int?>()
        val specList = arrayListOf<Map<String, *>>()
        // 직책을 추가한 경우, 추가한 직책 분류는 DB에 반영해야한다. 고로, 기존 직책리스트는 삭제한다.
        val deleteDutyList =
            careerData.filter { it.contentId == 114 }
        // Each duty entry is compared with every value in deleteList, so an entry is sent for
        // deletion once per matching value.
        deleteDutyList.forEach { spec ->
            deleteList.forEach { delete ->
                if (delete == spec.content!!.toInt()) {
                    specIdList.add(spec.id)
                }
            }
        }
        // updateList : 새롭게 저장된 직책들
        updateList.forEach {
            // makeDutySpec sends no category or number, unlike the career maps from makeSpecList.
            specList.add(
                makeDutySpec(
                    114,
                    it.toString()
                )
            )
        }

        createAfterDeleteCareer(
            specIdList = specIdList,
            specList = specList
        )
    }

    /**
     * Strips the "년" suffix when present, otherwise the "월" suffix. Returns null for null input or
     * for text with neither, so "" gives null. For example, "2020년 " becomes "2020 " and "3월"
     * becomes "3".
     */
    private fun extractDate(date: String?): String? {
        return if (date != null && date.contains("년")) {
            date.replace("년", "")
        } else if (date != null && date.contains("월")) {
            date.replace("월", "")
        } else {
            null
        }

    }

    /**
     * Example: content "1995." splits into "1995" and "", and "1995" is kept; with no contentId 1
     * entry the field becomes "".
     */
    private fun filterBirth(userSpecList: List<Spec>) {
        birth = userSpecList.firstOrNull { it.contentId == 1 }?.content?.split(
            "."
        )?.firstOrNull() ?: ""
    }

    /**
     * Appends without clearing careerData, which is safe only because it runs once, from
     * loadUserSpecData.
     */
    private fun filterCareerData(userSpecList: List<Spec>) {
        careerData.addAll(userSpecList.filter {
            it.contentId in listOf(
                111,
                112,
                113,
                114
            )
        })

        careerType = careerData.firstOrNull { it.contentId == 111 }?.content
            ?: ""
        if (careerType != resourceProvider.getString(R.string.freshman)) {
            careerShow = true
        }

        career = careerData.firstOrNull { it.contentId == 112 }?.content
            ?: ""
        recentCompany =
            careerData.firstOrNull { it.contentId == 113 }?.content
                ?: ""

        // When duties exist, the count is the number of contentId 114 entries, e.g. three entries
        // give case_duty formatted with 3.
        val dutyCountSize = careerData.filter { it.contentId == 114 }
        if (dutyCountSize.isNotEmpty()) {
            dutyCount = resourceProvider.getFormattedString(R.string.case_duty, dutyCountSize.size)
        }
    }

    /**
     * Reads the whole spec list to choose which education record to show, and fills the per-level
     * lists the edit methods later patch.
     */
    private fun filterFinalEducation(userSpecList: List<Spec>) {
        //====================== 스펙 필터 작업 =========================//
        masterDoctorTotalNumSize =
            userSpecList.filter { it.category == 3 }.map { it.number }
                .toSet().size
        // addAll keeps highSchoolSpecList as the same object, so aliases taken later still see it.
        highSchoolSpecList.addAll(userSpecList.filter { it.category == 1 })
        // Bachelor entries (category 2) are grouped by number into slots 0..max. Numbers 0 and 2
        // give three slots, with slot 1 empty.
        val bachelor = arrayListOf<ArrayList<Spec>>()
        val bachelorDegreeList = userSpecList.filter { it.category == 2 }
        if (bachelorDegreeList.isNotEmpty()) {
            val bachelorNumberList = bachelorDegreeList.map { it.number }
            for (j in 0..bachelorNumberList.maxOf { it }) {
                bachelor.add(ArrayList(bachelorDegreeList.filter { it.number == j }))
            }
        }
        if (bachelor.isNotEmpty()) {
            // With several slots, the slot with the latest contentId 12 value wins. A single slot
            // means only number 0 was present.
            bachelorSpec = if (bachelor.size > 1) {
                val latestIndex =
                    getLatestSpecNum(bachelor, 12)
                bachelor[latestIndex]
            } else {
                bachelor[0]
            }
        }
        setDoctorMasterSpec(userSpecList)
        //====================== 스펙 필터 작업 =========================//

        // 다른것들 보다 우선 되야하는 건 최종졸업여부 데이터 입니다.
        // 최종 졸업 여부에 데이터에 따라서 각각 최종입학관련 스펙 필터링되게 작업을 해야 합니다.
        val finalGraduation = checkFinalGraduation(userSpecList)
        // A contentId 104 entry's content is split on "_". The first part is matched against the
        // category label strings, and for the second and third the last part picks the group
        // number. For example, "2_1" selects the category 2 entries numbered 1.
        if (finalGraduation) {
            val finalGraduationList =
                userSpecList.filter { it.category == 0 }
                    .filter { it.contentId == 104 }
            val finalEducation =
                finalGraduationList.first().content?.split("_")
            when (finalEducation!![0]) {
                resourceProvider.getString(R.string.first_category) -> {
                    finalDegree = resourceProvider.getString(R.string.final_degree_high)
                    // Builds a new list here, unlike the else branch, which assigns the level
                    // lists themselves. Edits made through the level lists later do not show in
                    // this copy.
                    finalEducationSpec = ArrayList(userSpecList.filter { it.category == 1 })
                }

                resourceProvider.getString(R.string.second_category) -> {
                    finalDegree = resourceProvider.getString(R.string.final_degree_bachelor)
                    finalEducationSpec = ArrayList(userSpecList.filter { it.category == 2 }
                        .filter { it.number == finalEducation.last().toInt() })
                }

                resourceProvider.getString(R.string.third_category) -> {
                    finalEducationSpec = ArrayList(userSpecList.filter { it.category == 3 }
                        .filter { it.number == finalEducation.last().toInt() })
                    // Each later check overwrites the label, so a group holding several contentId
                    // 24 values ends with "5" over "4" over "3".
                    val master =
                        finalEducationSpec.filter { it.contentId == 24 }
                            .filter { it.content == "3" }
                    if (master.isNotEmpty()) {
                        finalDegree = resourceProvider.getString(R.string.master)
                    }
                    val doctor =
                        finalEducationSpec.filter { it.contentId == 24 }
                            .filter { it.content == "4" }
                    if (doctor.isNotEmpty()) {
                        finalDegree = resourceProvider.getString(R.string.doctor)
                    }
                    val masterDoctorCombined =
                        finalEducationSpec.filter { it.contentId == 24 }
                            .filter { it.content == "5" }
                    if (masterDoctorCombined.isNotEmpty()) {
                        finalDegree = resourceProvider.getString(R.string.master_doctor_combined)
                    }
                }
            }
            showFinalEducationSpec()

        } else {
            // With no postgraduate groups, the bachelor group is shown if present, otherwise the
            // high school entries, even when that list is empty.
            if (doctorSpec.isEmpty() && masterSpec.isEmpty() && masterDoctorCombinedSpec.isEmpty()) {
                if (bachelorSpec.isNotEmpty()) {
                    finalDegree = resourceProvider.getString(R.string.final_degree_bachelor)
                    finalEducationSpec = bachelorSpec
                } else {
                    finalDegree = resourceProvider.getString(R.string.final_degree_high)
                    finalEducationSpec = highSchoolSpecList
                }
                showFinalEducationSpec()
            } else {
                val masterSpecForDate =
                    masterSpec.firstOrNull { it.contentId == 21 }?.content?.split(
                        "."
                    )
                val doctorSpecForDate =
                    doctorSpec.firstOrNull { it.contentId == 21 }?.content?.split(
                        "."
                    )
                val masterDoctorSpecForDate =
                    masterDoctorCombinedSpec.firstOrNull { it.contentId == 21 }?.content?.split(
                        "."
                    )
                // With no contentId 21 value in any postgraduate group, preference goes combined,
                // then doctor, then master.
                if (masterSpecForDate == null && doctorSpecForDate == null && masterDoctorSpecForDate == null) {
                    if (masterDoctorCombinedSpec.isNotEmpty()) {
                        finalDegree =
                            resourceProvider.getString(R.string.master_doctor_combined)
                        finalEducationSpec = masterDoctorCombinedSpec
                    } else if (doctorSpec.isNotEmpty()) {
                        finalDegree = resourceProvider.getString(R.string.doctor)
                        finalEducationSpec = doctorSpec
                    } else if (masterSpec.isNotEmpty()) {
                        finalDegree = resourceProvider.getString(R.string.master)
                        finalEducationSpec = masterSpec
                    }
                } else {
                    // A date is usable only when it splits into exactly two non-blank parts,
                    // neither "undefined". It becomes year digits followed by a two-digit month,
                    // e.g. "2019.3" gives "2019"+"03" = 201903.
                    val compareDate = arrayListOf<Int>()
                    val masterDate = if (masterSpecForDate != null
                        && masterSpecForDate.size == 2
                        && masterSpecForDate.first().isNotBlank()
                        && masterSpecForDate.last().isNotBlank()
                        && masterSpecForDate.first() != "undefined"
                        && masterSpecForDate.last() != "undefined"
                    ) {
                        (masterSpecForDate.first()
                                + "%02d".format(
                            masterSpecForDate.last().toInt()
                        )).toInt().also {
                            compareDate.add(it)
                        }
                    } else {
                        null
                    }

                    val doctorDate = if (doctorSpecForDate != null
                        && doctorSpecForDate.size == 2
                        && doctorSpecForDate.first().isNotBlank()
                        && doctorSpecForDate.last().isNotBlank()
                        && doctorSpecForDate.first() != "undefined"
                        && doctorSpecForDate.last() != "undefined"
                    ) {
                        (doctorSpecForDate.first()
                                + "%02d".format(
                            doctorSpecForDate.last().toInt()
                        )).toInt().also {
                            compareDate.add(it)
                        }
                    } else {
                        null
                    }

                    val masterDoctorDate = if (masterDoctorSpecForDate != null
                        && masterDoctorSpecForDate.size == 2
                        && masterDoctorSpecForDate.first().isNotBlank()
                        && masterDoctorSpecForDate.last().isNotBlank()
                        && masterDoctorSpecForDate.first() != "undefined"
                        && masterDoctorSpecForDate.last() != "undefined"
                    ) {
                        (masterDoctorSpecForDate.first()
                                + "%02d".format(
                            masterDoctorSpecForDate.last().toInt()
                        )).toInt().also {
                            compareDate.add(it)
                        }
                    } else {
                        null
                    }

                    // 가장 최근 날짜가 맨 앞에 오도록 내림차순 정렬
                    if (compareDate.size > 1) {
                        compareDate.sortWith(compareByDescending { it })
                    }

                    // The top date is matched against master, then doctor, then combined, so on
                    // equal dates master wins. With no usable date nothing is assigned and
                    // finalDegree keeps its previous value.
                    if (compareDate.isNotEmpty()) when (compareDate[0]) {
                        masterDate -> {
                            finalDegree = resourceProvider.getString(R.string.master)
                            finalEducationSpec = masterSpec
                        }

                        doctorDate -> {
                            finalDegree = resourceProvider.getString(R.string.doctor)
                            finalEducationSpec = doctorSpec
                        }

                        masterDoctorDate -> {
                            finalDegree =
                                resourceProvider.getString(R.string.master_doctor_combined)
                            finalEducationSpec = masterDoctorCombinedSpec
                        }
                    }
                }
                showFinalEducationSpec()
            }

        }

    }

    /**
     * Maps the stored contentId 2 code: R.string.f becomes the female label, the first_category
     * string becomes the male label, no entry becomes "", and any other code becomes
     * R.string.nothing. onClickGender writes the reverse mapping.
     */
    private fun filterGender(userSpecList: List<Spec>) {
        gender = when (userSpecList.firstOrNull { it.contentId == 2 }?.content) {
            resourceProvider.getString(R.string.f) -> resourceProvider.getString(R.string.female)
            resourceProvider.getString(R.string.first_category) -> resourceProvider.getString(R.string.male)
            null -> ""
            else -> resourceProvider.getString(R.string.nothing)
        }
    }

    /**
     * Returns null when no 112 entry is cached, or when the first one has a null id; the delete
     * calls then drop it.
     */
    private fun getCareerId(): Int? {
        return careerData.firstOrNull { it.contentId == 112 }?.id
    }

    private fun getCareerTypeId(): Int? {
        return careerData.firstOrNull { it.contentId == 111 }?.id
    }

    /**
     * Parses each duty entry's content as an Int, giving the values sent to UserCareerDutyActivity
     * as "dutyIds".
     */
    private fun getDutyGroupIds(): List<Int> {
        return careerData.filter { it.contentId == 114 }
            .map { it.content!!.toInt() }
    }

    /**
     * May contain nulls; createAfterDeleteCareer and createAfterDeleteEntireCareer filter them out
     * before deleting.
     */
    private fun getDutyIds(): List<Int?> {
        return careerData.filter { it.contentId == 114 }.map { it.id }
    }

    /**
     * Returns the index of the group whose entry with this contentId has the largest number once
     * single-digit parts are zero-padded and dots and "undefined" are removed. For example,
     * "2020.03" and "2020.3" both give 202003. Ties keep the earlier
     * index, and the result is 0 when no group has a usable value.
     */
    private fun getLatestSpecNum(
        specList: ArrayList<ArrayList<Spec>>,
        contentId: Int,
    ): Int {
        var latestDateNum = 0
        var index = 0
        for (i in specList.indices) {
            val specCompare =
                specList[i].firstOrNull { it.contentId == contentId }
                    ?.content?.split(".")
                    ?.joinToString("") { part -> if (part.length == 1) "0$part" else part }
                    ?.replace("undefined", "")
            // Removing "undefined" after padding means "2020.undefined" scores 2020, so it loses
            // to any full value such as 201903.
            if (specCompare != null && specCompare.isNotBlank() && specCompare.toInt() > latestDateNum) {
                index = i
                latestDateNum = specCompare.toInt()
            }
        }
        return index
    }

    private fun getRecentCompanyId(): Int? {
        return careerData.firstOrNull { it.contentId == 113 }?.id
    }

    /**
     * Callers pass one level's numbers; every entry in a level group shares a number, so the first
     * stands for the group.
     */
    private fun getSpecNum(numberList: List<Int?>): Int? {
        return if (numberList.isEmpty()) {
            null
        } else {
            numberList.first()
        }

    }

    /**
     * The same success handler fills every field from one response. An error skips all of them,
     * and the fields keep their initial "" values.
     */
    private fun loadUserSpecData() {
        val getUserBasicInfoSpecStream = userRepository.getUserSpec(listOf())
            .doFinally { loading = false }
        baseSubscribe(getUserBasicInfoSpecStream) {
            filterBirth(it.specs)
            filterGender(it.specs)
            //====================== 스펙 필터 작업 =========================//
            filterFinalEducation(it.specs)
            filterCareerData(it.specs)
        }
    }

    /**
     * The emitted Boolean decides the outcome; showDialog saves only on true.
     */
    private fun makeDialog(context: Context, view: View) =
        RxAlertDialogBuilder.create(context)
            .setTitle(resourceProvider.getString(R.string.high_school))
            .setContentView(view)
            .buildObservable(R.string.cancel, R.string.confirm)

    /**
     * Carries only content_id and content, used for duty creation.
     */
    private fun makeDutySpec(
        contentId: Int,
        content: String,
    ): Map<String, *> {
        return mapOf(
            "content_id" to contentId,
            "content" to content
        )
    }

    /**
     * Builds one create-request map; career callers pass category 0 and number 0.
     */
    private fun makeSpecList(
        contentId: Int,
        content: String,
        category: Int,
        number: Int,
    ): Map<String, *> {
        return mapOf(
            "content_id" to contentId,
            "content" to content,
            "category" to category,
            "number" to number
        )
    }

    /**
     * Expects the caller to have set finalEducationSpec to the same list it passes as
     * finalDegreeSpec. Adding to finalDegreeSpec then also fills finalEducationSpec before first()
     * is read. Example: with two groups (counter 2), picking a level that has no group adds
     * content "4" under number 2, writes 104 as "3_2" and raises the counter to 3.
     */
    private fun postGraduateSchool(
        finalDegreeSpec: ArrayList<Spec>,
        degreeId: String,
    ) {
        val specNumber = masterDoctorTotalNumSize
        if (finalEducationSpec.isEmpty()) {
            val masterDoctorSpec = Spec(
                category = 3,
                content = degreeId,
                contentId = 24,
                number = specNumber
            )
            finalDegreeSpec.add(masterDoctorSpec)
            updateSpec(
                contentId = masterDoctorSpec.contentId,
                content = masterDoctorSpec.content!!,
                category = masterDoctorSpec.category,
                number = masterDoctorSpec.number
            )
            masterDoctorTotalNumSize++
        }
        val masterDoctorNumberList = finalEducationSpec.map { it.number }

        updateSpec(
            contentId = 104,
            content = "3_${masterDoctorNumberList.first()}",
            category = 0,
            number = 0
        )
    }

    /**
     * A null id, when no company entry was loaded, is dropped, so only the create request is sent.
     */
    private fun recentCompanyResult(recentCompanyData: String) {
        recentCompany = recentCompanyData
        val specIdList = arrayListOf<Int?>().apply {
            add(getRecentCompanyId())
        }
        val specList = arrayListOf<Map<String, *>>().apply {
            add(makeSpecList(113, recentCompany, 0, 0))
        }
        createAfterDeleteCareer(specIdList, specList)
    }

    private fun sendScreenViewEvent() {
        analyticsManager.sendScreenViewLogEvent(Screen.USER_HISTORICAL_INFO_FRAGMENT)
    }

    /**
     * Both dates come from finalEducationSpec, so they follow whichever level is currently
     * selected.
     */
    private fun setDate(startYearContentId: Int, graduateYearContentId: Int) {
        val filterStartDate =
            finalEducationSpec.filter { it.contentId == startYearContentId }
        setStartDate(filterStartDate)

        val filterGraduateDate =
            finalEducationSpec.filter { it.contentId == graduateYearContentId }
        setGraduateDate(filterGraduateDate)
    }

    /**
     * Groups category 3 entries by number into slots 0..max, as for bachelor. A group joins the
     * master, doctor or combined list when any of its entries has content "3", "4" or "5",
     * whatever its contentId, so one group can join more than one list. Each type then keeps its
     * group with the latest contentId 21 value.
     */
    private fun setDoctorMasterSpec(userSpecList: List<Spec>) {
        val masterDoctorData =
            arrayListOf<ArrayList<Spec>>() // 여기다가 일단 2차원 리스트로 다 넣고, 하나씩 검사한다
        val masterData = arrayListOf<ArrayList<Spec>>()
        val doctorData = arrayListOf<ArrayList<Spec>>()
        val masterDoctorCombinedData = arrayListOf<ArrayList<Spec>>()
        val masterDoctor =
            userSpecList.filter { it.category == 3 }
        if (masterDoctor.isNotEmpty()) {
            val masterDoctorNumberList = masterDoctor.map { it.number }
            for (j in 0..masterDoctorNumberList.maxOf { it }) {
                masterDoctorData.add(ArrayList(masterDoctor.filter { it.number == j }))
            }

            masterDoctorData.forEach {
                if (it.any { spec -> spec.content == "3" }) {
                    masterData.add(ArrayList(it))
                }
                if (it.any { spec -> spec.content == "4" }) {
                    doctorData.add(ArrayList(it))
                }
                if (it.any { spec -> spec.content == "5" }) {
                    masterDoctorCombinedData.add(ArrayList(it))
                }
            }

        }
        if (masterDoctorCombinedData.isNotEmpty()) {
            masterDoctorCombinedSpec = if (masterDoctorCombinedData.size > 1) {
                val latestIndex =
                    getLatestSpecNum(masterDoctorCombinedData, 21)
                masterDoctorCombinedData[latestIndex]
            } else {
                masterDoctorCombinedData[0]
            }
        }
        if (doctorData.isNotEmpty()) {
            doctorSpec = if (doctorData.size > 1) {
                val latestIndex = getLatestSpecNum(doctorData, 21)
                doctorData[latestIndex]
            } else {
                doctorData[0]
            }
        }

        if (masterData.isNotEmpty()) {
            masterSpec = if (masterData.size > 1) {
                val latestIndex =
                    getLatestSpecNum(masterData, 21)
                masterData[latestIndex]
            } else {
                masterData[0]
            }
        }

    }

    /**
     * Expects content "year.month". "2021.2" shows as "2021년 " and "2월"; a blank or "undefined"
     * part clears both fields.
     */
    private fun setGraduateDate(filterGraduateDate: List<Spec>) {
        if (filterGraduateDate.isNotEmpty()) {
            val data = filterGraduateDate.first().content!!.split(".")
            val year = data[0]
            val month = data[1]
            if (year.isNotBlank() && month.isNotBlank() && year != "undefined" && month != "undefined"
            ) {
                graduateYear = year + "년 "
                graduateMonth = month + "월"
            } else {
                clearGraduateDate()
            }

        } else {
            clearGraduateDate()
        }
    }

    /**
     * Leaves "" when the selected level has no entry with this contentId.
     */
    private fun setMajor(contentId: Int) {
        val major = finalEducationSpec.filter { it.contentId == contentId }
        this.major = major.firstOrNull()?.content ?: ""
    }

    /**
     * The field changes at once, while the save depends on finalDegree; updateMajorSpec has no
     * high school branch, so a major picked then is shown but not sent.
     */
    private fun setMajorData(majorData: String) {
        major = majorData
        updateMajorSpec(majorData)
    }

    private fun setSchool(contentId: Int) {
        val school = finalEducationSpec.filter { it.contentId == contentId }
        this.school = school.firstOrNull()?.content ?: ""
    }

    private fun setSchoolData(schoolData: String) {
        school = schoolData
        updateSchoolSpec(schoolData)
    }

    private fun setStartDate(filterStartDate: List<Spec>) {
        if (filterStartDate.isNotEmpty()) {
            val data = filterStartDate.first().content!!
                .split(".")
            val year = data[0]
            val month = data[1]
            if (year.isNotBlank() && month.isNotBlank() && year != "undefined" && month != "undefined"
            ) {
                startYear = year + "년 "
                startMonth = month + "월"
            } else {
                clearStartDate()
            }
        } else {
            clearStartDate()
        }
    }

    /**
     * Reads the typed text when the dialog emits. Empty text shows a toast and saves nothing; any
     * other text is saved as the high school name.
     */
    private fun showDialog(view: View) {
        val binding = DataBindingUtil.inflate<EditTextFrameBinding>(
            LayoutInflater.from(view.context), R.layout.edit_text_frame,
            null, true
        ).apply {
            executePendingBindings()
        }
        baseSubscribe(makeDialog(view.context, binding.root)) {
            val school = binding.editText.text.toString()
            if (it) {
                if (school.isEmpty()) {
                    toastProvider.showMessageWithGravity(R.string.empty_school)
                } else {
                    setSchoolData(school)
                }
            }
        }
    }

    /**
     * Maps the level to contentIds: high school uses school 10 and dates 8 and 9, and leaves major
     * unchanged. Bachelor uses 14, 18, 12 and 13. The three postgraduate levels share 23, 27, 21
     * and 22. A finalDegree matching no label changes nothing.
     */
    private fun showFinalEducationSpec() {
        when (finalDegree) {
            resourceProvider.getString(R.string.final_degree_high) -> {
                setSchool(10)
                setDate(
                    8,
                    9
                )
            }

            resourceProvider.getString(R.string.final_degree_bachelor) -> {
                setSchool(14)
                setMajor(18)
                setDate(
                    12,
                    13
                )
            }

            resourceProvider.getString(R.string.doctor),
            resourceProvider.getString(R.string.master_doctor_combined),
            resourceProvider.getString(R.string.master) -> {
                setSchool(23)
                setMajor(27)
                setDate(
                    21,
                    22
                )
            }
        }
    }

    /**
     * Replaces the major entry in the level's cached list with the list updateSpec, then sends
     * that Spec with the map updateSpec. A missing group number becomes 0.
     */
    private fun updateMajorSpec(majorData: String) {
        when (finalDegree) {
            resourceProvider.getString(R.string.final_degree_bachelor) -> {
                val num = getSpecNum(bachelorSpec.map { it.number })
                updateSpec(
                    bachelorSpec,
                    2,
                    18,
                    majorData,
                    num ?: 0
                )
            }

            resourceProvider.getString(R.string.master) -> {
                val num = getSpecNum(masterSpec.map { it.number })
                updateSpec(
                    masterSpec,
                    3,
                    27,
                    majorData,
                    num ?: 0
                )
            }

            resourceProvider.getString(R.string.doctor) -> {
                val num = getSpecNum(doctorSpec.map { it.number })
                updateSpec(
                    doctorSpec,
                    3,
                    27,
                    majorData,
                    num ?: 0
                )
            }

            resourceProvider.getString(R.string.master_doctor_combined) -> {
                val num = getSpecNum(masterDoctorCombinedSpec.map { it.number })
                updateSpec(
                    masterDoctorCombinedSpec,
                    3,
                    27,
                    majorData,
                    num ?: 0
                )
            }

            else -> {
                return
            }
        }?.let {
            updateSpec(
                contentId = it.contentId,
                content = it.content!!,
                category = it.category,
                number = it.number
            )
        }
    }

    /**
     * Same two-step save as updateMajorSpec. The high school branch builds and swaps its entry
     * inline and still ends with the new Spec, so the let below sends it.
     */
    private fun updateSchoolSpec(schoolData: String) {
        when (finalDegree) {
            resourceProvider.getString(R.string.final_degree_high) -> {
                val num = getSpecNum(highSchoolSpecList.map { it.number })
                val newHighSchoolData = Spec(
                    category = 1,
                    content = schoolData,
                    contentId = 10,
                    number = num ?: 0
                )
                val deleteHighSchoolData =
                    highSchoolSpecList.filter { it.contentId == 10 }
                if (deleteHighSchoolData.isNotEmpty()) {
                    highSchoolSpecList.remove(deleteHighSchoolData[0])
                }
                highSchoolSpecList.add(newHighSchoolData)
                newHighSchoolData
            }

            resourceProvider.getString(R.string.final_degree_bachelor) -> {
                val num = getSpecNum(bachelorSpec.map { it.number })
                updateSpec(
                    bachelorSpec,
                    2,
                    14,
                    schoolData,
                    num ?: 0
                )
            }

            resourceProvider.getString(R.string.master) -> {
                val num = getSpecNum(masterSpec.map { it.number })
                updateSpec(
                    masterSpec,
                    3,
                    23,
                    schoolData,
                    num!!
                )
            }

            resourceProvider.getString(R.string.doctor) -> {
                val num = getSpecNum(doctorSpec.map { it.number })
                updateSpec(
                    doctorSpec,
                    3,
                    23,
                    schoolData,
                    num!!
                )
            }

            resourceProvider.getString(R.string.master_doctor_combined) -> {
                val num = getSpecNum(masterDoctorCombinedSpec.map { it.number })
                updateSpec(
                    masterDoctorCombinedSpec,
                    3,
                    23,
                    schoolData,
                    num!!
                )
            }

            else -> {
                return
            }
        }?.let {
            updateSpec(
                contentId = it.contentId,
                content = it.content!!,
                category = it.category,
                number = it.number
            )
        }
    }

    /**
     * Sends a single entry as a map; the handler is empty, so nothing local changes when the call
     * completes.
     */
    private fun updateSpec(
        contentId: Int,
        content: String,
        category: Int,
        number: Int,
    ) {
        val updateSpec = mapOf(
            "content_id" to contentId,
            "content" to content,
            "category" to category,
            "number" to number
        )
        baseSubscribe(userRepository.updateSpec(updateSpec)) { }
    }

    /**
     * Edits only the cached list, making no request. It removes the first entry with the same
     * contentId and appends the new Spec, which has no id. Because lists are shared, the change
     * also shows through finalEducationSpec.
     */
    private fun updateSpec(
        specList: ArrayList<Spec>,
        category: Int,
        contentId: Int,
        content: String,
        number: Int,
    ): Spec {
        val spec = Spec(
            category = category,
            contentId = contentId,
            content = content,
            number = number
        )

        val oldSpec =
            specList.filter { it.contentId == spec.contentId }
        if (oldSpec.isNotEmpty()) {
            specList.remove(oldSpec.first())
        }
        specList.add(spec)
        return spec
    }

    /**
     * date "start" selects the admission contentId, and any other value selects graduation.
     * Content is stored as "year.month", e.g. "2020.3". The group number is 0 for high school, the
     * first entry's number or 0 for bachelor, and the first entry's number for postgraduate
     * levels.
     */
    private fun updateYearSpec(
        year: String,
        month: String,
        date: String,
    ) {
        when (finalDegree) {
            resourceProvider.getString(R.string.final_degree_high) -> {
                updateSpec(
                    highSchoolSpecList,
                    1,
                    if (date == "start") {
                        8
                    } else {
                        9
                    },
                    "${year}.${month}",
                    0
                )
            }

            resourceProvider.getString(R.string.final_degree_bachelor) -> {
                updateSpec(
                    bachelorSpec,
                    2,
                    if (date == "start") {
                        12
                    } else {
                        13
                    },
                    "${year}.${month}",
                    bachelorSpec.firstOrNull()?.number ?: 0
                )
            }

            resourceProvider.getString(R.string.master) -> {
                updateSpec(
                    masterSpec,
                    3,
                    if (date == "start") {
                        21
                    } else {
                        22
                    },
                    "${year}.${month}",
                    masterSpec.first().number
                )
            }

            resourceProvider.getString(R.string.doctor) -> {
                updateSpec(
                    doctorSpec,
                    3,
                    if (date == "start") {
                        21
                    } else {
                        22
                    },
                    "${year}.${month}",
                    doctorSpec.first().number
                )
            }

            resourceProvider.getString(R.string.master_doctor_combined) -> {
                updateSpec(
                    masterDoctorCombinedSpec,
                    3,
                    if (date == "start") {
                        21
                    } else {
                        22
                    },
                    "${year}.${month}",
                    masterDoctorCombinedSpec.first().number
                )
            }

            else -> {
                return
            }
        }?.let {
            updateSpec(
                contentId = it.contentId,
                content = it.content!!,
                category = it.category,
                number = it.number
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the launcher reference when the ViewModel is cleared.
        launcher = null
    }

    /**
     * The picker opens with the current birth year. The picked year is shown and saved as a
     * category 0, number 0 entry with "." appended.
     */
    fun onClickBirth(v: View) {
        val datePicker = DatePicker.create(DatePickerType.BIRTH, birth)
        datePicker.show((v.findActivity() as FragmentActivity).supportFragmentManager, "BirthDatePicker")

        baseSubscribe(datePicker.getResult()) {
            birth = it.first.orEmpty()
            updateSpec(
                contentId = 1,
                content = "${it.first}.",
                category = 0,
                number = 0
            )
        }
    }

    /**
     * Replaces the single 112 entry: its current id, if any, is deleted and the picked value is
     * created.
     */
    fun onClickCareer(v: View) {
        val datePicker = DatePicker.create(DatePickerType.CAREER)
        datePicker.show((v.findActivity() as FragmentActivity).supportFragmentManager, "DatePicker")
        baseSubscribe(datePicker.getResult()) {
            career = it.first.orEmpty()

            val specIdList = arrayListOf<Int?>().apply {
                add(getCareerId())
            }
            val specList = arrayListOf<Map<String, *>>().apply {
                add(makeSpecList(112, career, 0, 0))
            }
            createAfterDeleteCareer(specIdList, specList)
        }
    }

    /**
     * When the pick equals careerType, both lists stay empty. Switching to freshman deletes the
     * type, career, company and every duty entry and creates a new type entry. Intern or regular
     * replaces only the type entry; regular is stored as R.string.regular_not_spacing while
     * careerType keeps the shown label.
     */
    fun onClickCareerExperience(v: View) {
        val careerList = arrayListOf(
            resourceProvider.getString(R.string.freshman),
            resourceProvider.getString(R.string.intern),
            resourceProvider.getString(R.string.regular),
        )
        baseSubscribe(
            RxBottomPicker.pick(v.findActivity() as FragmentActivity, careerList)
        ) { result ->
            val specIdList = arrayListOf<Int?>()
            val specList = arrayListOf<Map<String, *>>()
            when (result) {
                resourceProvider.getString(R.string.freshman) -> {
                    if (careerType != resourceProvider.getString(R.string.freshman)) {
                        careerShow = false
                        specIdList.add(getCareerTypeId())
                        specIdList.add(getCareerId())
                        specIdList.add(getRecentCompanyId())
                        specIdList.addAll(getDutyIds())
                        specList.add(makeSpecList(111, result, 0, 0))
                    }
                }

                resourceProvider.getString(R.string.intern) -> {
                    if (careerType != resourceProvider.getString(R.string.intern)) {
                        careerShow = true
                        specIdList.add(getCareerTypeId())
                        specList.add(makeSpecList(111, result, 0, 0))

                    }
                }

                resourceProvider.getString(R.string.regular) -> {
                    if (careerType != resourceProvider.getString(R.string.regular)) {
                        careerShow = true
                        specIdList.add(getCareerTypeId())
                        specList.add(
                            makeSpecList(
                                111,
                                resourceProvider.getString(R.string.regular_not_spacing),
                                0,
                                0
                            )
                        )
                    }
                }
            }
            careerType = result
            createAfterDeleteEntireCareer(specIdList, specList)
        }
    }


    /**
     * Passes the current duty values; the activity's answer returns through setResultData with a
     * "dutyCount" extra.
     */
    fun onClickDuty(v: View) {
        launcher?.also {
            it.launch(
                Intent(
                    v.context,
                    UserCareerDutyActivity::class.java
                ).putExtra("dutyIds", getDutyGroupIds().toArrayList())
            )
        }
    }

    /**
     * Ignores a pick equal to the current level. Otherwise finalEducationSpec is pointed at that
     * level's own list and the contentId 104 entry is rewritten. High school writes "1_0" only
     * when its list is non-empty. Bachelor writes "2_" plus the first group number, or "2_0".
     * Postgraduate levels go through postGraduateSchool. The displayed fields are then refreshed.
     */
    fun onClickFinalGraduation(v: View) {
        val graduationList = arrayListOf(
            resourceProvider.getString(R.string.final_degree_high),
            resourceProvider.getString(R.string.final_degree_bachelor),
            resourceProvider.getString(R.string.master),
            resourceProvider.getString(R.string.doctor),
            resourceProvider.getString(R.string.master_doctor_combined),
        )
        baseSubscribe(
            RxBottomPicker.pick(v.findActivity() as FragmentActivity, graduationList)
        ) { result ->
            if (finalDegree != result) {
                finalDegree = result
                when (finalDegree) {
                    resourceProvider.getString(R.string.final_degree_high) -> {
                        finalEducationSpec = highSchoolSpecList
                        if (finalEducationSpec.isNotEmpty()) {
                            updateSpec(
                                contentId = 104,
                                content = "1_0",
                                category = 0,
                                number = 0
                            )
                        }
                    }
                    resourceProvider.getString(R.string.final_degree_bachelor) -> {
                        finalEducationSpec = bachelorSpec
                        if (finalEducationSpec.isNotEmpty()) {
                            val bachelorNumberList = finalEducationSpec.map { it.number }
                            updateSpec(
                                contentId = 104,
                                content = "2_${bachelorNumberList.first()}",
                                category = 0,
                                number = 0
                            )
                        } else {
                            updateSpec(
                                contentId = 104,
                                content = "2_0",
                                category = 0,
                                number = 0
                            )
                        }
                    }

                    resourceProvider.getString(R.string.master) -> {
                        finalEducationSpec = masterSpec
                        postGraduateSchool(masterSpec, "3")
                    }

                    resourceProvider.getString(R.string.doctor) -> {
                        finalEducationSpec = doctorSpec
                        postGraduateSchool(doctorSpec, "4")
                    }

                    resourceProvider.getString(R.string.master_doctor_combined) -> {
                        finalEducationSpec = masterDoctorCombinedSpec
                        postGraduateSchool(
                            masterDoctorCombinedSpec,
                            "5"
                        )
                    }
                }
                showFinalEducationSpec()
            }
        }
    }

    /**
     * The female label is saved as R.string.f and any other pick as the first_category string,
     * matching the codes filterGender reads.
     */
    fun onClickGender(v: View) {
        val genderList = arrayListOf(
            resourceProvider.getString(R.string.female),
            resourceProvider.getString(R.string.male)
        )
        baseSubscribe(
            RxBottomPicker.pick(v.findActivity() as FragmentActivity, genderList)
        ) { result ->
            gender = result
            updateSpec(
                contentId = 2,
                content = if (gender == resourceProvider.getString(R.string.female)) {
                    resourceProvider.getString(R.string.f)
                } else {
                    resourceProvider.getString(R.string.first_category)
                },
                category = 0,
                number = 0
            )
        }
    }

    /**
     * Seeds the picker with the current graduation values. The result is shown with suffixes and
     * stored without them through updateYearSpec.
     */
    fun onClickGraduateYear(v: View) {
        val datePicker = DatePicker.create(
            DatePickerType.GRADUATE,
            extractDate(graduateYear),
            extractDate(graduateMonth)
        )
        datePicker.show((v.findActivity() as FragmentActivity).supportFragmentManager, "GraduateDatePicker")
        baseSubscribe(datePicker.getResult()) {
            graduateYear = it.first + "년 "
            graduateMonth = it.second + "월"
            updateYearSpec(it.first.orEmpty(), it.second.orEmpty(), "graduate")
        }
    }

    /**
     * Opens PrivoNexInfoActivity with mode "major_university" for bachelor and
     * "major_graduate_school" for every other value of finalDegree, including high school and "".
     */
    fun onClickMajor(v: View) {
        if (finalDegree == resourceProvider.getString(R.string.final_degree_bachelor)) {
            launcher?.also {
                it.launch(
                    Intent(
                        v.context,
                        PrivoNexInfoActivity::class.java
                    ).putExtra(
                        "mode",
                        "major_university"
                    )
                )
            }
        } else {
            launcher?.also {
                it.launch(
                    Intent(
                        v.context,
                        PrivoNexInfoActivity::class.java
                    ).putExtra(
                        "mode",
                        "major_graduate_school"
                    )
                )
            }
        }
    }

    fun onClickRecentCompany(v: View) {
        launcher?.also {
            it.launch(
                Intent(
                    v.context,
                    SearchCompanyActivity::class.java
                ).putExtra(
                    "mode",
                    "company"
                )
            )
        }
    }

    /**
     * High school names are typed into a dialog; every other level searches in
     * PrivoNexInfoActivity with mode "univ".
     */
    fun onClickSchool(v: View) {
        if (finalDegree == resourceProvider.getString(R.string.final_degree_high)) {
            showDialog(v)
        } else {
            launcher?.also {
                it.launch(
                    Intent(
                        v.context,
                        PrivoNexInfoActivity::class.java
                    ).putExtra(
                        "mode",
                        "univ"
                    )
                )
            }
        }
    }

    /**
     * Same flow as onClickGraduateYear, but for the admission date, passing "start" to
     * updateYearSpec.
     */
    fun onClickStartYear(v: View) {
        val datePicker = DatePicker.create(
            DatePickerType.ADMISSION,
            extractDate(startYear),
            extractDate(startMonth)
        )
        datePicker.show((v.findActivity() as FragmentActivity).supportFragmentManager, "AdmissionDatePicker")

        baseSubscribe(datePicker.getResult()) {
            startYear = it.first + "년 "
            startMonth = it.second + "월"
            updateYearSpec(it.first.orEmpty(), it.second.orEmpty(), "start")
        }
    }

    /**
     * The host must call this before any onClick method that opens another activity; the result
     * from that launcher should be passed to setResultData.
     */
    fun setLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.launcher = launcher
    }

    /**
     * One result can carry several extras, and each is handled on its own. "dutyCount" is read
     * with default -1, so the duty lists are read only when the count is present.
     */
    fun setResultData(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.also { data ->
                data.getStringExtra("major")?.also {
                    setMajorData(it)
                }

                data.getStringExtra("school")?.also {
                    setSchoolData(it)
                }

                data.getStringExtra("company")?.also {
                    recentCompanyResult(it)
                }

                val dutyCountSize = data.getIntExtra("dutyCount", -1)
                if (dutyCountSize != -1) {
                    val updatedDuty = data.getSerializableExtra("updatedDuty") as List<Int>
                    val removedDuty = data.getSerializableExtra("removedDuty") as List<Int>
                    val dutyList = data.getSerializableExtra("dutyIds") as List<Int>
                    dutyResult(updatedDuty, removedDuty, dutyCountSize, dutyList)
                }
            }
        }
    }
}
