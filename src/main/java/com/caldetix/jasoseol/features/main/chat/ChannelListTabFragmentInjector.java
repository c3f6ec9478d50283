/*
 * Static setters that place ChannelListTabFragment's dependencies into its fields, one field per
 * method, with no checks.
 */
package com.caldetix.jasoseol.features.main.chat;

import resource.ResourceProvider;

import com.caldetix.jasoseol.newer.utils.provider.BadgeVisibilityRelay;

import dagger.android.DispatchingAndroidInjector;

public final class ChannelListTabFragmentInjector {
    public static void injectBadgeManager(ChannelListTabFragment fragment, BadgeVisibilityRelay badgeManager) {
        fragment.badgeManager = badgeManager;
    }

    public static void injectChildFragmentInjector(ChannelListTabFragment fragment,
                                             DispatchingAndroidInjector<Object> childFragmentInjector) {
        // Stores a dagger.android DispatchingAndroidInjector<Object> in childFragmentInjector;
        // this assignment does not inject anything by itself.
        fragment.childFragmentInjector = childFragmentInjector;
    }

    public static void injectResourceProvider(ChannelListTabFragment fragment, ResourceProvider resourceProvider) {
        fragment.resourceProvider = resourceProvider;
    }

    public static void injectViewModel(ChannelListTabFragment fragment,
                                                     ChannelListTabViewModel viewModel) {
        // This fragment's viewModel has the type that the chat child fragments receive as
        // parentViewModel.
        fragment.viewModel = viewModel;
    }
}
