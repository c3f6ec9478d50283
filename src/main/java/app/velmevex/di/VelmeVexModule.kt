/*
 * Dagger module wiring the VelmeVex dialog: its view model, the pager adapter, and the duty filter
 * page with its list adapters. The dialog view model is fetched through a ViewModelProvider tied
 * to the dialog. The pager, filter item and list adapters are built from each other, and the
 * adapters receive Providers rather than instances.
 */
package app.velmevex.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import app.duty.filter.DutyChipFilterItem
import app.main.viewmodels.DutyChipViewModel
import app.main.viewmodels.DutyGroupChipViewModel
import app.main.viewmodels.DutyGroupItem
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.ui.adapter.DutyMainListAdapter
import com.caldetix.jasoseol.core.ui.adapter.DutySubItemAdapter
import com.caldetix.jasoseol.core.ui.adapter.DutySubListAdapter
import com.caldetix.jasoseol.features.main.dialog.velmevex.VelmeVexDialog
import com.caldetix.jasoseol.features.main.dialog.velmevex.VelmeVexDialogViewModel
import com.caldetix.jasoseol.features.main.dialog.velmevex.adapter.VelmeVexPagerAdapter
import resource.ResourceProvider
import dagger.Module
import dagger.Provides

@Module
object VelmeVexModule {
    @Provides
    internal fun provideDialogViewModel(viewModelProvider: ViewModelProvider): VelmeVexDialogViewModel {
        // Returns the instance already held in the dialog's ViewModelStore, creating it through
        // the injected factory only on the first request.
        return viewModelProvider.get(VelmeVexDialogViewModel::class.java)
    }

    @Provides
    internal fun provideViewModelProvider(
        viewModelStoreOwner: VelmeVexDialog,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider {
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    @Provides
    fun provideVelmeVexViewModel(
        resourceProvider: ResourceProvider,
        pagerAdapter: VelmeVexPagerAdapter,
        analyticsManager: AnalyticsManager
    ): ViewModel {
        // Each call constructs a new instance directly, separate from the one kept in the dialog's
        // store.
        return VelmeVexDialogViewModel(resourceProvider, pagerAdapter, analyticsManager)
    }

    @Provides
    fun provideDutyMainListAdapter(viewModelProvider: Provider<DutyChipViewModel>): DutyMainListAdapter {
        // Each duty adapter starts with an empty observable list.
        return DutyMainListAdapter(observableListOf<DutyNode>(), viewModelProvider)
    }

    @Provides
    fun provideDutySubListAdapter(viewModelProvider: Provider<DutyGroupItem>): DutySubListAdapter {
        return DutySubListAdapter(observableListOf<DutyNode>(), viewModelProvider)
    }

    @Provides
    fun provideDutySubItemAdapter(viewModelProvider: Provider<DutyGroupChipViewModel>): DutySubItemAdapter {
        return DutySubItemAdapter(observableListOf<DutyNode>(), viewModelProvider)
    }

    @Provides
    fun provideDutyChipFilterItem(
        dialogViewModel: VelmeVexDialogViewModel,
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager,
        dutyMainListAdapter: DutyMainListAdapter,
        dutySubListAdapter: DutySubListAdapter
    ): DutyChipFilterItem {
        // The exclude-closed click listener comes from the store-held dialog view model, so clicks
        // on this page reach that instance.
        return DutyChipFilterItem(
            dutyMainListAdapter,
            dutySubListAdapter,
            dialogViewModel.excludeClosedRecruitClickListener,
            resourceProvider,
            analyticsManager
        )
    }

    @Provides
    fun provideVelmeVexPagerAdapter(viewModelProvider: Provider<DutyChipFilterItem>): VelmeVexPagerAdapter {
        // The pager gets a Provider, so DutyChipFilterItem is built only when the pager calls
        // get(), and each call makes a new one because this binding has no scope.
        return VelmeVexPagerAdapter(observableListOf<Any>(), viewModelProvider)
    }
}
