/*
 * Wires the BrivoNo screen's view models into Dagger. The activity acts as the
 * NavigationController for the step 2, step 3 and main view models. All four view models join a
 * class-keyed multibound map, and typed getters fetch them through a ViewModelProvider on the
 * activity, so they live in its ViewModelStore.
 */
package app.brivono

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModelProvider
import api.UserService
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.brivono.BrivoNoActivity
import com.caldetix.jasoseol.features.brivono.BrivoNoStep1ViewModel
import com.caldetix.jasoseol.features.brivono.BrivoNoStep2ViewModel
import com.caldetix.jasoseol.features.brivono.BrivoNoStep3ViewModel
import com.caldetix.jasoseol.features.brivono.BrivoNoViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import resource.ResourceProvider

@Module
object BrivoNoModule {
    /**
     * The activity itself is returned, so every view model below that needs navigation shares that
     * one activity.
     */
    @Provides
    fun provideNavigationProvider(activity: BrivoNoActivity): NavigationController {
        return activity
    }

    @Provides
    @IntoMap
    @ClassKey(BrivoNoStep1ViewModel::class)
    fun provideStep1ViewModel(): ViewModel {
        return BrivoNoStep1ViewModel()
    }

    @Provides
    @IntoMap
    @ClassKey(BrivoNoStep2ViewModel::class)
    fun provideStep2ViewModel(
        resourceProvider: ResourceProvider,
        navigationProvider: NavigationController
    ): ViewModel {
        return BrivoNoStep2ViewModel(resourceProvider, navigationProvider)
    }

    @Provides
    @IntoMap
    @ClassKey(BrivoNoStep3ViewModel::class)
    fun provideStep3ViewModel(
        navigationProvider: NavigationController
    ): ViewModel {
        return BrivoNoStep3ViewModel(navigationProvider)
    }

    /**
     * ViewModelProvider.get returns the instance already in the activity's store and asks the
     * factory only when none exists, so repeated injections share one instance.
     */
    @Provides
    fun getStep1ViewModel(viewModelProvider: ViewModelProvider): BrivoNoStep1ViewModel {
        return viewModelProvider.get(BrivoNoStep1ViewModel::class.java)
    }

    @Provides
    fun getStep2ViewModel(viewModelProvider: ViewModelProvider): BrivoNoStep2ViewModel {
        return viewModelProvider.get(BrivoNoStep2ViewModel::class.java)
    }

    @Provides
    fun getStep3ViewModel(viewModelProvider: ViewModelProvider): BrivoNoStep3ViewModel {
        return viewModelProvider.get(BrivoNoStep3ViewModel::class.java)
    }

    @Provides
    @IntoMap
    @ClassKey(BrivoNoViewModel::class)
    fun provideBrivoNoViewModel(
        userRepository: UserService,
        navigationProvider: NavigationController,
        resourceProvider: ResourceProvider,
        toastProvider: ToastPresenter
    ): ViewModel {
        return BrivoNoViewModel(
            userRepository, navigationProvider, resourceProvider, toastProvider
        )
    }

    @Provides
    fun getBrivoNoViewModel(
        viewModelProvider: ViewModelProvider
    ): BrivoNoViewModel {
        return viewModelProvider.get(BrivoNoViewModel::class.java)
    }

    /**
     * This is unscoped, so each request makes a new provider, but every one wraps the same
     * activity store.
     */
    @Provides
    fun createViewModelProvider(
        viewModelStoreOwner: BrivoNoActivity,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider {
        return ViewModelProvider(
            viewModelStoreOwner,
            viewModelFactory
        )
    }
}
