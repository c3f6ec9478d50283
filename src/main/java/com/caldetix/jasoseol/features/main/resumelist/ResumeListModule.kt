/*
 * Provides the resume tab's objects, with ResumeListFragment itself as the navigation controller.
 * The list's view model is fetched from a ViewModelProvider over the fragment's store, so every
 * injection in the same fragment gets one shared instance. The row view models have no scope and
 * are built anew at each injection.
 */
package com.caldetix.jasoseol.features.main.resumelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ResumeService
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AICardItemViewModel
import com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AIFolderItemViewModel
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.Module
import dagger.Provides
import preference.PreferenceStore
import resource.ResourceProvider

/**
 * The resume tab's graph: the fragment is the navigation controller and owns the view model; the
 * rows get their view models from the providers below.
 */
@Module
object ResumeListModule {
    @Provides
    fun provideNavigationProvider(fragment: ResumeListFragment): NavigationController = fragment

    /**
     * Pairs the fragment's ViewModelStore with the injected factory; the factory is used only when
     * the store lacks the requested class.
     */
    @Provides
    fun provideViewModelProvider(fragment: ResumeListFragment, viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProvider(fragment, viewModelFactory)

    /**
     * Returns the same instance to every caller while the fragment's store holds it, including the
     * folder rows' count callback.
     */
    @Provides
    fun provideViewModel(viewModelProvider: ViewModelProvider) = viewModelProvider.get(ResumeListViewModel::class.java)

    /**
     * Builds a new ResumeListViewModel on each call, with no store involved, and types it as plain
     * ViewModel; the instance shared across the tab comes from provideViewModel instead.
     */
    @Provides
    fun createViewModel(
        analyticsManager: AnalyticsManager,
        resumeRepository: ResumeService,
        toastProvider: ToastPresenter,
        resourceProvider: ResourceProvider,
        navigationProvider: NavigationController,
        pref: PreferenceStore,
        alarmManager: AlarmManager,
    ): ViewModel = ResumeListViewModel(
        analyticsManager, resumeRepository, toastProvider, resourceProvider, navigationProvider, pref, alarmManager,
    )

    /**
     * Has no scope, so each row that injects it gets its own ResumeItemViewModel; all of them
     * share the fragment as navigation controller.
     */
    @Provides
    fun provideResumeItemViewModel(
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController,
        resumeRepository: ResumeService,
    ) = ResumeItemViewModel(resourceProvider, analyticsManager, navigationProvider, resumeRepository)

    /** The card's limit and close callbacks are the fragment's. */
    @Provides
    fun provideAICardItemViewModel(
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController,
        pref: PreferenceStore,
        resumeRepository: ResumeService,
        fragment: ResumeListFragment,
    ) = AICardItemViewModel(analyticsManager, navigationProvider, pref, resumeRepository, fragment.onInfoClick, fragment.onAICardCloseClick)

    /** A changed AI resume count goes to the list's view model, which keeps the total. */
    @Provides
    fun provideAIFolderItemViewModel(
        navigationProvider: NavigationController,
        resumeRepository: ResumeService,
        viewModel: ResumeListViewModel,
    ) = AIFolderItemViewModel(navigationProvider, resumeRepository, viewModel::updateVeltaRoCount)
}
