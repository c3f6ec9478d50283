/*
 * Drives a multi-step education form. The step list comes from saved state, and currentType picks
 * which step is shown. Each click handler stores the chosen value and then either moves to another
 * step or emits on finish. Entering a search step fetches its option list through SignUpService. A
 * school-name step is redirected to a university or high-school step based on the chosen
 * education. After finish fires, result packs all the selections for the caller.
 */
package com.caldetix.jasoseol.features.educationinput

import androidx.databinding.Bindable
import androidx.lifecycle.SavedStateHandle
import api.SignUpService
import app.tuple.Tuple5
import app.tuple.extendToTuple3
import app.tuple.extendToTuple4
import app.tuple.extendToTuple5
import app.tuple.toTuple2
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.core.model.model.EducationType
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EducationInputViewModel @Inject constructor(
    private val userInfoRepository: SignUpService,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Exactly one of the four visibility flags is true for the search, high-school and
     * final-education steps; NA and SEARCH_SCHOOL_NAME show none.
     */
    @get:Bindable
    val searchMajorVisibility: Boolean
        get() = currentType == InputType.SEARCH_MAJOR_UNIVERSITY || currentType == InputType.SEARCH_MAJOR_GRADUATE_SCHOOL

    @get:Bindable
    val searchUniversityVisibility: Boolean
        get() = currentType == InputType.SEARCH_UNIVERSITY

    @get:Bindable
    val inputHighSchoolVisibility: Boolean
        get() = currentType == InputType.INPUT_HIGH_SCHOOL

    @get:Bindable
    val finalEducationVisibility: Boolean
        get() = currentType == InputType.FINAL_EDUCATION


    // Input steps passed in through the saved state, ordered by priority
    private val requiredTypes: List<InputType> by lazy {
        // Sorting is stable, so priority-1 steps keep their given order and SEARCH_SCHOOL_NAME
        // moves last; e.g. [SEARCH_SCHOOL_NAME, FINAL_EDUCATION] becomes [FINAL_EDUCATION,
        // SEARCH_SCHOOL_NAME]. A missing "types" entry throws, and an unknown name fails in
        // valueOf.
        savedStateHandle.get<List<String>>("types")?.map { type ->
            InputType.valueOf(type)
        }?.sortedBy { it.priority }
            ?: throw IllegalStateException("Illegal State")
    }

    /**
     * The callback runs setWithType, which may assign this property again (school name to
     * university or high school). It then refreshes all four visibility flags so only the matching
     * panel shows.
     */
    private var currentType: InputType by bind(InputType.NA) { _, value ->
        setWithType(value)
        notifyPropertyChanged(BR.finalEducationVisibility)
        notifyPropertyChanged(BR.searchUniversityVisibility)
        notifyPropertyChanged(BR.inputHighSchoolVisibility)
        notifyPropertyChanged(BR.searchMajorVisibility)
    }

    private var selectedFinalEducation = EducationType.EMPTY
    private var selectedUniversity = ""
    private var inputHighSchool = ""
    private var universityMajor = ""
    private var graduateSchoolMajor = ""

    private val _universityList = MutableStateFlow(emptyList<String>())
    val universityList = _universityList.asStateFlow()

    private val _universityMajorList = MutableStateFlow(emptyList<String>())
    val universityMajorList = _universityMajorList.asStateFlow()

    private val _graduateSchoolMajorList = MutableStateFlow(emptyList<String>())
    val graduateSchoolMajorList = _graduateSchoolMajorList.asStateFlow()

    /**
     * With replay 0, tryEmit does not suspend, but a finish emitted while nothing collects is not
     * kept.
     */
    private val _finish = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val finish = _finish.asSharedFlow()

    /**
     * The order is final education display name, university, high school, university major,
     * graduate-school major; fields never chosen stay empty strings.
     */
    val result: Tuple5<String, String, String, String, String>
        get() = selectedFinalEducation.displayName.toTuple2(selectedUniversity)
            .extendToTuple3(inputHighSchool)
            .extendToTuple4(universityMajor)
            .extendToTuple5(graduateSchoolMajor)

    private fun setWithType(type: InputType) {
        when (type) {
            // School name is only a placeholder step: a degree choice turns it into
            // SEARCH_UNIVERSITY and high school into INPUT_HIGH_SCHOOL. Any other education leaves
            // it unresolved with no panel visible.
            InputType.SEARCH_SCHOOL_NAME -> when (selectedFinalEducation) {
                EducationType.BACHELOR,
                EducationType.MASTER,
                EducationType.DOCTOR,
                EducationType.MASTER_DOCTOR -> currentType = InputType.SEARCH_UNIVERSITY

                EducationType.HIGH_SCHOOL -> currentType = InputType.INPUT_HIGH_SCHOOL
                else -> {}
            }

            // Each search list is fetched only while empty, so returning to a step reuses the
            // loaded options.
            InputType.SEARCH_UNIVERSITY -> if (universityList.value.isEmpty()) {
                getUniversities()
            }

            InputType.SEARCH_MAJOR_UNIVERSITY -> if (universityMajorList.value.isEmpty()) {
                getUniversityMajor()
            }

            InputType.SEARCH_MAJOR_GRADUATE_SCHOOL -> if (graduateSchoolMajorList.value.isEmpty()) {
                getGraduateSchoolMajor()
            }

            else -> {}
        }
    }

    private fun getUniversities() = subscribeWithHandler(getCategoryList(CATEGORY_UNIVERSITY)) { list ->
        _universityList.update { list.toList() }
    }

    private fun getUniversityMajor() =
        subscribeWithHandler(getCategoryList(CATEGORY_MAJOR_UNIVERSITY)) { list ->
            _universityMajorList.update { list.toList() }
        }

    private fun getGraduateSchoolMajor() =
        subscribeWithHandler(getCategoryList(CATEGORY_MAJOR_GRADUATE_SCHOOL)) { list ->
            _graduateSchoolMajorList.update { list.toList() }
        }

    /**
     * All three lists share this source; only the category key differs.
     */
    private fun getCategoryList(category: String) =
        userInfoRepository.getSignUpOptions(category)

    private fun onClickUniversity(university: String) {
        selectedUniversity = university
        when {
            // Finishes when the university is the last needed answer: a single-step list, or one
            // ending in school name or university. Otherwise the choice is only stored.
            requiredTypes.size == 1 || requiredTypes.lastOrNull() == InputType.SEARCH_SCHOOL_NAME || requiredTypes.lastOrNull() == InputType.SEARCH_UNIVERSITY -> _finish.tryEmit(
                Unit
            )
        }
    }

    private fun onClickUniversityMajor(major: String) {
        universityMajor = major
        _finish.tryEmit(Unit)
    }

    private fun onClickGraduateSchoolMajor(major: String) {
        graduateSchoolMajor = major
        _finish.tryEmit(Unit)
    }

    fun onDoneHighSchoolInput(highSchool: String) {
        inputHighSchool = highSchool
        when {
            // Same finish rule as onClickUniversity, with INPUT_HIGH_SCHOOL in place of
            // SEARCH_UNIVERSITY.
            requiredTypes.size == 1 || requiredTypes.lastOrNull() == InputType.SEARCH_SCHOOL_NAME || requiredTypes.lastOrNull() == InputType.INPUT_HIGH_SCHOOL -> _finish.tryEmit(
                Unit
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Only the first creation selects the first step; a later onCreate keeps the step already
        // shown.
        currentType = if (currentType == InputType.NA) requiredTypes.first() else currentType
    }

    fun onClickFinalEducation(education: String) {
        // Unrecognised strings are ignored. Otherwise the form finishes if education is the sole
        // step, or moves to the second listed step; e.g. BACHELOR with [FINAL_EDUCATION,
        // SEARCH_SCHOOL_NAME] lands on SEARCH_UNIVERSITY and loads universities.
        EducationType.getOrNull(education)?.let { type ->
            selectedFinalEducation = type
            when {
                requiredTypes.size == 1 && requiredTypes.first() == InputType.FINAL_EDUCATION -> _finish.tryEmit(Unit)
                else -> {
                    requiredTypes.drop(1).firstOrNull()?.let { currentType = it }
                }
            }
        }
    }

    /**
     * Routes a picked item by the step on screen; in any other step the pick is dropped.
     */
    fun onClickSearchResult(result: String) = when (currentType) {
        InputType.SEARCH_UNIVERSITY -> onClickUniversity(result)
        InputType.SEARCH_MAJOR_UNIVERSITY -> onClickUniversityMajor(result)
        InputType.SEARCH_MAJOR_GRADUATE_SCHOOL -> onClickGraduateSchoolMajor(result)
        else -> {}
    }

    fun canGoBack(): Boolean {
        // Goes to the second-to-last listed step, not the one before the current step. A
        // redirected step such as SEARCH_UNIVERSITY is absent from the list, so indexOf gives -1
        // and back still applies. E.g. [FINAL_EDUCATION, SEARCH_SCHOOL_NAME] returns to
        // FINAL_EDUCATION with true, then false next time so the caller handles back.
        if (requiredTypes.size > 1 && requiredTypes.indexOf(currentType) != 0) {
            requiredTypes.dropLast(1).last().let { currentType = it }
            return true
        }
        return false
    }

    /**
     * Category keys passed to getSignUpOptions.
     */
    companion object {
        private const val CATEGORY_UNIVERSITY = "univ"
        private const val CATEGORY_MAJOR_UNIVERSITY = "major_university"
        private const val CATEGORY_MAJOR_GRADUATE_SCHOOL = "major_graduate_school"
    }
}
