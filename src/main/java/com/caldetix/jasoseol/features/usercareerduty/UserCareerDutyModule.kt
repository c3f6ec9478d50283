package com.caldetix.jasoseol.features.usercareerduty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.DutyGroupRepository
import app.main.viewmodels.DutyChipViewModel
import app.main.viewmodels.DutyGroupChipViewModel
import app.main.viewmodels.DutyGroupItem
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.ui.adapter.DutyMainListAdapter
import com.caldetix.jasoseol.core.ui.adapter.DutySubItemAdapter
import com.caldetix.jasoseol.core.ui.adapter.DutySubListAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * Wiring of the interest-duty screen (UserCareerDutyActivity): its duty lists, each on its own
 * empty list, and its view model, kept in the activity's view model store.
 */
@Module
object UserCareerDutyModule {

    @Provides
    fun provideDutyMainListAdapter(viewModelProvider: Provider<DutyChipViewModel>): DutyMainListAdapter =
        DutyMainListAdapter(observableListOf<DutyNode>(), viewModelProvider)

    /**
     * Each duty group row (DutyGroupItem) gets its own chip list.
     */
    @Provides
    fun provideDutySubItemAdapter(viewModelProvider: Provider<DutyGroupChipViewModel>): DutySubItemAdapter =
        DutySubItemAdapter(observableListOf<DutyNode>(), viewModelProvider)

    @Provides
    fun provideDutySubListAdapter(viewModelProvider: Provider<DutyGroupItem>): DutySubListAdapter =
        DutySubListAdapter(observableListOf<DutyNode>(), viewModelProvider)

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
