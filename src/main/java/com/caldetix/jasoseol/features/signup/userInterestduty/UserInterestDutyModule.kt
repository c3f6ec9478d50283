/*
 * Supplies the Dagger bindings for the duty interest step: three list adapters, a fragment-bound
 * ViewModelProvider and the screen's view model. Each adapter gets its own new empty observable
 * list and a Provider, so it can create a fresh view model per row. None of these provider
 * functions carries a scope, so each injection point receives a new adapter instance.
 */
package com.caldetix.jasoseol.features.signup.userInterestduty

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.ui.adapter.DutyMainListAdapter
import com.caldetix.jasoseol.core.ui.adapter.DutySubItemAdapter
import com.caldetix.jasoseol.features.signup.SignUpViewModel
import dagger.Module
import dagger.Provides
import api.DutyGroupRepository
import app.main.viewmodels.DutyChipViewModel
import app.main.viewmodels.DutyGroupChipViewModel

@Module
object UserInterestDutyModule {
    @Provides
    fun provideDutyMainListAdapter(
        viewModelProvider: Provider<DutyChipViewModel>
    ): DutyMainListAdapter {
        return DutyMainListAdapter(
            listData = observableListOf<DutyNode>(),
            viewModelProvider = viewModelProvider
        )
    }

    @Provides
    fun provideSecondDutyListAdapter(
        viewModelProvider: Provider<SecondDutyItemViewModel>
    ): SecondDutyListAdapter {
        return SecondDutyListAdapter(
            listData = observableListOf<DutyNode>(),
            viewModelProvider = viewModelProvider
        )
    }

    @Provides
    fun provideDutySubItemAdapter(
        viewModelProvider: Provider<DutyGroupChipViewModel>
    ): DutySubItemAdapter {
        return DutySubItemAdapter(
            listData = observableListOf<DutyNode>(),
            viewModelProvider = viewModelProvider
        )
    }

    /**
     * Uses the fragment as the ViewModelStoreOwner, so view models fetched through this provider
     * are kept in that fragment's store and reused while it lasts.
     */
    @Provides
    fun provideViewModelProvider(viewModelStoreOwner: UserInterestDutyFragment, viewModelFactory: ViewModelProvider.Factory): ViewModelProvider {
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    /**
     * Builds the view model directly but exposes it only as ViewModel; requests for
     * UserInterestDutyViewModel are served by getUserInterestDutyViewModel instead.
     */
    @Provides
    fun provideUserInterestDutyViewModel(
        parentViewModel: SignUpViewModel,
        dutyRepository: DutyGroupRepository,
        dutyMainListAdapter: DutyMainListAdapter,
        secondDutyListAdapter: SecondDutyListAdapter
    ): ViewModel {
        return UserInterestDutyViewModel(parentViewModel, dutyRepository, dutyMainListAdapter, secondDutyListAdapter)
    }

    /**
     * get returns the instance already in the fragment's store if there is one, and otherwise asks
     * the factory to create it.
     */
    @Provides
    fun getUserInterestDutyViewModel(viewModelProvider: ViewModelProvider): UserInterestDutyViewModel {
        return viewModelProvider.get(UserInterestDutyViewModel::class.java)
    }
}
