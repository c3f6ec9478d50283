/*
 * Produces a ViewModelProvider for ChannelTopicFragment from ChannelTopicModule, using the
 * fragment and the given factory.
 */
package app.di.chat;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.main.chat.ChannelTopicFragment;

public final class ChannelTopicProviderFactory implements n9.f_2 {
    public static ViewModelProvider provideChannelTopicViewModelProvider(ChannelTopicFragment channelTopicFragment, ViewModelProvider.Factory factory) {
        return n9.e_2.e(ChannelTopicModule.INSTANCE.provideChannelTopicViewModelProvider(channelTopicFragment, factory));
    }
}
