/*
 * Dagger providers that wire the PrivoNexInfo screen together. The activity is the
 * ViewModelStoreOwner and also supplies the mode. The mode goes to the list adapter, which starts
 * with an empty observable list. The adapter, SignUpService and ResourceProvider then build the
 * ViewModel.
 */
package app.privonex

import dagger.Module
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.features.searchacademicinfo.PrivoNexInfoActivity
import com.caldetix.jasoseol.features.searchacademicinfo.PrivoNexInfoViewModel
import com.caldetix.jasoseol.features.searchacademicinfo.adapter.PrivoNexInfoListAdapter
import dagger.Provides
import api.SignUpService
import resource.ResourceProvider
import app.main.viewmodels.CompanyInputViewModel

@Module
object PrivoNexInfoModule {

    @Provides
    fun provideViewModel(listAdapter: PrivoNexInfoListAdapter, userInfoRepository: SignUpService, resourceProvider: ResourceProvider): ViewModel {
        return PrivoNexInfoViewModel(listAdapter, userInfoRepository, resourceProvider)
    }

    @Provides
    fun providePrivoNexInfoViewModel(viewModelProvider: ViewModelProvider): PrivoNexInfoViewModel {
        // Lookup goes through the provider, so the instance stays in the activity's store and the
        // factory builds one only when none is stored yet.
        return viewModelProvider[PrivoNexInfoViewModel::class.java]
    }

    @Provides
    fun provideViewModelProvider(viewModelStoreOwner: PrivoNexInfoActivity, viewModelFactory: ViewModelProvider.Factory): ViewModelProvider {
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    @Provides
    fun provideAdapter(viewModelProvider: javax.inject.Provider<CompanyInputViewModel>, resourceProvider: ResourceProvider, mode: String?) =
            PrivoNexInfoListAdapter(observableListOf(), viewModelProvider, resourceProvider, mode)

    @Provides
    fun provideMode(activity: PrivoNexInfoActivity): String? {
        // May be null, and is passed unchanged into provideAdapter.
        return activity.mode
    }
}
