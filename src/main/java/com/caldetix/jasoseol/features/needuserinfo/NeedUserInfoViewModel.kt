/*
 * Drives a five-step input flow. Assigning currentStepData refreshes the bindable title, last-page
 * flag and progress, and emits the step into currentStepFlow. Each step registers a Single under
 * its number, and createOrUpdateUserSpecs runs them all and reports the outcome to a callback.
 * finishFlow turns true once finish is called.
 */
package com.caldetix.jasoseol.features.needuserinfo

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import resource.ResourceProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class NeedUserInfoViewModel(private val resourceProvider: ResourceProvider) : BaseViewModel() {

    /**
     * Keyed by step number, so registering again for the same step replaces the earlier Single,
     * and iteration keeps the order in which keys were first added.
     */
    private val savingMethods = linkedMapOf<Int, Single<*>>()

    fun createOrUpdateUserSpecs(thunk: (isSuccess: Boolean) -> Unit) {
        // flatMap subscribes to every Single and toList waits for all of them, so the callback
        // gets true only after each one succeeds, or false on the first error. An empty map
        // reports true.
        val saveAll = Observable.fromIterable(savingMethods.map { it.value })
            .flatMap { it.toObservable() }
            .toList()
            .doOnSuccess {
                thunk(true)
            }
            .doOnError {
                thunk(false)
            }
        subscribeWithHandler(saveAll) { _ -> }
    }


    @get:Bindable
    var title by bind<String, NeedUserInfoViewModel>("")

    @get:Bindable
    var lastPage by bind(false)

    @get:Bindable
    var progress by bind(25)

    @get:Bindable
    var currentStepData: StepData by bind(StepData(), { _, newStep ->
        title = resourceProvider.getString(newStep.title)
        lastPage = newStep.step >= Step.STEP_5
        progress = newStep.progress
        viewModelScope.launch { _currentStepFlow.emit(newStep.step) }
    })
        private set

    private val _currentStepFlow = MutableStateFlow<Step>(currentStepData.step)
    val currentStepFlow: StateFlow<Step> = _currentStepFlow.asStateFlow()

    fun updateStep(newStepData: StepData) {
        currentStepData = newStepData
    }

    fun goBack() {
        // Steps back one step and takes 20 off progress, e.g. STEP_3 at 60 becomes STEP_2 at 40.
        // From STEP_1, Step.minus throws.
        currentStepData = currentStepData.copy(
            step = currentStepData.step - 1,
            progress = currentStepData.progress - 20
        )
    }

    // Events
    private val _finishFlow = MutableStateFlow(false)
    val finishFlow: StateFlow<Boolean> = _finishFlow.asStateFlow()

    fun finish() {
        viewModelScope.launch { _finishFlow.emit(true) }
    }

    fun onReceiveSavingMethod(step: Int, savingMethod: Single<*>) {
        savingMethods[step] = savingMethod
    }
}
