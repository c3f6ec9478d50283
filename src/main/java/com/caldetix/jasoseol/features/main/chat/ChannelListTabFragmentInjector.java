package com.caldetix.jasoseol.features.main.chat;

import resource.ResourceProvider;

import com.caldetix.jasoseol.newer.utils.provider.BadgeVisibilityRelay;

import dagger.android.DispatchingAndroidInjector;

/**
 * Setters only assign fields; null is stored exactly as passed.
 */
public final class ChannelListTabFragmentInjector {
    public static void injectProvider(ChannelListTabFragment fragment, BadgeVisibilityRelay badgeManager) {
        fragment.badgeManager = badgeManager;
    }

    /**
     * The injector is only stored; this call injects no child fragment.
     */
    public static void injectAndroidInjector(ChannelListTabFragment fragment,
                                             DispatchingAndroidInjector<Object> childFragmentInjector) {
        fragment.childFragmentInjector = childFragmentInjector;
    }

    public static void injectRepository(ChannelListTabFragment fragment, ResourceProvider resourceProvider) {
        fragment.resourceProvider = resourceProvider;
    }

    public static void injectChannelListTabViewModel(ChannelListTabFragment fragment,
                                                     ChannelListTabViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}
