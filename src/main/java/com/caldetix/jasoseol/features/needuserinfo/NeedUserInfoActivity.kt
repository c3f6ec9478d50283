/*
 * Runs a step-based screen whose current step is held by an injected view model. In onCreate it
 * binds that view model, four step view models and two row-inflating factories into the layout,
 * then starts observing. Each time currentStepFlow emits STEP_1 to STEP_4, the matching step view
 * model's onCreate runs; STEP_5 sends a screen-view event instead. When finishFlow emits true, the
 * activity closes with RESULT_OK. The back button leaves or steps back depending on the current
 * step, and two picker lambdas return Observables that open bottom pickers.
 */
package com.caldetix.jasoseol.features.needuserinfo

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.bottompicker.RxBottomPicker
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.toArrayList
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import app.databinding.NeedUserInfoBinding
import app.databinding.OptionCardsBinding
import app.databinding.ScreenBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class NeedUserInfoActivity(
    override val layoutId: Int = R.layout.need_user_info
) : BaseActivity<NeedUserInfoBinding>() {

    /**
     * These must be injected before onCreate reads them, or the binding calls throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: NeedUserInfoViewModel

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Each step view model is started only when currentStepFlow emits its step, so re-entering a
     * step calls its onCreate again.
     */
    @Inject
    lateinit var stepOneViewModel: NeedUserInfoStepOneViewModel
    @Inject
    lateinit var stepTwoViewModel: NeedUserInfoStepTwoViewModel
    @Inject
    lateinit var stepThreeViewModel: NeedUserInfoStepThreeViewModel
    @Inject
    lateinit var stepFourViewModel: NeedUserInfoStepFourViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            setVariable(BR.viewModel, viewModel)
            setVariable(BR.stepOneViewModel, stepOneViewModel)
            setVariable(BR.stepTwoViewModel, stepTwoViewModel)
            setVariable(BR.stepThreeViewModel, stepThreeViewModel)
            setVariable(BR.stepFourViewModel, stepFourViewModel)
            // The certificate-items variable gets the ScreenBinding factory and the language-items
            // variable gets the OptionCardsBinding factory. Both factories are property
            // initializers, so they already exist when onCreate runs.
            setVariable(BR.bindingForCertificateItems, secondaryBindingFactory)
            setVariable(BR.bindingForLanguageItems, primaryBindingFactory)
            // Applying the bindings now means the layout shows the view models before the first
            // frame instead of waiting for the next scheduled binding pass.
            executePendingBindings()
        }

        observeViewModel()
    }


    private fun observeViewModel() {
        // The two child launches collect in parallel, so a blocked step collector cannot delay the
        // finish signal. Both are cancelled with the activity's lifecycle scope.
        lifecycleScope.launch {
            launch {
                viewModel.currentStepFlow.collectFlow { step ->
                    when (step) {
                        Step.STEP_1 -> {
                            stepOneViewModel.onCreate()
                        }
                        Step.STEP_2 -> {
                            stepTwoViewModel.onCreate()
                        }
                        Step.STEP_3 -> {
                            stepThreeViewModel.onCreate()
                        }
                        Step.STEP_4 -> {
                            stepFourViewModel.onCreate()
                        }
                        Step.STEP_5 -> {
                            analyticsManager.sendScreenViewLogEvent(
                                Screen.DATALAB_NEED_USER_INFO_STEP_FIVE
                            )
                        }
                    }
                }
            }

            launch {
                viewModel
                    .finishFlow
                    .filter { it }
                    .collectFlow {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
            }
        }
    }

    override fun onBackPressed() {
        // Pressing back on STEP_1 leaves without calling setResult, so the caller gets the default
        // RESULT_CANCELED. On STEP_5 it leaves with RESULT_OK. On any other step it asks viewModel
        // to go back one step.
        when (viewModel.currentStepData.step) {
            Step.STEP_1 -> {
                super.onBackPressed()
            }
            Step.STEP_5 -> {
                setResult(Activity.RESULT_OK)
                super.onBackPressed()
            }
            else -> {
                viewModel.goBack()
            }
        }
    }

    /**
     * The inflated view is attached to the given parent. The caller only receives the binding and
     * must not add the view again.
     */
    private val secondaryBindingFactory: (ViewGroup) -> ViewDataBinding = { parent: ViewGroup ->
        DataBindingUtil.inflate<ScreenBinding>(
            LayoutInflater.from(this),
            R.layout.screen,
            parent,
            true
        )
    }

    private val primaryBindingFactory: (ViewGroup) -> ViewDataBinding = { parent: ViewGroup ->
        DataBindingUtil.inflate<OptionCardsBinding>(
            LayoutInflater.from(this),
            R.layout.option_cards,
            parent,
            true
        )
    }

    /**
     * The grades are copied into an ArrayList for RxBottomPicker. The Observable emits the chosen
     * string.
     */
    val gradePicker: (List<String>) -> Observable<String> = { grades: List<String> ->
        RxBottomPicker
            .pick(this, grades.toArrayList())
    }

    // Opens the picker with the fixed option list after a short delay
    val delayedPicker: () -> Observable<String> = {
        Observable
            .just(Unit)
            .delay(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // The delay emits on RxJava's computation scheduler by default, so the observeOn
                // before flatMap makes the picker open on the main thread.
                RxBottomPicker
                    .pick(this, resources.getStringArray(R.array.emotions).toCollection(ArrayList<String>()))
            }.observeOn(AndroidSchedulers.mainThread())
    }
}
