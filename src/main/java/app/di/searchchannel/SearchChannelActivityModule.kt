package app.di.searchchannel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.searchchannel.FragmentReplacer
import com.caldetix.jasoseol.features.searchchannel.SearchChannelActivity
import com.caldetix.jasoseol.features.searchchannel.SearchChannelActivityViewModel
import com.caldetix.jasoseol.features.searchchannel.SearchChannelController
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider
import viewmodel.ViewModelFactory

/**
 * The search-channel screen. Its view model is the search bar both pages (search, more channels)
 * read and drive, so it is bound as their SearchChannelController and FragmentReplacer. Its
 * view-model keys carry [ACTIVITY]: the pages are child subcomponents with keys of their own.
 */
@Module
object SearchChannelActivityModule {
    const val ACTIVITY = "SearchChannelActivity"

    @Provides
    fun provideBundleDelegator(activity: SearchChannelActivity): StateSaver = activity

    @Provides
    fun provideNavigationProvider(activity: SearchChannelActivity): NavigationController = activity

    @Provides
    @Named(ACTIVITY)
    fun createSearchChannelActivityViewModel(bundleDelegator: StateSaver, toastProvider: ToastPresenter): ViewModel =
        SearchChannelActivityViewModel(bundleDelegator, toastProvider)

    @Provides
    @Named(ACTIVITY)
    fun provideViewModelFactory(@Named(ACTIVITY) viewModel: Provider<ViewModel>): ViewModelProvider.Factory =
        ViewModelFactory(viewModel)

    @Provides
    fun obtainSearchChannelActivityViewModel(
        activity: SearchChannelActivity,
        @Named(ACTIVITY) viewModelFactory: ViewModelProvider.Factory,
    ): SearchChannelActivityViewModel = ViewModelProvider(activity, viewModelFactory)[SearchChannelActivityViewModel::class.java]

    @Provides
    fun provideSearchChannelController(viewModel: SearchChannelActivityViewModel): SearchChannelController = viewModel

    @Provides
    fun provideFragmentReplacer(viewModel: SearchChannelActivityViewModel): FragmentReplacer = viewModel
}
