/*
 * Dagger bindings for the channel selection bottom sheet. The dialog fragment serves as both the
 * ViewModelStore owner and the StateSaver. ChannelSelectDialogViewModel is fetched through a
 * provider on that fragment, so it lasts as long as the fragment's store.
 */
package app.di.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import api.ChatRepository
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.features.main.chat.dialog.ChannelBottomSheetDialogFragment
import com.caldetix.jasoseol.features.main.chat.dialog.ChannelSelectDialogViewModel
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.ChannelSelectListAdapter

@Module
object ChannelSelectModule {

    @Provides
    fun provideChannelSelectViewModelProvider(viewModelStoreOwner: ChannelBottomSheetDialogFragment, viewModelFactory: ViewModelProvider.Factory): ViewModelProvider {
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    @Provides
    fun obtainChannelSelectDialogViewModel(viewModelProvider: ViewModelProvider): ChannelSelectDialogViewModel {
        return viewModelProvider.get(ChannelSelectDialogViewModel::class.java)
    }

    @Provides
    fun createChannelSelectDialogViewModel(bundleDelegator: StateSaver, chatRepository: ChatRepository): ViewModel {
        return ChannelSelectDialogViewModel(bundleDelegator, chatRepository)
    }

    @Provides
    fun provideChannelSelectListAdapter(): ChannelSelectListAdapter {
        // Starts with an empty observable list, and each injection gets a new adapter and a new
        // list.
        return ChannelSelectListAdapter(observableListOf())
    }

    @Provides
    fun provideBundleDelegator(dialogFragment: ChannelBottomSheetDialogFragment): StateSaver {
        // The dialog fragment itself is handed out as the StateSaver that the dialog view model
        // receives.
        return dialogFragment
    }
}
