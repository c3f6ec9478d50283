/*
 * Creates the chat tab view model, returned as plain ViewModel, through
 * ChannelListTabModule.createChannelListTabViewModel. It takes the chat and banner repositories, a
 * StateSaver, navigation, analytics and resources. ChannelListTabBindingFactory builds a
 * StateSaver from ChannelListTabFragment.
 */
package app.di.chat;

import androidx.lifecycle.ViewModel;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.core.navigation.NavigationController;

import api.BannerRepository;
import api.ChatRepository;
import resource.ResourceProvider;
import app.savedstate2.StateSaver;

public final class ChannelListTabStateFactory implements n9.f_2 {
    public static ViewModel provideChannelListTabState(ChatRepository chatRepository, BannerRepository bannerRepository, StateSaver stateSaver, NavigationController navigationController, AnalyticsManager analyticsManager, ResourceProvider resourceProvider) {
        return n9.e_2.e(ChannelListTabModule.INSTANCE.createChannelListTabViewModel(chatRepository, bannerRepository, stateSaver, navigationController, analyticsManager, resourceProvider));
    }
}
