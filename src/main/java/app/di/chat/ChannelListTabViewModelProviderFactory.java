/*
 * Returns the ChannelListTabViewModel that ChannelListTabModule.obtainChannelListTabViewModel gets
 * from the given fragment and factory. ChannelListTabViewModelFactory takes a
 * ChannelListTabViewModel among its inputs.
 */
package app.di.chat;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.main.chat.ChannelListTabFragment;
import com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel;

public final class ChannelListTabViewModelProviderFactory implements n9.f_2 {
    /**
     * Obtains ChannelListTabViewModel through the fragment's provider via ChannelListTabModule;
     * nothing is constructed here.
     */
    public static ChannelListTabViewModel provideChannelListTabViewModelFromProvider(ChannelListTabFragment channelListTabFragment, ViewModelProvider.Factory factory) {
        return n9.e_2.e(ChannelListTabModule.INSTANCE.obtainChannelListTabViewModel(channelListTabFragment, factory));
    }
}
