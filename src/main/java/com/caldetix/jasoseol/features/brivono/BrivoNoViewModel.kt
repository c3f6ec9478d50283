/*
 * Runs a three-step selection flow and saves the user's choices to the user service as specs and
 * interested company groups. The view calls next and prev to move the bindable currentStep and to
 * record or clear each step's StepData in a map keyed by step number. complete dispatches on the
 * step. Step 1 saves only the career-type spec. Step 3 chains the step 1 save, the step 2 specs
 * and the step 3 company groups in order. Both paths toggle loading around the request, and on
 * success they show a toast and finish the activity with a result.
 */
package com.caldetix.jasoseol.features.brivono

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.brivono.model.CareerType
import com.caldetix.jasoseol.features.brivono.model.StepData
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter as ToastProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import logging.Logger
import api.UserService
import resource.ResourceProvider
import java.util.HashMap

class BrivoNoViewModel(
    val userRepository: UserService,
    private val navigationProvider: NavigationController,
    private val resourceProvider: ResourceProvider,
    private val toastProvider: ToastProvider
) : BaseViewModel() {

    @get:Bindable
    var loading: Boolean by bind(false)
    @get:Bindable
    var currentStep: Int by bind(STEP_1)

    /**
     * Keyed by step number. prev stores null instead of removing the key, so a missing entry and a
     * cleared one read the same to complete's safe casts.
     */
    private val userSelectedData: MutableMap<Int, StepData?> = mutableMapOf()

    /**
     * Saves the data under the step being left and advances by one. No upper bound is checked, so
     * callers must not call this from the last step.
     */
    internal fun next(oldStep: Int, data: StepData) {
        userSelectedData[oldStep] = data
        currentStep = oldStep + 1
    }

    /**
     * Clears the step being left and moves back one step, with no lower bound check.
     */
    fun prev(oldStep: Int) {
        userSelectedData[oldStep] = null
        currentStep = oldStep - 1
    }

    /**
     * Any step other than STEP_1 or STEP_3 only stores the data and saves nothing.
     */
    internal fun complete(step: Int, data: StepData) {
        userSelectedData[step] = data
        when(step) {
            STEP_1 -> {
                // A missing entry or an entry of another StepData subtype returns silently, so no
                // request or toast happens.
                val stepData = userSelectedData[STEP_1] as? StepData.Step1 ?: return
                val saveRequest = saveStep1(stepData.careerType)
                    .doOnSubscribe { loading = true }
                    .doFinally { loading = false }
                baseSubscribe(saveRequest) {
                    toastProvider.showMessageWithOffset(2131887178)
                    navigationProvider.finishActivity(withResult = true)
                }
            }
            STEP_3 -> {
                try {
                    // Each of the three reads returns early without saving if its step's entry is
                    // absent or of the wrong subtype.
                    val careerType = (userSelectedData[STEP_1] as? StepData.Step1)?.careerType ?: return
                    val (career, careerDetail, selectedUserDutyIds) = userSelectedData[STEP_2] as? StepData.Step2 ?: return
                    val companyGroupIds = (userSelectedData[STEP_3] as? StepData.Step3)?.companyGroupIds ?: return
                    // Setting loading inside fromCallable runs it at subscription time. The
                    // flatMaps then run the saves one after another. For CareerType.NOTHING,
                    // saveStep1 completes without emitting, so saveStep2 and saveStep3 never run.
                    val saveRequest = Observable.fromCallable {
                        loading = true
                    }.flatMap {
                        saveStep1(careerType)
                    }.flatMapSingle {
                        saveStep2(career, careerDetail, selectedUserDutyIds)
                    }.flatMapSingle {
                        saveStep3(companyGroupIds)
                    }.doFinally {
                        loading = false
                    }
                    baseSubscribe(saveRequest) {
                        toastProvider.showMessageWithOffset(2131887178)
                        navigationProvider.finishActivity(withResult = true)
                    }
                } catch (e: Exception) {
                    Logger.logError(e)
                }
            }
        }
    }

    /**
     * Adapts the subscription-based save below to an Observable that emits one Unit and completes,
     * or errors.
     */
    private fun saveStep1(careerType: CareerType): Observable<Unit> {
        return Observable.create<Unit> {
            saveStep1Emit(careerType, it)
        }
    }

    /**
     * CAREER and EXPERIENCED_NEW clear only specs with content id 111 before saving. NEWCOMER
     * clears ids 111 through 114.
     */
    private fun saveStep1Emit(type: CareerType, emitter: ObservableEmitter<Unit>) {
        val experienceIds = listOf(111)
        val certificateIds = listOf(112)
        val languageExamIds = listOf(113)
        val specIds = listOf(114)
        when(type) {
            CareerType.CAREER -> {
                saveStep1Execute(userRepository, resourceProvider.getString(2131886269), experienceIds, emitter)
            }
            CareerType.EXPERIENCED_NEW -> {
                saveStep1Execute(userRepository, resourceProvider.getString(2131886565), experienceIds, emitter)
            }
            CareerType.NEWCOMER -> {
                saveStep1Execute(userRepository, resourceProvider.getString(2131886912), experienceIds + certificateIds + languageExamIds + specIds, emitter)
            }
            CareerType.NOTHING -> {
                emitter.onComplete()
            }
        }
    }

    // Deletes the user's existing specs of the given content ids, then saves the career spec.
    private fun saveStep1Execute(
        repository: UserService,
        content: String,
        list: List<Int>,
        emitter: ObservableEmitter<Unit>
    ) {
        val single = repository.getUserSpec(list)
            .flatMapCompletable { userSpecs ->
                repository.deleteSpec(userSpecs.specs.mapNotNull { it.id })
            }
            .andThen(repository.createSpecs(makeCareerSpecData(content)))
        // Forwards the outcome to the emitter, so an error here is logged and also fails the outer
        // chain in complete.
        baseSubscribe(single, {
            emitter.onNext(Unit)
            emitter.onComplete()
        }) {
            Logger.logError(it)
            emitter.onError(it)
        }
    }

    /**
     * Always builds one entry with content id 111, whatever ids were deleted before.
     */
    private fun makeCareerSpecData(content: String): List<HashMap<String, out Any>> {
        return listOf(hashMapOf(
            "content_id" to 111,
            "category" to 0,
            "number" to 0,
            "content" to content
        ))
    }

    /**
     * Clears content ids 112–114. It then creates the career under 112 and the detail under 113,
     * then one spec under 114 per duty id. For example, ids [5, 7] create specs with content "5"
     * and "7".
     */
    private fun saveStep2(career: String, careerDetail: String, selectedUserDutyIds: List<Int>): Single<List<List<Spec>>> {
        val certificateIds = listOf(112)
        val languageExamIds = listOf(113)
        val specIds = listOf(114)
        val contentIds = certificateIds + languageExamIds + specIds
        return userRepository.getUserSpec(contentIds)
            .flatMapCompletable { userSpecs ->
                userRepository.deleteSpec(userSpecs.specs.mapNotNull { it.id })
            }
            .andThen(userRepository.createSpecs(saveStep2MakeSpecData(112, career)))
            .flatMap {
                userRepository.createSpecs(saveStep2MakeSpecData(113, careerDetail))
            }
            .flatMap(DutySpecLoader(selectedUserDutyIds, this))
    }

    /**
     * Ignores the specs it receives and only starts the per-duty-id creation. flatMapSingle merges
     * concurrently, so the resulting lists follow completion order, not id order.
     */
    private class DutySpecLoader(
        private val selectedUserDutyIds: List<Int>,
        private val model: BrivoNoViewModel
    ) : Function<List<Spec>, SingleSource<List<List<Spec>>>> {
        fun loadDutySpecs(it: List<Spec>): SingleSource<List<List<Spec>>> {
            return Observable.fromIterable(selectedUserDutyIds).flatMapSingle(DutyIdSpecLoader(model)).toList()
        }
        override fun apply(t: List<Spec>): SingleSource<List<List<Spec>>> = loadDutySpecs(t)
        private class DutyIdSpecLoader(private val model: BrivoNoViewModel) : Function<Int, SingleSource<List<Spec>>> {
            fun loadSpecForId(it: Int): SingleSource<List<Spec>> {
                return model.userRepository.createSpecs(saveStep2MakeSpecData(114, it.toString()))
            }
            override fun apply(t: Int): SingleSource<List<Spec>> = loadSpecForId(t)
        }
    }

    private fun saveStep3(companyGroupIds: List<Int>): Single<List<CompanyGroup>> {
        return userRepository.saveInterestedCompanies(companyGroupIds)
    }

    /**
     * currentStep starts at STEP_1, and userSelectedData uses these same numbers as keys.
     */
    companion object {
        const val STEP_1 = 1
        const val STEP_2 = 2
        const val STEP_3 = 3
    }
}

/**
 * Kept at top level so the nested DutyIdSpecLoader can call it without a view model instance; it
 * yields one map with category and number fixed at 0.
 */
private fun saveStep2MakeSpecData(contentId: Int, content: String): List<HashMap<String, out Any>> {
    return listOf(hashMapOf(
        "content_id" to contentId,
        "category" to 0,
        "number" to 0,
        "content" to content
    ))
}
