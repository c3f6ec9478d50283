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
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * The search-channel screen. Its view model is the search bar both pages (search, more channels)
 * read and drive, so it is bound as their SearchChannelController and FragmentReplacer. The pages
 * are child subcomponents that bind ViewModel and ViewModelProvider for themselves, so this view
 * model is built from a map entry of the factory.
 */
@Module
object SearchChannelActivityModule {

    @Provides
    fun provideBundleDelegator(activity: SearchChannelActivity): StateSaver = activity

    @Provides
    fun provideNavigationProvider(activity: SearchChannelActivity): NavigationController = activity

    @Provides
    @IntoMap
    @ClassKey(SearchChannelActivityViewModel::class)
    fun createSearchChannelActivityViewModel(bundleDelegator: StateSaver, toastProvider: ToastPresenter): ViewModel =
        SearchChannelActivityViewModel(bundleDelegator, toastProvider)

    @Provides
    fun obtainSearchChannelActivityViewModel(
        activity: SearchChannelActivity,
        viewModelFactory: ViewModelProvider.Factory,
    ): SearchChannelActivityViewModel = ViewModelProvider(activity, viewModelFactory)[SearchChannelActivityViewModel::class.java]

    @Provides
    fun provideSearchChannelController(viewModel: SearchChannelActivityViewModel): SearchChannelController = viewModel

    @Provides
    fun provideFragmentReplacer(viewModel: SearchChannelActivityViewModel): FragmentReplacer = viewModel
}
