/*
 * Wires the closed recruit list screen around its activity. The activity acts as the view model
 * store owner and as the NavigationController, and its updateFavorite is handed to the list
 * adapter as the favorite callback. getViewModel fetches ClosedRecruitListViewModel through the
 * activity-bound ViewModelProvider built from the injected factory.
 */
package com.caldetix.jasoseol.features.garmeren.di

import api.EmploymentService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.mivavio.item.MivaVioItemViewModel
import com.caldetix.jasoseol.core.constant.RecruitListType
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.garmeren.ClosedRecruitListActivity
import com.caldetix.jasoseol.features.garmeren.ClosedRecruitListViewModel
import com.caldetix.jasoseol.features.garmeren.listadapter.ClosedRecruitListAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object ClosedRecruitListModule {
    @Provides
    fun provideViewModelProvider(
        viewModelStoreOwner: ClosedRecruitListActivity,
        viewModelFactory: ViewModelProvider.Factory
    ) = ViewModelProvider(viewModelStoreOwner, viewModelFactory)

    @Provides
    fun provideListAdapter(
        activity: ClosedRecruitListActivity,
        viewModelProvider: Provider<MivaVioItemViewModel>
    ) = ClosedRecruitListAdapter(RecruitListType.CLOSED.value, activity::updateFavorite, viewModelProvider)

    @Provides
    fun provideNavigator(activity: ClosedRecruitListActivity): NavigationController = activity

    @Provides
    fun provideViewModel(employmentRepository: EmploymentService): ViewModel {
        return ClosedRecruitListViewModel(employmentRepository)

    }

    /**
     * Returns the same instance for the activity's lifetime, because the provider is tied to the
     * activity's ViewModelStore.
     */
    @Provides
    fun getViewModel(viewModelProvider: ViewModelProvider) =
        viewModelProvider[ClosedRecruitListViewModel::class.java]
}
