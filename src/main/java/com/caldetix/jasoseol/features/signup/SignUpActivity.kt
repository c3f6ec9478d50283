package com.caldetix.jasoseol.features.signup

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.constant.SignUpType
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.features.signup.signupemail.SignUpEmailFragment
import com.caldetix.jasoseol.features.signup.termsagreement.TermsAgreementFragment
import com.caldetix.jasoseol.features.signup.userInterestduty.UserInterestDutyFragment
import com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoFragment
import com.caldetix.jasoseol.features.signup.userselectcareer.UserSelectCareerFragment
import com.caldetix.jasoseol.features.signup.validatemobile.ValidateMobileFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.databinding.SignUpBinding
import javax.inject.Inject

/**
 * Hosts the sign-up steps, showing one fragment at a time in R.id.fragmentContainer; the step
 * shown is whatever SignUpViewModel.fragmentState emits.
 */
class SignUpActivity(
    override val layoutId: Int = R.layout.sign_up
) : BaseActivity<SignUpBinding>(), HasAndroidInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModel: SignUpViewModel

    /**
     * These saved flags and the info list go only to viewModel.setData in onCreate of a new view
     * model, which picks the first step from them.
     */
    private val fromEmail by bundle("email", false)
    private val fromKakao by bundle("kakao", false)
    private val fromNaver by bundle("naver", false)
    private val fromGoogle by bundle("google", false)
    private val fromFacebook by bundle("facebook", false)
    private val socialSignInfo by bundle("info", emptyList<String>())


    /**
     * Each step fragment is built on first use and then reused, so returning to a step replaces in
     * the same instance.
     */
    private val signUpEmailFragment: SignUpEmailFragment by lazy {
        createSignUpEmailFragment()
    }

    private val termsAgreementFragment: TermsAgreementFragment by lazy {
        createTermsAgreementFragment()
    }

    private val userSelectCareerFragment: UserSelectCareerFragment by lazy {
        createUserSelectCareerFragment()
    }

    private val userInterestDutyFragment: UserInterestDutyFragment by lazy {
        createUserInterestDutyFragment()
    }

    private val userAcademicInfoFragment: UserAcademicInfoFragment by lazy {
        createUserAcademicInfoFragment()
    }

    private val validateMobileFragment: ValidateMobileFragment by lazy {
        createValidateMobileFragment()
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    private fun createUserAcademicInfoFragment() =
        UserAcademicInfoFragment.newInstance()

    private fun createTermsAgreementFragment() = TermsAgreementFragment.newInstance()

    private fun createSignUpEmailFragment() = SignUpEmailFragment.newInstance()

    private fun createUserSelectCareerFragment() = UserSelectCareerFragment.newInstance()

    private fun createValidateMobileFragment() = ValidateMobileFragment.newInstance()

    private fun createUserInterestDutyFragment() = UserInterestDutyFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A screen rebuilt after a configuration change keeps its view model, which already holds
        // the step, and gets its step fragments and back stack back; only a new view model picks
        // the first step. setData may emit the first step before observeFragmentState subscribes;
        // the BehaviorRelay behind fragmentState replays its latest value, so that step is still
        // shown.
        val keptViewModel = lastNonConfigurationInstance != null
        if (!keptViewModel) viewModel.setData(
            fromEmail,
            fromKakao,
            fromNaver,
            fromGoogle,
            fromFacebook,
            socialSignInfo
        )
        // Flushes bindings now so the title and progress set by setData appear on the first frame.
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()

        observeFragmentState(keptViewModel && supportFragmentManager.findFragmentById(R.id.fragmentContainer) != null)
    }

    /**
     * With [stepShown], the step the relay replays is the one the restored fragments already show,
     * so only the steps after it are shown.
     */
    private fun observeFragmentState(stepShown: Boolean) {
        viewModel.fragmentState.skip(if (stepShown) 1L else 0L).subscribeNext { type ->
            showFragment(
                when (type) {
                    // This when is an expression, so it must cover every SignUpType; a new step
                    // needs a branch here.
                    SignUpType.EMAIL -> signUpEmailFragment
                    SignUpType.AGREEMENT -> termsAgreementFragment
                    SignUpType.SELECT_CAREER -> userSelectCareerFragment
                    SignUpType.DUTY -> userInterestDutyFragment
                    SignUpType.ACADEMIC -> userAcademicInfoFragment
                    SignUpType.VALIDATE_MOBILE -> validateMobileFragment
                }
            )
        }
    }

    /**
     * Every step goes on the back stack, so Back returns to the previous step, not out of the
     * activity.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }
}
