/*
 * Tracks the sign-up step for the bound screen. setData records which sign-in route started the
 * flow and picks the first step, either directly or after loading the user's stored specs and duty
 * groups. Every step change goes through fragmentState(type), which updates the bindable title and
 * progress and then pushes the type into a relay. Observers read that relay through the
 * fragmentState property and get the latest step on subscribing.
 */
package com.caldetix.jasoseol.features.signup

import androidx.databinding.Bindable
import api.DutyGroupRepository
import api.UserService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.replaceAllArrayList
import com.caldetix.jasoseol.core.constant.SignUpType
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.model.model.UserSpec
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.kotlin.Singles
import resource.ResourceProvider

class SignUpViewModel(
        private val userRepository: UserService,
        private val dutyRepository: DutyGroupRepository,
        private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    @get:Bindable
    var title by bind("")

    @get:Bindable
    var lastPage by bind(false)

    @get:Bindable
    var progress by bind(0)

    @get:Bindable
    var progressBarDivider by bind(false)

    /**
     * These flags are written only by setData. changeProgressBar reads fromKakao and fromNaver.
     */
    var fromEmail = false
        private set
    var fromKakao = false
        private set
    var fromNaver = false
        private set
    var fromGoogle = false
        private set
    var fromFacebook = false
        private set

    var emailData = listOf<String>()
    val selectCareerInfoData: ArrayList<Spec> = arrayListOf()
    val careerDetailData: ArrayList<Spec> = arrayListOf()

    var academicInfoData: List<Spec> = emptyList()
        private set

    /**
     * BehaviorRelay replays its latest step to each new subscriber. toSerialized delivers
     * concurrent accept calls one at a time.
     */
    private val signUpTypeResult by lazy {
        BehaviorRelay.create<SignUpType>().toSerialized()
    }

    var socialSignInfo = emptyList<String>()
        private set

    /**
     * For example, DUTY gives 50, ACADEMIC gives 100 after Kakao or Naver and 75 otherwise, and
     * VALIDATE_MOBILE gives 100. EMAIL, AGREEMENT and SELECT_CAREER give 0.
     */
    private fun changeProgressBar(signUpType: SignUpType) {
        val signInWithOauth = fromKakao || fromNaver
        progress = when (signUpType) {
            SignUpType.DUTY -> 50
            SignUpType.ACADEMIC -> if (signInWithOauth) 100 else 75
            SignUpType.VALIDATE_MOBILE -> 100
            else -> 0
        }
    }

    private fun changeTitle(signUpType: SignUpType) {
        title = when (signUpType) {
            SignUpType.EMAIL -> resourceProvider.getString(R.string.enter_sign_up)
            SignUpType.AGREEMENT -> resourceProvider.getString(R.string.policy_agreement)
            SignUpType.SELECT_CAREER -> resourceProvider.getString(R.string.select_career)
            SignUpType.DUTY -> resourceProvider.getString(R.string.choose_oc)
            SignUpType.ACADEMIC -> resourceProvider.getString(R.string.additional_info)
            SignUpType.VALIDATE_MOBILE -> resourceProvider.getString(R.string.validate_mobile)
        }
    }

    /**
     * Keeps, in input order, only the specs whose contentId is in this list. An empty input gives
     * an empty list.
     */
    private fun filterAcademicInfoData(specs: List<Spec>): List<Spec> {
        return mutableListOf<Spec>().apply {
            specs.forEach {
                if (it.contentId in listOf(1, 8, 9, 10, 12, 13, 14, 18, 21, 22, 23, 24, 27, 104)) {
                    add(it)
                }
            }
        }
    }

    /**
     * Only specs with contentId 111 pass. They feed selectCareerInfoData.
     */
    private fun filterCareerData(specs: List<Spec>): List<Spec> {
        return mutableListOf<Spec>().apply {
            specs.forEach {
                if (it.contentId == 111) {
                    add(it)
                }
            }
        }
    }

    /**
     * Only specs with contentId 112 pass. They feed careerDetailData.
     */
    private fun filterCareerDetailData(specs: List<Spec>): List<Spec> {
        return mutableListOf<Spec>().apply {
            specs.forEach {
                if (it.contentId in listOf(112)) {
                    add(it)
                }
            }
        }
    }

    /**
     * Both requests fall back to empty results on error. A failed call therefore selects the step
     * for missing data instead of surfacing an error.
     */
    private fun getStoredUserInfo() {
        val ids = listOf(1, 8, 9, 10, 12, 13, 14, 18, 21, 22, 23, 24, 27, 104, 111, 112, 113, 114, 115)
        baseSubscribe(
                Singles.zip(
                        userRepository.getUserSpec(ids).onErrorReturn { UserSpec(emptyList()) },
                        dutyRepository.getUserDutyGroups().onErrorReturn { emptyList() }), { (spec, dutyGroups) ->
            selectCareerInfoData.replaceAllArrayList(filterCareerData(spec.specs))
            careerDetailData.replaceAllArrayList(filterCareerDetailData(spec.specs))
            academicInfoData = filterAcademicInfoData(spec.specs)

            // If there is no career spec, the step is SELECT_CAREER. If there is a career spec but
            // no detail, the step is DUTY or ACADEMIC when the first career content equals the
            // tmp_selectCareerEtc string, and SELECT_CAREER otherwise.
            if (selectCareerInfoData.isEmpty()) {
                fragmentState(SignUpType.SELECT_CAREER)
            } else if (careerDetailData.isEmpty()) {
                if (selectCareerInfoData.first().content == resourceProvider.getString(R.string.tmp_selectCareerEtc)) {
                    fragmentState(if (dutyGroups.isEmpty()) SignUpType.DUTY else SignUpType.ACADEMIC)
                } else fragmentState(SignUpType.SELECT_CAREER)
            } else if (dutyGroups.isEmpty()) {
                fragmentState(SignUpType.DUTY)
            } else if (academicInfoData.isEmpty()) {
                fragmentState(SignUpType.ACADEMIC)
            } else {
                // When career, detail, duty groups and academic data are all present, the flow
                // still starts at SELECT_CAREER.
                fragmentState(SignUpType.SELECT_CAREER)
            }
        })
    }

    /**
     * hide() exposes the relay as a plain Observable, so callers can subscribe but cannot push
     * steps.
     */
    val fragmentState get() = signUpTypeResult.hide()

    /**
     * Title and progress are set before accept, so the bound views already match the step when
     * observers receive it.
     */
    fun fragmentState(signUpType: SignUpType) {
        changeTitle(signUpType)
        changeProgressBar(signUpType)
        signUpTypeResult.accept(signUpType)
    }

    fun setData(
            fromEmail: Boolean,
            fromKakao: Boolean,
            fromNaver: Boolean,
            fromGoogle: Boolean,
            fromFacebook: Boolean,
            socialSignInfo: List<String>
    ) {
        this.fromEmail = fromEmail
        this.fromKakao = fromKakao
        this.fromNaver = fromNaver
        this.fromGoogle = fromGoogle
        this.fromFacebook = fromFacebook
        this.socialSignInfo = socialSignInfo

        // Google and Facebook take precedence over fromEmail and go straight to AGREEMENT. Kakao,
        // Naver or no flag at all load stored info, and the step is emitted only when both
        // requests finish.
        if (fromGoogle || fromFacebook) {
            fragmentState(SignUpType.AGREEMENT)
        } else {
            if (fromEmail) fragmentState(SignUpType.EMAIL)
            else getStoredUserInfo()
        }
    }
}
