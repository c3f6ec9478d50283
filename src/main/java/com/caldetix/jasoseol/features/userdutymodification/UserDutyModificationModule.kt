package com.caldetix.jasoseol.features.userdutymodification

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
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * The duty-modification screen: its duty lists (main chips, the chosen chip's sub duties and each
 * sub duty's items) and its view model, kept in the activity's store.
 */
@Module
object UserDutyModificationModule {
    @Provides
    fun provideDutyMainListAdapter(viewModelProvider: Provider<DutyChipViewModel>): DutyMainListAdapter =
        DutyMainListAdapter(observableListOf<DutyNode>(), viewModelProvider)

    @Provides
    fun provideDutySubListAdapter(viewModelProvider: Provider<DutyGroupItem>): DutySubListAdapter =
        DutySubListAdapter(observableListOf<DutyNode>(), viewModelProvider)

    @Provides
    fun provideDutySubItemAdapter(viewModelProvider: Provider<DutyGroupChipViewModel>): DutySubItemAdapter =
        DutySubItemAdapter(observableListOf<DutyNode>(), viewModelProvider)

    @Provides
    fun createUserDutyModificationViewModel(
        dutyMainListAdapter: DutyMainListAdapter,
        dutySubListAdapter: DutySubListAdapter,
        dutyRepository: DutyGroupRepository,
        toastProvider: ToastPresenter,
    ): ViewModel = UserDutyModificationViewModel(dutyMainListAdapter, dutySubListAdapter, dutyRepository, toastProvider)

    @Provides
    fun getUserDutyModificationViewModel(
        activity: UserDutyModificationActivity,
        viewModelFactory: ViewModelProvider.Factory,
    ): UserDutyModificationViewModel = ViewModelProvider(activity, viewModelFactory)[UserDutyModificationViewModel::class.java]
}
