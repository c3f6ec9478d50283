/*
 * Static setters that assign ChannelTopicFragment's paging loader, its parent and own ViewModels,
 * and a ChannelItemViewModel Provider, each to one field.
 */
package com.caldetix.jasoseol.features.main.chat;

import javax.inject.Provider;

import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

import recyclerview.PagedLoader;

public final class ChannelTopicFragmentInjector {
    public static void injectPagingDelegator(ChannelTopicFragment fragment, PagedLoader pagingDelegator) {
        // The PagedLoader is stored under the name pagingDelegator.
        fragment.pagingDelegator = pagingDelegator;
    }

    public static void injectParentViewModel(ChannelTopicFragment fragment,
                                                     ChannelListTabViewModel parentViewModel) {
        // The parent is a ChannelListTabViewModel, the same type ChannelListTabFragment gets as
        // its viewModel.
        fragment.parentViewModel = parentViewModel;
    }

    public static void injectViewModel(ChannelTopicFragment fragment,
                                                    ChannelTopicViewModel viewModel) {
        // The fragment's own ChannelTopicViewModel is assigned without checks; null is stored as
        // is.
        fragment.viewModel = viewModel;
    }

    /**
     * The Provider instance itself is stored; no ChannelItemViewModel is created during injection.
     */
    public static void injectViewModelProvider(ChannelTopicFragment fragment,
                                                Provider<ChannelItemViewModel> viewModelProvider) {
        fragment.viewModelProvider = viewModelProvider;
    }
}
