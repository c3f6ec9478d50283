package com.caldetix.jasoseol.features.userdutymodification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.DutyGroupRepository
import com.caldetix.jasoseol.core.ui.adapter.DutyMainListAdapter
import com.caldetix.jasoseol.core.ui.adapter.DutySubListAdapter
import com.caldetix.jasoseol.features.usercareerduty.DutyListAdaptersModule
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.Module
import dagger.Provides

/**
 * The duty-modification screen: its duty lists ([DutyListAdaptersModule]: main chips, the chosen
 * chip's sub duties and each sub duty's items) and its view model, kept in the activity's store.
 */
@Module(includes = [DutyListAdaptersModule::class])
object UserDutyModificationModule {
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
