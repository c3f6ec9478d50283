/*
 * Supplies the resume search screen's dependencies. SearchResumeActivity itself serves as the
 * NavigationController. The list adapter receives a Provider of per-item ResumeItemViewModel.
 * SearchResumeViewModel is built from the resume, toast and resource services, then fetched
 * through a ViewModelProvider bound to the activity, so it lives in the activity's store.
 */
package app.di.searchresume

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ResumeService
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.searchresume.ResumeItemViewModel
import com.caldetix.jasoseol.features.searchresume.SearchResumeActivity
import com.caldetix.jasoseol.features.searchresume.SearchResumeViewModel
import com.caldetix.jasoseol.features.searchresume.listadapter.SearchResumeListAdapter
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import resource.ResourceProvider

@Module
object SearchResumeModule {

    /**
     * Returns the activity itself, so navigation requests are handled by the same
     * SearchResumeActivity instance the screen runs in.
     */
    @Provides
    fun provideNavigationProvider(activity: SearchResumeActivity): NavigationController = activity

    /**
     * 검색된 자기소개서를 RecyclerView 에 표시할 RecyclerView 에 set 해주기 위한
     * SearchResumeListAdapter 를 생성
     * 이때 자기소개서 RecyclerView 의 개별 item 에 대한 viewModel의 provider를 사용하기 위해[ResumeItemViewModel]
     * viewModel 의 의존성 주입을 list 에 넘겨준다.
     */
    @Provides
    fun provideSearchResumeListAdapter(viewModelProvider: Provider<ResumeItemViewModel>): SearchResumeListAdapter =
        SearchResumeListAdapter(viewModelProvider = viewModelProvider)

    /**
     * Returns the instance already in the activity's store. The factory is consulted only when
     * none exists yet.
     */
    @Provides
    fun getSearchResumeViewModel(viewModelProvider: ViewModelProvider): SearchResumeViewModel {
        return viewModelProvider.get(SearchResumeViewModel::class.java)
    }

    @Provides
    fun provideSearchResumeViewModel(
        resumeRepository: ResumeService,
        toastProvider: ToastPresenter,
        resourceProvider: ResourceProvider
    ): ViewModel {
        // Arguments are positional, so their order must match the constructor's parameter order.
        return SearchResumeViewModel(
            resumeRepository, toastProvider, resourceProvider
        )
    }

    @Provides
    fun provideViewModelProvider(
        viewModelStoreOwner: SearchResumeActivity,
        viewModelFactory: ViewModelProvider.Factory,
    ): ViewModelProvider {
        // A new provider object is made per request, but it always reads from the same activity
        // store.
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }
}
