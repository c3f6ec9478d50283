/*
 * Dagger module that wires the company search screen around SearchCompanyActivity. The activity
 * supplies both the StateSaver and the nullable mode string. The mode decides whether a group list
 * adapter is built. Both adapters, the employment service and the resource provider are passed
 * into a SearchCompanyViewModel. Callers that need the typed view model get it through a
 * ViewModelProvider bound to the activity's view model store and the injected factory.
 */
package app.di.searchcompany

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.main.viewmodels.CompanyInputViewModel
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.ui.adapter.SearchCompanyListAdapter
import com.caldetix.jasoseol.features.searchcompany.SearchCompanyActivity
import com.caldetix.jasoseol.features.searchcompany.SearchCompanyViewModel
import com.caldetix.jasoseol.features.searchcompany.adapter.SearchCompanyGroupListAdapter
import api.EmploymentService
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import resource.ResourceProvider

@Module
object SearchCompanyModule {

    @Provides
    fun provideBundleDelegator(activity: SearchCompanyActivity): StateSaver = activity

    @Provides
    fun provideSearchMode(activity: SearchCompanyActivity): String? = activity.mode

    @Provides
    fun provideCompanyListAdapter(
            viewModelProvider: Provider<CompanyInputViewModel>,
            mode: String?
    ): SearchCompanyListAdapter {
        // The adapter starts with an empty observable list. It receives a Provider rather than one
        // CompanyInputViewModel, so it can request view models on demand.
        return SearchCompanyListAdapter(
                observableListOf<String>(),
                viewModelProvider,
                mode
        )
    }

    @Provides
    fun provideCompanyGroupListAdapter(
            mode: String?,
            viewModelProvider: Provider<CompanyInputViewModel>
    ): SearchCompanyGroupListAdapter? {
        // Only the exact mode "companyGroup" yields an adapter. Any other value, including null,
        // gives null, which the view model must tolerate.
        return if (mode == "companyGroup") {
            SearchCompanyGroupListAdapter(
                    observableListOf<CompanyGroup>(),
                    viewModelProvider
            )
        } else {
            null
        }
    }

    @Provides
    fun createViewModel(
            bundleDelegator: StateSaver,
            listAdapter: SearchCompanyListAdapter,
            companyGroupListAdapter: SearchCompanyGroupListAdapter?,
            employmentRepo: EmploymentService,
            resourceProvider: ResourceProvider
    ): ViewModel {
        // The result is exposed under the plain ViewModel type, not as SearchCompanyViewModel.
        return SearchCompanyViewModel(
                bundleDelegator,
                listAdapter,
                companyGroupListAdapter,
                employmentRepo,
                resourceProvider
        )
    }

    @Provides
    fun provideViewModelProvider(
            viewModelStoreOwner: SearchCompanyActivity,
            viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider {
        // The provider keeps instances in the activity's ViewModelStore, so repeated get calls
        // within that store return the same view model.
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    @Provides
    fun provideSearchCompanyViewModel(
            viewModelProvider: ViewModelProvider
    ): SearchCompanyViewModel {
        // This returns the stored instance if there is one. Otherwise the factory creates it.
        return viewModelProvider.get(SearchCompanyViewModel::class.java)
    }
}
