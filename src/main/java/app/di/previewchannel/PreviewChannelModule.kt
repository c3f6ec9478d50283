/*
 * Dagger module for the preview channel fragment. The view model is scoped to the fragment by
 * building a ViewModelProvider on it with the injected factory, and PreviewChannelViewModel is
 * retrieved through that provider rather than constructed directly.
 */
package app.di.previewchannel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ChatRepository
import api.UserService
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.features.recruitdetail.previewchannel.PreviewChannelFragment
import com.caldetix.jasoseol.features.recruitdetail.previewchannel.PreviewChannelViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.Module
import dagger.Provides

@Module
object PreviewChannelModule {
    /**
     * The fragment itself is the StateSaver handed to the view model (the activity's StateSaver
     * stands in the parent graph under the same key).
     */
    @Provides
    fun createPreviewChannelViewModel(
        bundleDelegator: PreviewChannelFragment,
        chatRepository: ChatRepository,
        userRepository: UserService,
        toastProvider: ToastPresenter,
        analyticsManager: AnalyticsManager
    ): ViewModel = PreviewChannelViewModel(bundleDelegator, chatRepository, userRepository, toastProvider, analyticsManager)

    /**
     * Returns the view model already held in the fragment's store when there is one, so repeated
     * injections share one instance.
     */
    @Provides
    fun getPreviewChannelViewModel(viewModelProvider: ViewModelProvider): PreviewChannelViewModel = viewModelProvider.get(PreviewChannelViewModel::class.java)

    /**
     * The fragment, not its activity, owns the store, so the view model is cleared along with the
     * fragment.
     */
    @Provides
    fun providePreviewChannelViewModelProvider(viewModelStoreOwner: PreviewChannelFragment, viewModelFactory: ViewModelProvider.Factory): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
}
