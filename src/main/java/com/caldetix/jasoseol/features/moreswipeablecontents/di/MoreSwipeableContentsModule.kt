/*
 * Provides the graph of the swipeable contents screen around MoreSwipeableContentsActivity, which
 * serves as both the view model store and the navigation controller. The screen's view model is
 * taken from the activity's store, while the adapter receives a Provider for item view models
 * rather than a single instance.
 */
package com.caldetix.jasoseol.features.moreswipeablecontents.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.EmploymentService
import app.main.viewmodels.RecommendedEmploymentItem
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.moreswipeablecontents.MoreSwipeableContentsActivity
import com.caldetix.jasoseol.features.moreswipeablecontents.MoreSwipeableContentsViewModel
import com.caldetix.jasoseol.features.moreswipeablecontents.adapter.SwipeListAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object MoreSwipeableContentsModule {
    @Provides
    fun provideViewModelProvider(
        viewModelStoreOwner: MoreSwipeableContentsActivity,
        viewModelFactory: ViewModelProvider.Factory
    ) = ViewModelProvider(viewModelStoreOwner, viewModelFactory)

    /**
     * The activity itself serves as the navigator.
     */
    @Provides
    fun provideNavigator(activity: MoreSwipeableContentsActivity): NavigationController = activity

    @Provides
    fun provideViewModel(analyticsManager: AnalyticsManager): ViewModel =
        MoreSwipeableContentsViewModel(analyticsManager)

    /**
     * Returns the stored instance if the activity's store has one; otherwise the factory builds
     * it. provideViewModel gives the raw instance typed as ViewModel.
     */
    @Provides
    fun getViewModel(viewModelProvider: ViewModelProvider) =
        viewModelProvider[MoreSwipeableContentsViewModel::class.java]

    @Provides
    fun provideRecommendedEmploymentItem(
        analyticsManager: AnalyticsManager,
        employmentRepository: EmploymentService,
        navigationProvider: NavigationController,
    ) = RecommendedEmploymentItem(analyticsManager, employmentRepository, navigationProvider)

    /**
     * The list starts empty, and MoreSwipeableContentsActivity fills it with replaceAllObservable
     * after setting the pager adapter. The Provider yields a new unscoped
     * RecommendedEmploymentItem on each get.
     */
    @Provides
    fun provideListAdapter(viewModelProvider: Provider<RecommendedEmploymentItem>) =
        SwipeListAdapter(observableListOf(), viewModelProvider)
}
