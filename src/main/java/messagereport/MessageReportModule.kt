/*
 * Supplies the message report dialog's dependencies, letting the dialog fragment stand in for
 * navigation and own the view model store. The view model comes from a provider scoped to that
 * fragment. The constructor-style method passes the same navigation object in, so the view model
 * navigates through its dialog.
 */
package messagereport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import api.ChatRepository
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.channel.dialog.MessageReportDialogFragment
import com.caldetix.jasoseol.features.channel.dialog.MessageReportViewModel
import resource.ResourceProvider

@Module
object MessageReportModule {
    // DialogFragment가 NavigationController 인터페이스를 구현
    @Provides
    fun provideNavigationProvider(
        dialogFragment: MessageReportDialogFragment,
    ): NavigationController {
        return dialogFragment
    }

    @Provides
    fun provideViewModelProvider(
        viewModelStoreOwner: MessageReportDialogFragment,
        viewModelFactory: ViewModelProvider.Factory,
    ): ViewModelProvider {
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    @Provides
    fun provideViewModel(
        viewModelProvider: ViewModelProvider,
    ): MessageReportViewModel {
        // Returns the stored instance when the fragment already has one; otherwise the factory
        // creates it.
        return viewModelProvider[MessageReportViewModel::class.java]
    }

    @Provides
    fun createViewModel(
        chatRepository: ChatRepository,
        resourceProvider: ResourceProvider,
        navigationProvider: NavigationController,
    ): ViewModel {
        // Builds a new view model on every call, typed only as ViewModel.
        return MessageReportViewModel(chatRepository, resourceProvider, navigationProvider)
    }
}
