/*
 * Creates the channel topic view model, typed as plain ViewModel, through
 * ChannelTopicModule.createChannelTopicViewModel from the chat repository, analytics and a
 * PagedLoader.
 */
package app.di.chat;

import androidx.lifecycle.ViewModel;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;

import api.ChatRepository;
import recyclerview.PagedLoader;

public final class ChannelViewModelFactory implements n9.f_2 {
    public static ViewModel provideChannelViewModel(ChatRepository chatRepository, AnalyticsManager analyticsManager, PagedLoader pagedLoader) {
        return n9.e_2.e(ChannelTopicModule.INSTANCE.createChannelTopicViewModel(chatRepository, analyticsManager, pagedLoader));
    }
}
