/*
 * Supplies the objects of the company-search screen, SearchInterestCompanyActivity, to its dagger
 * graph. The list adapter starts with an empty observable list of company names, a provider of
 * CompanyInputViewModel and the mode the activity was opened in. The screen's own
 * SearchInterestCompanyViewModel comes from a ViewModelProvider tied to the activity, so one
 * instance is shared for as long as the activity's view-model store holds it.
 */
package app.di.searchinterestcompany

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.EmploymentService
import api.UserService
import app.main.viewmodels.CompanyInputViewModel
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.ui.adapter.SearchCompanyListAdapter
import com.caldetix.jasoseol.features.searchinterestcompany.SearchInterestCompanyActivity
import com.caldetix.jasoseol.features.searchinterestcompany.SearchInterestCompanyViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import resource.ResourceProvider

@Module
object SearchInterestCompanyModule {
    /** The company list shows the names found for the typed text, in the mode the screen was started with. */
    @Provides
    fun provideCompanyListAdapter(
        activity: SearchInterestCompanyActivity,
        viewModelProvider: Provider<CompanyInputViewModel>
    ): SearchCompanyListAdapter = SearchCompanyListAdapter(observableListOf<String>(), viewModelProvider, activity.mode)

    /**
     * Builds a new SearchInterestCompanyViewModel on every call and returns it typed only as
     * ViewModel, so code that asks for SearchInterestCompanyViewModel receives the one from
     * getSearchInterestCompanyViewModel rather than this one.
     */
    @Provides
    fun createSearchInterestCompanyViewModel(
        listAdapter: SearchCompanyListAdapter,
        employmentRepository: EmploymentService,
        userRepository: UserService,
        resourceProvider: ResourceProvider,
        toastProvider: ToastPresenter
    ): ViewModel = SearchInterestCompanyViewModel(listAdapter, employmentRepository, userRepository, resourceProvider, toastProvider)

    /**
     * ViewModelProvider.get returns the instance already held in the activity's store for this
     * class and uses the factory only when none is there yet, so repeated injections, and
     * injections after a configuration change, receive the same object.
     */
    @Provides
    fun getSearchInterestCompanyViewModel(viewModelProvider: ViewModelProvider): SearchInterestCompanyViewModel =
        viewModelProvider.get(SearchInterestCompanyViewModel::class.java)

    /**
     * The activity is the store owner, so the view model outlives configuration changes and is
     * cleared when the activity finishes for good.
     */
    @Provides
    fun provideViewModelProvider(
        viewModelStoreOwner: SearchInterestCompanyActivity,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
}
