package app.di.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.BannerRepository
import api.ChatRepository
import app.inappreview.InAppReviewManager
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.features.main.MainViewModel
import com.caldetix.jasoseol.newer.utils.provider.BadgeVisibilityRelay
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider
import preference.PreferenceStore
import viewmodel.ViewModelFactory
import java.util.Optional

/**
 * MainActivity's graph. Its view-model keys carry the qualifier [MAIN]: the tabs are its child
 * subcomponents and bind ViewModel, ViewModelProvider and its factory for themselves.
 */
@Module
object MainModule {
    const val MAIN = "Main"

    /** The activity's store keeps the view model across configuration changes. */
    @Provides
    fun provideViewModel(
        activity: MainActivity,
        @Named(MAIN) viewModel: Provider<ViewModel>,
    ): MainViewModel =
        ViewModelProvider(activity, ViewModelFactory(Optional.of(viewModel), emptyMap()))[MainViewModel::class.java]

    @Provides
    @Named(MAIN)
    fun createViewModel(
        advertiseRepo: BannerRepository,
        chatRepository: ChatRepository,
        pref: PreferenceStore,
        analyticsManager: AnalyticsManager,
        badgeManager: BadgeVisibilityRelay,
        gson: Gson,
    ): ViewModel = MainViewModel(advertiseRepo, chatRepository, pref, analyticsManager, badgeManager, gson)

    @Provides
    fun provideInAppReviewManager(pref: PreferenceStore, analyticsManager: AnalyticsManager): InAppReviewManager =
        InAppReviewManager(pref, analyticsManager)
}
