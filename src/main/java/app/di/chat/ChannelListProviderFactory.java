/*
 * Produces a ViewModelProvider for ChannelListFragment from ChannelListModule.
 * ChannelListViewModelFactory takes a ViewModelProvider to obtain ChannelListViewModel.
 */
package app.di.chat;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.main.chat.ChannelListFragment;

public final class ChannelListProviderFactory implements n9.f_2 {
    public static ViewModelProvider provideChannelListViewModelProvider(ChannelListFragment channelListFragment, ViewModelProvider.Factory factory) {
        return n9.e_2.e(ChannelListModule.INSTANCE.provideChannelListViewModelProvider(channelListFragment, factory));
    }
}
