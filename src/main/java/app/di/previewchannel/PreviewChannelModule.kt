package app.di.previewchannel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ChatRepository
import api.UserService
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.features.recruitdetail.previewchannel.PreviewChannelFragment
import com.caldetix.jasoseol.features.recruitdetail.previewchannel.PreviewChannelViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter

object PreviewChannelModule {
    /**
     * The fragment itself is the StateSaver handed to the view model.
     */
    fun providePreviewBundleDelegator(fragment: PreviewChannelFragment): StateSaver = fragment

    /**
     * The factory builds it; callers should go through getPreviewChannelViewModel so the
     * fragment's store keeps one instance.
     */
    fun createPreviewChannelViewModel(
        bundleDelegator: StateSaver,
        chatRepository: ChatRepository,
        userRepository: UserService,
        toastProvider: ToastPresenter,
        analyticsManager: AnalyticsManager
    ): ViewModel = PreviewChannelViewModel(bundleDelegator, chatRepository, userRepository, toastProvider, analyticsManager)

    fun getPreviewChannelViewModel(viewModelProvider: ViewModelProvider): PreviewChannelViewModel = viewModelProvider.get(PreviewChannelViewModel::class.java)

    /**
     * Scoped to the fragment's own ViewModelStore, not the activity's, so the view model is
     * cleared with the fragment.
     */
    fun providePreviewChannelViewModelProvider(viewModelStoreOwner: PreviewChannelFragment, viewModelFactory: ViewModelProvider.Factory): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
}
