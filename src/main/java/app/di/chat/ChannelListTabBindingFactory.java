/*
 * Builds the StateSaver for ChannelListTabFragment through
 * ChannelListTabModule.provideBundleDelegator, using the fragment as the only input.
 */
package app.di.chat;

import com.caldetix.jasoseol.features.main.chat.ChannelListTabFragment;

import app.savedstate2.StateSaver;

public final class ChannelListTabBindingFactory implements n9.f_2 {
    public static StateSaver provideChannelListTabBinding(ChannelListTabFragment channelListTabFragment) {
        return n9.e_2.e(ChannelListTabModule.INSTANCE.provideBundleDelegator(channelListTabFragment));
    }
}
