/*
 * Wires the VeltaRo history screen for Dagger. A ViewModelProvider bound to the fragment yields
 * the history view model, whose builder receives a resource provider and a user service. Five item
 * types are also bound, each built with no arguments.
 */
package app.veltaro.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.UserService
import app.channel.state.ActivityItem
import app.channel.state.AwardItem
import app.channel.state.HighSchoolItem
import app.channel.state.LanguageItem
import app.channel.state.UniversityItem
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.VeltaRoHistoryFragment
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.VeltaRoHistoryViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import viewmodel.ViewModelFactory
import resource.ResourceProvider

@Module
object VeltaRoHistoryModule {
    /**
     * Takes the concrete ViewModelFactory class rather than the ViewModelProvider.Factory
     * interface, so a binding for that exact class must exist.
     */
    @Provides
    fun createVeltaRoHistoryViewModelProvider(
        fragment: VeltaRoHistoryFragment,
        viewModelFactory: ViewModelFactory
    ) = ViewModelProvider(fragment, viewModelFactory)

    @Provides
    fun getVeltaRoHistoryViewModel(viewModelProvider: ViewModelProvider) = viewModelProvider.get(VeltaRoHistoryViewModel::class.java)

    /**
     * The class key lets the factory find this builder for VeltaRoHistoryViewModel.
     */
    @Provides
    @IntoMap
    @ClassKey(VeltaRoHistoryViewModel::class)
    fun createVeltaRoHistoryViewModel(
        resourceProvider: ResourceProvider,
        userRepository: UserService
    ): ViewModel = VeltaRoHistoryViewModel(resourceProvider, userRepository)

    /**
     * Unscoped, so every injection point gets its own separate UniversityItem. The same holds for
     * the four item bindings below.
     */
    @Provides
    fun createUniversityItem() = UniversityItem()

    @Provides
    fun createAwardItem() = AwardItem()

    @Provides
    fun createActivityItem() = ActivityItem()

    @Provides
    fun createHighSchoolItem() = HighSchoolItem()

    @Provides
    fun createLanguageItem() = LanguageItem()
}
