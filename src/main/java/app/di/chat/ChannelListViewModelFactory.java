/*
 * Obtains ChannelListViewModel from an already built ViewModelProvider through
 * ChannelListModule.obtainChannelListViewModel.
 */
package app.di.chat;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.main.chat.ChannelListViewModel;

public final class ChannelListViewModelFactory implements n9.f_2 {
    public static ChannelListViewModel provideChannelListViewModel(ViewModelProvider viewModelProvider) {
        return n9.e_2.e(ChannelListModule.INSTANCE.obtainChannelListViewModel(viewModelProvider));
    }
}
