/*
 * Hosts the AI resume creation flow as pages of step fragments. The layout gets the view model and
 * a page adapter, and the view model's progress is saved with the instance state and restored on
 * recreation. The steps are injected through this activity as their HasAndroidInjector, and they
 * pass their choices to the view model through onDutyStub. Three view-model flows are collected on
 * the lifecycle scope: one hides the keyboard, one opens the experience sheet and reloads the
 * history step, and one confirms, creates the draft and finishes the screen with a result.
 */
package com.caldetix.jasoseol.features.airesumecreate

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.databinding.VeltaRoCreateBinding
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter
import com.caldetix.jasoseol.features.airesumecreate.aialarmsetting.AIAlarmSettingFragment
import com.caldetix.jasoseol.features.airesumecreate.aiduty.AIDutyFragment
import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.AIExperienceHistoryDialogFragment
import com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickFragment
import com.caldetix.jasoseol.features.airesumecreate.airesumecreationdialog.VeltaRoCreationDialogFragment
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.VeltaRoHistoryFragment
import com.caldetix.jasoseol.features.airesumecreate.jobstrength.AIDutyStrengthFragment
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import state.AlarmEvent
import state.UiState

/**
 * The AI resume creation, one step a page: the industry and duty group, three strengths of the
 * duty group, up to three kicks, the user's history, and whether to be notified when the draft is
 * ready. The steps report their choices through DutyStubListener; the last one confirms and
 * creates the draft.
 */
class VeltaRoCreateActivity(
    override val layoutId: Int = R.layout.activity_ai_resume_create,
) : BaseActivity<VeltaRoCreateBinding>(), HasAndroidInjector, DutyStubListener {

    @Inject
    lateinit var viewModel: VeltaRoCreateViewModel

    @Inject
    lateinit var toastProvider: ToastPresenter

    @Inject
    lateinit var alarmManager: AlarmManager

    /**
     * Returned by androidInjector, so the step fragments find their injector on this activity.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    /**
     * Lazy, so it is built only on first use, when the fragment manager and lifecycle already
     * exist. Each entry is a lambda that makes a new fragment, not a fragment instance, and the
     * list order is the step order.
     */
    private val pages by lazy {
        FragmentListStateAdapter(
            supportFragmentManager,
            lifecycle,
            listOf(
                { AIDutyFragment.newInstance() },
                { AIDutyStrengthFragment.newInstance() },
                { AIKickFragment.newInstance() },
                { VeltaRoHistoryFragment.newInstance() },
                { AIAlarmSettingFragment.newInstance() },
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both variables must be set before executePendingBindings, so the layout's first pass
        // already has the view model and the pages.
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.adapter, pages)
        binding.executePendingBindings()
        // Only a recreated activity restores its progress. If the key is missing, 1 is used, which
        // is the first step as onBackPressed counts it.
        savedInstanceState?.let { viewModel.onRestoreState(it.getInt(VeltaRoCreateViewModel.ELEMENT_PROGRESS, 1)) }
        collectViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSaveState(outState)
    }

    override fun onDutyStub(data: UiState) {
        // The step's UiState is handed to the view model unchanged.
        viewModel.onUpdateStub(data)
    }

    /**
     * super is not called, so back never takes the default path. With progress 1 or less the
     * screen finishes; with progress 3 the view model goes back one step.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("MissingSuperCall")
    override fun onBackPressed() {
        // The first step leaves the screen; the others go one step back.
        if (viewModel.progress <= 1) finish() else viewModel.onBackPressed()
    }

    private fun collectViewModel() {
        // The three collectors are child coroutines of one lifecycle-scope job. They run side by
        // side and are all cancelled when the activity is destroyed.
        lifecycleScope.launch {
            launch { viewModel.keyboardFlow.collectFlow { hideKeyboard() } }
            launch {
                // The history step's "edit" opens the experiences; the step reloads them once the sheet closes.
                viewModel.experienceButtonEventFlow.collectFlow {
                    // A new sheet is made for each click. take(1) ends the inner collection after
                    // the first result, so later results from the same sheet are not handled.
                    val dialog = AIExperienceHistoryDialogFragment()
                    dialog.showForResult(supportFragmentManager, null).take(1).collectFlow {
                        // After dismissing, the history step is looked up among the attached
                        // fragments. If that page is not attached, the reload is skipped.
                        dialog.dismiss()
                        (supportFragmentManager.fragments.firstOrNull { it is VeltaRoHistoryFragment } as? VeltaRoHistoryFragment)
                            ?.emitUserSpec2()
                    }
                }
            }
            launch {
                // ActivateNoticeEvent first turns the notice on. Every event, that one included,
                // then goes to confirmation.
                viewModel.alarmEventFlow.collectFlow { event ->
                    if (event == AlarmEvent.ActivateNoticeEvent) viewModel.activateNotice()
                    confirmAndCreate()
                }
            }
        }
    }

    /**
     * Each confirmation from the dialog starts one create request. Only a successful creation
     * records the service use, shows the toast, closes the dialog and finishes with a result.
     */
    private suspend fun confirmAndCreate() {
        val dialog = VeltaRoCreationDialogFragment()
        dialog.showForResult(supportFragmentManager).collectFlow {
            viewModel.createVeltaRo().collectFlow {
                viewModel.usedToVeltaRoService()
                toastProvider.showMessage(R.string.ai_resume_create_requested)
                dialog.closeDialog()
                finishActivity(withResult = true)
            }
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding by the root view's window token removes the keyboard whichever field has focus.
        // Flag 0 asks for no special hide behaviour.
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }
}
