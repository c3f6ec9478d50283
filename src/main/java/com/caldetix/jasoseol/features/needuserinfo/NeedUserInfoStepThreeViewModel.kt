/*
 * Collects the user's language exam results for step three as a list of row view models, which the
 * view reads through `ItemInfoSource`. Each row callback that can change a field re-runs
 * `validate` and stores the result in `goodToGo`, which enables moving on. Checking `hasNothing`
 * skips the rows entirely. `onClickNext` validates again, hands the parent a deferred save under
 * index 3 and advances to step 4 at progress 80. The save either creates one name/score spec pair
 * per row and then sets the has-exam flag to 1, or it only sets the flag to 0.
 */
package com.caldetix.jasoseol.features.needuserinfo

import api.UserService
import androidx.databinding.Bindable
import androidx.databinding.ObservableList
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.model.model.LanguageExam
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import app.viewmodels.items.LanguageExamItemViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class NeedUserInfoStepThreeViewModel(
        private val userRepository: UserService,
        private val navigationProvider: NavigationController,
        private val onShowExamGradePicker: (List<String>) -> Observable<String>,
) : BaseViewModel(), ItemInfoSource {

    private val languageInfo =
            observableListOf<LanguageExamItemViewModel>()

    @get:Bindable
    var goodToGo: Boolean by bind(false)

    @get:Bindable
    var hasNothing: Boolean by bind(false, { _, _ ->
        goodToGo = validate()
    })

    init {
        // The list starts with one row, so the user never sees an empty exam list at first.
        addItem()
    }

    private fun addItem() {
        val uiComponent = makeUiComponent()
        languageInfo.add(uiComponent)

        goodToGo = validate()
    }

    /**
     * Unlike the has-exam spec, these maps carry no "number" entry.
     */
    private fun makeSpec(
            contentId: Int,
            content: String,
            category: Int,
    ) = mapOf(
            "content_id" to contentId,
            "content" to content,
            "category" to category,
    )

    private fun makeUiComponent(): LanguageExamItemViewModel {
        // Each callback receives the row that fired it, so picker results are written back to that
        // same row.
        return LanguageExamItemViewModel(
                onClickExam = { component: LanguageExamItemViewModel ->
                    baseSubscribe(
                            navigationProvider.navigateTo(NavigationTargets.SearchLanguageExam, requireResult = true)
                                    .filter { it.success }
                                    .doFinally {
                                        // `doFinally` revalidates even when navigation ends
                                        // without success and the `filter` drops the result.
                                        goodToGo = validate()
                                    },
                            onNext = {
                                val exam: LanguageExam? =
                                        it.intent.getParcelableExtra(
                                                KEY_LANGUAGE_EXAM
                                        )

                                if (exam != null) {
                                    // An intent without a parcelable exam under
                                    // `KEY_LANGUAGE_EXAM` leaves the row unchanged.
                                    component.bindExam(exam)
                                }
                            }
                    )
                },
                onClickGrade = { grades, component: LanguageExamItemViewModel ->
                    baseSubscribe(
                            onShowExamGradePicker(
                                    grades,
                            )
                                    .doFinally {
                                        // Runs on success, error or dispose, so a dismissed grade
                                        // picker still refreshes `goodToGo`.
                                        goodToGo = validate()
                                    },
                            onSuccess = { selectedGrade ->
                                component.grade = selectedGrade
                            },
                    )
                },
                onScoreInput = {
                    goodToGo = validate()
                },
                onClickRemove = { languageItem: LanguageExamItemViewModel ->
                    languageInfo.remove(languageItem)
                    goodToGo = validate()
                },
        )
    }

    private fun sendSavingMethod(parentViewModel: NeedUserInfoViewModel) {
        parentViewModel.onReceiveSavingMethod(3, updateUserSpec())
    }

    /**
     * Returns `Single<Any>` because the two branches end in different result types. With two rows,
     * the second branch makes two `createSpecs` calls of two specs each. `toList` waits for both
     * to finish before one flag update with value 1. Because `flatMap` subscribes to the inner
     * calls concurrently, their completion order is not fixed.
     */
    private fun updateUserSpec(): Single<Any> {
        return if (hasNothing) {
            updateUserSpecHasExam(0)
        } else {
            Observable.fromIterable(languageInfo)
                    .map {
                        // The summary is destructured as the pair (name, score) used by the two
                        // specs below.
                        it.getSummary()
                    }
                    .flatMap { (name, score) ->
                        val nameSpec = makeSpec(
                                USER_SPEC_CONTEND_ID_FOR_LANGUAGE_EXAM_NAME,
                                name,
                                6,
                        )

                        val scoreSpec = makeSpec(
                                USER_SPEC_CONTEND_ID_FOR_LANGUAGE_EXAM_SCORE,
                                score,
                                6,
                        )

                        // Both specs of a row go in one create call with category 6.
                        userRepository.createSpecs(
                                listOf(
                                        nameSpec,
                                        scoreSpec,
                                )
                        ).toObservable()
                    }
                    .toList()
                    .flatMap {
                        updateUserSpecHasExam(1)
                    }
        }
    }

    /**
     * Works as an upsert on the has-exam spec. It creates the spec when none exists, or updates it
     * otherwise. In both cases content is the flag as a string, category is 6 and number is 0.
     */
    private fun updateUserSpecHasExam(hasExam: Int): Single<Any> {
        return userRepository.getUserSpec(
                listOf(USER_SPEC_CONTEND_ID_FOR_HAS_EXAM),
        )
                .flatMap {
                    if (it.specs.isEmpty()) {
                        userRepository.createSpecs(
                                listOf(
                                        mapOf(
                                                "content_id" to USER_SPEC_CONTEND_ID_FOR_HAS_EXAM,
                                                "content" to "$hasExam",
                                                "category" to 6,
                                                "number" to 0,
                                        )
                                )
                        )
                    } else {
                        // `toSingleDefault(Unit)` turns the update's `Completable` into a `Single`
                        // so both branches can be returned from `flatMap`.
                        userRepository.updateSpec(
                                mapOf(
                                        "content_id" to USER_SPEC_CONTEND_ID_FOR_HAS_EXAM,
                                        "content" to "$hasExam",
                                        "category" to 6,
                                        "number" to 0,
                                )
                        ).toSingleDefault(Unit)
                    }
                }
    }

    /**
     * Rules: checking `hasNothing` always passes, and an empty list never passes. Otherwise every
     * row needs a name, a score if `hasScore`, and a chosen grade if it offers grades. For
     * example, a row with grades ["A", "B"] and an empty grade fails.
     */
    private fun validate(): Boolean {
        return if (hasNothing) {
            true
        } else {
            if (languageInfo.isEmpty()) {
                false
            } else {
                !languageInfo.any {
                    it.name.isEmpty()
                            || (it.hasScore && it.score.isEmpty())
                            || (it.grades.isNotEmpty() && it.grade.isEmpty())
                }
            }
        }
    }

    /**
     * The cast is unchecked, so callers must ask for `LanguageExamItemViewModel`.
     */
    override fun <T> getItemInfoList(): ObservableList<T> {
        @Suppress("UNCHECKED_CAST")
        return languageInfo as ObservableList<T>
    }

    fun onClickAdd() {
        addItem()
    }

    fun onClickNext(parentViewModel: NeedUserInfoViewModel) {
        // Validation runs again here rather than reading `goodToGo`, so a stale flag cannot let
        // invalid rows through.
        if (!validate()) return
        sendSavingMethod(parentViewModel)
        parentViewModel.updateStep(StepData(Step.STEP_4, progress = 80))
    }

    companion object {
        /**
         * Content id of the has-exam flag. The name and score pair of each exam is stored under
         * the ids 41 and 42.
         */
        private const val USER_SPEC_CONTEND_ID_FOR_HAS_EXAM = 101

        private const val USER_SPEC_CONTEND_ID_FOR_LANGUAGE_EXAM_NAME = 41

        private const val KEY_LANGUAGE_EXAM = "LANGUAGE_EXAM"

        private const val USER_SPEC_CONTEND_ID_FOR_LANGUAGE_EXAM_SCORE = 42
    }
}
