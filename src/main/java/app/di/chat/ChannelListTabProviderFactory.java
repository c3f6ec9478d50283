/*
 * Produces a ViewModelProvider for ChannelListTabFragment by combining the fragment and the given
 * factory in ChannelListTabModule.
 */
package app.di.chat;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.main.chat.ChannelListTabFragment;

public final class ChannelListTabProviderFactory implements n9.f_2 {
    public static ViewModelProvider provideChannelListTabViewModelProvider(ChannelListTabFragment channelListTabFragment, ViewModelProvider.Factory factory) {
        return n9.e_2.e(ChannelListTabModule.INSTANCE.provideChannelListTabViewModelProvider(channelListTabFragment, factory));
    }
}
