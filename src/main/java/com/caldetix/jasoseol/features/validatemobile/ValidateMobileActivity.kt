/*
 * Runs the phone verification screen. On creation it reads a mode and an optional social provider
 * from the view model, initialises the view model with that mode, and binds the mode's title, the
 * activity and the view model into the layout. It then sets one mode-specific flag and waits for
 * the view model's finish event to return RESULT_OK and close. A public method opens the privacy
 * page built from the base web URL.
 */
package com.caldetix.jasoseol.features.validatemobile

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityValidateMobileBinding
import kotlinx.coroutines.launch
import nav.result.NavigationResult

@AndroidEntryPoint(HiltInjectedBaseActivity::class)
class ValidateMobileActivity : Hilt_ValidateMobileActivity<ActivityValidateMobileBinding>() {

    override val layoutId: Int = 2131558478

    private val viewModel: ValidateMobileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val (mode, socialProvider) = viewModel.modeAndSocialProvider
        viewModel.init(mode)

        binding.setVariable(490, mode.title)
        binding.setVariable(4, this)
        binding.setVariable(529, viewModel)
        bindModeVariables(binding, mode, socialProvider)
        // Evaluates the pending bindings now, so the title and flags are applied before the first
        // frame instead of on a later one.
        binding.executePendingBindings()

        observeViewModel()
    }

    /**
     * Sets exactly one flag per call. In validate mode each of the two recognised provider strings
     * gets its own flag, and any other value, null included, sets 526. Change mode ignores the
     * provider.
     */
    private fun bindModeVariables(binding: ViewDataBinding, mode: PhoneVerifyMode, socialProvider: String?) {
        when (mode) {
            PhoneVerifyMode.ValidateMode -> {
                if (socialProvider == "naver") {
                    binding.setVariable(318, true)
                } else if (socialProvider == "kakao") {
                    binding.setVariable(268, true)
                } else {
                    binding.setVariable(526, true)
                }
            }
            PhoneVerifyMode.ChangeMode -> {
                binding.setVariable(72, true)
            }
        }
    }

    private fun observeViewModel() {
        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.finishEvent.collectFlow {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    fun openPrivacyPolicy() {
        val webUrl = Uri.parse(WebUrlProvider.getWebUrl())
        // Appends a privacy segment to the base URL's path and adds jss_webview=default as a query
        // parameter.
        val url = webUrl.buildUpon()
            .appendPath("privacy")
            .appendQueryParameter("jss_webview", "default")
            .build()
            .toString()
        // consumeResult receives the navigation result and ignores it.
        navigateToUrl(url).subscribeSingle { result: NavigationResult ->
            consumeResult(result)
        }
    }

    private fun consumeResult(result: NavigationResult) {
        // The result is not used.
    }
}
