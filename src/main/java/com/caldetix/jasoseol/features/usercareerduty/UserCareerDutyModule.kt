package com.caldetix.jasoseol.features.usercareerduty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.DutyGroupRepository
import com.caldetix.jasoseol.core.ui.adapter.DutyMainListAdapter
import com.caldetix.jasoseol.core.ui.adapter.DutySubListAdapter
import dagger.Module
import dagger.Provides

/**
 * Wiring of the interest-duty screen (UserCareerDutyActivity): its duty lists
 * ([DutyListAdaptersModule]) and its view model, kept in the activity's view model store.
 */
@Module(includes = [DutyListAdaptersModule::class])
object UserCareerDutyModule {

    /**
     * Bound as the plain ViewModel the factory builds; the activity gets it through
     * provideUserCareerDutyViewModel.
     */
    @Provides
    fun createViewModel(
        dutyMainListAdapter: DutyMainListAdapter,
        dutySubListAdapter: DutySubListAdapter,
        dutyRepository: DutyGroupRepository
    ): ViewModel = UserCareerDutyViewModel(dutyMainListAdapter, dutySubListAdapter, dutyRepository)

    @Provides
    fun provideViewModelProvider(
        activity: UserCareerDutyActivity,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider = ViewModelProvider(activity, viewModelFactory)

    @Provides
    fun provideUserCareerDutyViewModel(viewModelProvider: ViewModelProvider): UserCareerDutyViewModel =
        viewModelProvider[UserCareerDutyViewModel::class.java]
}
