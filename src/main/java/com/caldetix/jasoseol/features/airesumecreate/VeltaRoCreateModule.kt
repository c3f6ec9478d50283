/*
 * Supplies the creation screen and its first two steps to Dagger. Each view model has a builder
 * entry keyed by its class, plus a provider that fetches it through ViewModelProvider with the
 * injected factory. The provider is scoped to the activity or fragment, so a view model is built
 * once per store and then reused. The step modules also build item view models, which connect list
 * items back to the fragment and the step's view model.
 */
package com.caldetix.jasoseol.features.airesumecreate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.DutyGroupRepository
import api.ResumeService
import app.elvatro.ElvaTroItem
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.airesumecreate.aiduty.AIDutyFragment
import com.caldetix.jasoseol.features.airesumecreate.aiduty.AIDutyViewModel
import com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter.viewmodel.AIDutyItemViewModel
import com.caldetix.jasoseol.features.airesumecreate.jobstrength.AIDutyStrengthFragment
import com.caldetix.jasoseol.features.airesumecreate.jobstrength.AIDutyStrengthViewModel
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import preference.PreferenceStore
import resource.ResourceProvider

/**
 * The creation screen's graph. Its steps (fragments) are its children: each keeps its own view
 * model in its own store, so every builder goes into the class-keyed map of ViewModelFactory.
 */
@Module
object VeltaRoCreateModule {
    /**
     * The activity itself serves as the NavigationController, so navigation requested by the view
     * model runs against this screen.
     */
    @Provides
    fun provideNavigationProvider(activity: VeltaRoCreateActivity): NavigationController = activity

    /**
     * ViewModelProvider returns the instance already stored for this activity when there is one,
     * so injection does not create a second VeltaRoCreateViewModel.
     */
    @Provides
    fun provideViewModel(activity: VeltaRoCreateActivity, viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProvider(activity, viewModelFactory)[VeltaRoCreateViewModel::class.java]

    /**
     * Used through the class-keyed map rather than called by name. The NavigationController it
     * receives is the activity bound above.
     */
    @Provides
    @IntoMap
    @ClassKey(VeltaRoCreateViewModel::class)
    fun createViewModel(
        resumeRepository: ResumeService,
        resourceProvider: ResourceProvider,
        pref: PreferenceStore,
        analyticsManager: AnalyticsManager,
        alarmManager: AlarmManager,
        toastProvider: ToastPresenter,
        navigationProvider: NavigationController,
    ): ViewModel = VeltaRoCreateViewModel(
        resumeRepository, resourceProvider, pref, analyticsManager, alarmManager, toastProvider, navigationProvider,
    )
}

/** Step 1: the industry and the duty group. */
@Module
object AIDutyModule {
    /**
     * Keyed to the fragment, so the step's view model lives in the fragment's store, apart from
     * the activity's.
     */
    @Provides
    fun provideViewModel(fragment: AIDutyFragment, viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProvider(fragment, viewModelFactory)[AIDutyViewModel::class.java]

    @Provides
    @IntoMap
    @ClassKey(AIDutyViewModel::class)
    fun createViewModel(dutyRepository: DutyGroupRepository, resourceProvider: ResourceProvider): ViewModel =
        AIDutyViewModel(dutyRepository, resourceProvider)

    /** A card reports its duty to the fragment and follows the step's selection. */
    @Provides
    fun provideItemViewModel(fragment: AIDutyFragment, viewModel: AIDutyViewModel) =
        AIDutyItemViewModel(fragment.onDutySelected, viewModel.selectedDutyFlow)
}

/** Step 2: three strengths of the duty group. */
@Module
object AIDutyStrengthModule {
    @Provides
    fun provideViewModel(fragment: AIDutyStrengthFragment, viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProvider(fragment, viewModelFactory)[AIDutyStrengthViewModel::class.java]

    @Provides
    @IntoMap
    @ClassKey(AIDutyStrengthViewModel::class)
    fun createViewModel(
        resumeRepository: ResumeService,
        toastProvider: ToastPresenter,
        resourceProvider: ResourceProvider,
    ): ViewModel = AIDutyStrengthViewModel(resumeRepository, toastProvider, resourceProvider)

    /**
     * Each item gets two function references from the step's view model: one for a selection
     * update and one for a view toggle.
     */
    @Provides
    fun provideItemViewModel(viewModel: AIDutyStrengthViewModel) =
        ElvaTroItem(viewModel::onUpdatedSelectedItem, viewModel::onUpdatedViewToggle)
}
