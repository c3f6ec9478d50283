/*
 * Loads the user's spec list from UserService, sorts its entries by category into education,
 * certificate, language-exam and experience groups, and publishes them as one UserSpec on a
 * StateFlow. Data runs from getSpecs through a map to the spec list, then through flatMapLatest,
 * where the filter functions run, and finally through baseCollect into _userSpecFlow.
 * filterHighSchool does not return its result; it writes it into the highSchool property, which is
 * then read when educationIsEmpty is set. The init block colours the header first and then starts
 * the load.
 */
package com.caldetix.jasoseol.features.airesumecreate.airesumehistory

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import api.UserService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.model.SpecHighSchool
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.model.UserSpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import logging.Logger
import resource.ResourceProvider

class VeltaRoHistoryViewModel(
    private val resourceProvider: ResourceProvider,
    private val userRepository: UserService
) : BaseViewModel() {

    /**
     * Display labels that replace numeric codes in the degree and major-type entries in
     * filterBachelor and filterGraduateSchool.
     */
    companion object {
        private const val ASSOCIATE_DEGREE = "2년제"
        private const val ASSOCIATE_3_DEGREE = "3년제"
        private const val BACHELOR_DEGREE = "4년제"
        private const val MATER_DEGREE = "석사"
        private const val DOCTOR_DEGREE = "박사"
        private const val MASTER_AND_DOCTOR_DEGREE = "석박사통합"
        private const val DOUBLE_MAJOR = "복수 전공"
        private const val MINOR = "부전공"
    }

    @get: Bindable
    /**
     * Starts as the loading string. setHeaderText colours characters 0 to 6 of it, so that string
     * must be at least six characters long.
     */
    var header by bind(SpannableStringBuilder(resourceProvider.getString(R.string.loading)))

    @get: Bindable
    var highSchool by bind(SpecHighSchool.EMPTY)

    @get: Bindable
    /**
     * The empty-state flags start as false and are only set after a spec list has been processed.
     */
    var languageExamsIsEmpty by bind(false)

    @get: Bindable
    var educationIsEmpty by bind(false)

    @get: Bindable
    var certificateExamsIsEmpty by bind(false)

    @get: Bindable
    var experiencesIsEmpty by bind(false)

    /**
     * Holds UserSpec.EMPTY until the first spec list is processed, so collectors see that value
     * first.
     */
    private val _userSpecFlow = MutableStateFlow(UserSpec.EMPTY)
    val userSpecFlow = _userSpecFlow.asStateFlow()

    /**
     * The header span is applied before loading starts, and the load begins as soon as the
     * ViewModel is created.
     */
    init {
        setHeaderText()
        emitUserSpec()
    }

    /**
     * Updates the highSchool property in place instead of returning a value. It is reset to empty
     * first, so a field missing from a later spec list is left empty.
     */
    private fun filterHighSchool(specs: List<Spec>) {
        highSchool = SpecHighSchool.EMPTY
        // Only category 1 entries are read. Content ids 10, 11, 8 and 9 fill name, type, start
        // date and end date, and other ids are ignored. If an id appears twice, the later entry
        // overwrites the earlier one.
        specs.filter { it.category == 1 }.forEach { spec ->
            try {
                when (spec.contentId) {
                    10 -> highSchool = highSchool.copy(name = spec.content)

                    11 -> {
                        highSchool =
                            highSchool.copy(
                                type =
                                    when (spec.content.toIntOrNull()) {
                                        0 -> resourceProvider.getString(R.string.status_graduation)
                                        1 -> resourceProvider.getString(R.string.status_before_graduation)
                                        2 -> resourceProvider.getString(R.string.status_leave_of_absence)
                                        3 -> resourceProvider.getString(R.string.status_equivalent_to_graduation)
                                        else -> ""
                                    }
                            )
                    }

                    8 -> {
                        // "." marks a missing date
                        highSchool = highSchool.copy(startDate = if (spec.content == ".") "-" else spec.content)
                    }

                    9 -> {
                        highSchool = highSchool.copy(endDate = if (spec.content == ".") "-" else spec.content)
                    }
                }
            } catch (e: Exception) {
                // A failure on one entry is logged and only that entry is skipped. The remaining
                // entries are still applied.
                Logger.error(e)
            }
        }
    }

    /**
     * Category 2 entries are converted and then cut into consecutive groups of nine, one group per
     * school. For example, 18 entries give two groups and 10 entries give groups of nine and one.
     * This relies on the entries arriving in order.
     */
    private fun filterBachelor(specs: List<Spec>): List<List<Spec>> =
        specs.filter { it.category == 2 }
            .map { spec ->
                try {
                    when (spec.contentId) {
                        15 -> {
                            spec.copy(
                                content =
                                    when (spec.content.toIntOrNull()) {
                                        0 -> ASSOCIATE_DEGREE
                                        1 -> ASSOCIATE_3_DEGREE
                                        2 -> BACHELOR_DEGREE
                                        else -> ""
                                    }
                            )
                        }

                        19 -> {
                            spec.copy(
                                content =
                                    when (spec.content.toIntOrNull()) {
                                        0 -> DOUBLE_MAJOR
                                        1 -> MINOR
                                        else -> ""
                                    }
                            )
                        }

                        else -> {
                            spec
                        }
                    }
                } catch (e: Exception) {
                    // A failed conversion keeps the entry with empty content instead of dropping
                    // it, so the groups of nine stay aligned.
                    spec.copy(content = "")
                }
            }
            .chunked(9)

    /**
     * Works like filterBachelor for category 3, except that degree codes 3 to 5 in entry 24 map to
     * the graduate degree labels.
     */
    private fun filterGraduateSchool(specs: List<Spec>): List<List<Spec>> =
        specs.filter { it.category == 3 }
            .map { spec ->
                try {
                    when (spec.contentId) {
                        24 -> {
                            spec.copy(
                                content =
                                    when (spec.content.toIntOrNull()) {
                                        3 -> MATER_DEGREE
                                        4 -> DOCTOR_DEGREE
                                        5 -> MASTER_AND_DOCTOR_DEGREE
                                        else -> ""
                                    }
                            )
                        }

                        28 -> {
                            spec.copy(
                                content =
                                    when (spec.content.toIntOrNull()) {
                                        0 -> DOUBLE_MAJOR
                                        1 -> MINOR
                                        else -> ""
                                    }
                            )
                        }

                        else -> {
                            spec
                        }
                    }
                } catch (e: Exception) {
                    spec.copy(content = "")
                }
            }
            .chunked(9)

    /**
     * Category 4 entries are taken unchanged in groups of three per certificate.
     */
    private fun filterCertificateExams(specs: List<Spec>): List<List<Spec>> =
        specs.filter { it.category == 4 }
            .chunked(3)

    /**
     * Category 6 entries are grouped four per exam.
     */
    private fun filterLanguageExams(specs: List<Spec>): List<List<Spec>> =
        specs.filter { it.category == 6 }
            .chunked(4)

    /**
     * Category 10 entries are grouped five per experience.
     */
    private fun filterExperiences(specs: List<Spec>): List<List<Spec>> =
        specs.filter { it.category == 10 }
            .chunked(5)

    private fun getSpecs(): Flow<com.caldetix.jasoseol.core.model.model.UserSpec> =
        userRepository.getUserSpec(emptyList()).toObservable().asFlow()

    private fun setHeaderText() {
        header.setSpan(ForegroundColorSpan(ContextCompat.getColor(resourceProvider.getContext(), R.color.btn_color)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun emitUserSpec() {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. Each call
        // starts a separate collection that writes to the same state flow.
        viewModelScope.launch {
            baseCollect(
                getSpecs()
                    .map { getSpec -> getSpec.specs }
                    .flatMapLatest { specList ->
                        filterHighSchool(specList)
                        val bachelors = filterBachelor(specList)
                        val graduateSchools = filterGraduateSchool(specList)
                        val certificateExams = filterCertificateExams(specList)
                        val languageExams = filterLanguageExams(specList)
                        val experiences = filterExperiences(specList)

                        languageExamsIsEmpty = languageExams.isEmpty()
                        // Education counts as empty only when high school, bachelor and graduate
                        // groups are all empty.
                        educationIsEmpty = highSchool.isEmpty && bachelors.isEmpty() && graduateSchools.isEmpty()
                        certificateExamsIsEmpty = certificateExams.isEmpty()
                        experiencesIsEmpty = experiences.isEmpty()

                        flow {
                            emit(
                                UserSpec(
                                    highSchool,
                                    bachelors,
                                    graduateSchools,
                                    languageExams,
                                    certificateExams,
                                    experiences
                                )
                            )
                        }
                    }
            ) {
                // Each assembled UserSpec replaces the current value that collectors of
                // userSpecFlow receive.
                _userSpecFlow.emit(it)
            }
        }
    }
}
