/*
 * Collects the user's sex in the first step of a multi-step info flow and hands the parent view
 * model a save operation instead of running it. Clicks set `check`. `onClickNext` builds a chain
 * that reads or creates the sex spec and then updates it. It passes that chain to the parent under
 * index 1 and moves to step 2 at progress 40. The saved content is "0" when `check` is true (male)
 * and "1" otherwise.
 */
package com.caldetix.jasoseol.features.needuserinfo

import api.UserService
import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class NeedUserInfoStepOneViewModel(
    private val userRepository: UserService,
) : BaseViewModel() {

    @get:Bindable
    var check: Boolean? by bind(null)

    @get:Bindable
    var loading: Boolean by bind(false)

    /**
     * Reads the spec with the sex content id. If the user has none, it first creates one with
     * empty content, category 0 and number 0. Either way it emits the last element of the
     * resulting list, so the newest entry wins when several exist.
     */
    private fun getUserSpecSex(): Single<Spec> {
        return userRepository.getUserSpec(
            listOf(
                USER_SPEC_CONTEND_ID_FOR_SEX,
            )
        ).flatMap { spec ->
            if (spec.specs.isEmpty()) {
                userRepository.createSpecs(
                    listOf(
                        mapOf(
                            "content_id" to USER_SPEC_CONTEND_ID_FOR_SEX,
                            "content" to "",
                            "category" to 0,
                            "number" to 0,
                        )
                    )
                )
            } else {
                Single.just(spec.specs)
            }
        }.map {
            it.last()
        }
    }

    private fun sendSavingMethod(parentViewModel: NeedUserInfoViewModel) {
        // This only assembles the get-then-update chain. Subscribing to it is left to the parent,
        // which receives it below.
        val savingMethod = getUserSpecSex()
                .flatMap { spec ->
                    updateUserSpecSex(spec).toSingleDefault(Unit)
                }

        parentViewModel.onReceiveSavingMethod(1, savingMethod)
    }

    /**
     * The existing content id, category and number are sent back unchanged, so only the content
     * string changes.
     */
    private fun updateUserSpecSex(it: Spec): Completable {
        return userRepository.updateSpec(
            mapOf(
                "content_id" to it.contentId,
                "category" to it.category,
                "number" to it.number,
                "content" to if (check == true) "0" else "1",
            )
        )
    }

    fun onClickFemale() {
        check = false
    }

    fun onClickMale() {
        check = true
    }

    fun onClickNext(parentViewModel: NeedUserInfoViewModel) {
        // Nothing is sent until a sex has been picked, and not while loading is true.
        if (check == null || loading) return
        sendSavingMethod(parentViewModel)
        parentViewModel.updateStep(StepData(Step.STEP_2, progress = 40))
    }

    companion object {
        private const val USER_SPEC_CONTEND_ID_FOR_SEX = 2
    }
}
