/*
 * Assigns ChannelListFragment's dependencies to its fields through one static setter each. Direct
 * dependencies such as the repository, paging loader and ViewModels are stored as instances. Five
 * item ViewModel types arrive as javax.inject Providers, on which the fragment can call get() when
 * it needs items.
 */
package com.caldetix.jasoseol.features.main.chat;

import api.ChatRepository;

import app.channel.viewmodel.ManagersChatItemViewModel;
import app.channel.viewmodel.PopularChannelsViewModel;
import app.channel.viewmodel.RecentActiveChannelsViewModel;
import app.channel.viewmodel.SurveyCtaViewModel;

import javax.inject.Provider;

import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

import recyclerview.PagedLoader;

public final class ChannelListFragmentInjector {
    public static void injectPagingDelegator(ChannelListFragment fragment, PagedLoader pagingDelegator) {
        // The PagedLoader is stored in the field named pagingDelegator.
        fragment.pagingDelegator = pagingDelegator;
    }

    /**
     * The ChatRepository is stored in chatRepository as given.
     */
    public static void injectChatRepository(ChannelListFragment fragment, ChatRepository chatRepository) {
        fragment.chatRepository = chatRepository;
    }

    /**
     * The Provider holders are stored as given; no item ViewModel is created during injection.
     */
    public static void injectHrManagersChatsViewModelProvider(ChannelListFragment fragment,
                                                Provider<ManagersChatItemViewModel> hrManagersChatsViewModelProvider) {
        // Whether each get() on a stored Provider yields a new instance or a shared one depends on
        // how the binding is scoped, not on this setter.
        fragment.hrManagersChatsViewModelProvider = hrManagersChatsViewModelProvider;
    }

    public static void injectRecentlyActiveChannelsViewModelProvider(ChannelListFragment fragment,
                                      Provider<RecentActiveChannelsViewModel> recentlyActiveChannelsViewModelProvider) {
        fragment.recentlyActiveChannelsViewModelProvider = recentlyActiveChannelsViewModelProvider;
    }

    public static void injectPopularEmploymentsChannelsViewModelProvider(ChannelListFragment fragment,
                                      Provider<PopularChannelsViewModel> popularEmploymentsChannelsViewModelProvider) {
        fragment.popularEmploymentsChannelsViewModelProvider = popularEmploymentsChannelsViewModelProvider;
    }

    public static void injectSurveyCtaButtonItemViewModelProvider(ChannelListFragment fragment,
                                      Provider<SurveyCtaViewModel> surveyCtaButtonItemViewModelProvider) {
        // The Provider for SurveyCtaViewModel is kept under surveyCtaButtonItemViewModelProvider.
        fragment.surveyCtaButtonItemViewModelProvider = surveyCtaButtonItemViewModelProvider;
    }

    public static void injectParentViewModel(ChannelListFragment fragment,
                                                     ChannelListTabViewModel parentViewModel) {
        // The parent is typed ChannelListTabViewModel, the same type
        // ChannelListTabFragmentInjector assigns as that fragment's own viewModel; this setter
        // does not decide whether the two are one instance.
        fragment.parentViewModel = parentViewModel;
    }

    public static void injectChannelItemViewModelProvider(ChannelListFragment fragment,
                                                Provider<ChannelItemViewModel> channelItemViewModelProvider) {
        fragment.channelItemViewModelProvider = channelItemViewModelProvider;
    }

    public static void injectViewModel(ChannelListFragment fragment,
                                                  ChannelListViewModel viewModel) {
        // Plain assignment: a null argument is stored, and a repeat call overwrites the field.
        fragment.viewModel = viewModel;
    }
}
