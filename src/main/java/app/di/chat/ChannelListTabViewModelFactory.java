/*
 * Creates a view model through MyChannelListModule.createMyChannelListViewModel and returns it as
 * plain ViewModel. Its inputs are the chat repository, a BadgeVisibilityRelay and an existing
 * ChannelListTabViewModel, so that tab view model has to be available first.
 */
package app.di.chat;

import androidx.lifecycle.ViewModel;

import com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel;
import com.caldetix.jasoseol.newer.utils.provider.BadgeVisibilityRelay;

import api.ChatRepository;

public final class ChannelListTabViewModelFactory implements n9.f_2 {
    public static ViewModel provideChannelListTabViewModel(ChatRepository chatRepository, BadgeVisibilityRelay badgeVisibilityRelay, ChannelListTabViewModel channelListTabViewModel) {
        return n9.e_2.e(MyChannelListModule.INSTANCE.createMyChannelListViewModel(chatRepository, badgeVisibilityRelay, channelListTabViewModel));
    }
}
