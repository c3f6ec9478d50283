package com.caldetix.jasoseol.features.searchchannel.fragment;

import javax.inject.Provider;

import app.main.viewmodels.BannerViewModel;

import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel;
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

import search.keyword.KeywordItemViewModel;

/**
 * Each setter assigns one SearchChannelFragment field and none reads another, so call order does
 * not matter.
 */
public final class SearchChannelFragmentInjector {
    public static void injectHelper(SearchChannelFragment searchChannelFragment, BannerViewModel bannerViewModel) {
        searchChannelFragment.bannerViewModel = bannerViewModel;
    }

    /**
     * injectFirstSource sets channelRecentChipItemViewModelProvider and injectSecondSource sets
     * recentEmploymentViewModelProvider. Their parameter types differ only in the type argument.
     */
    public static void injectFirstSource(SearchChannelFragment searchChannelFragment, Provider<KeywordItemViewModel> provider) {
        searchChannelFragment.channelRecentChipItemViewModelProvider = provider;
    }

    public static void injectSecondSource(SearchChannelFragment searchChannelFragment, Provider<HomeEmploymentViewModel> provider) {
        searchChannelFragment.recentEmploymentViewModelProvider = provider;
    }

    public static void injectDefaultViewModel(SearchChannelFragment searchChannelFragment, SearchDefaultViewModel searchDefaultViewModel) {
        searchChannelFragment.searchDefaultViewModel = searchDefaultViewModel;
    }

    public static void injectEmptyViewModel(SearchChannelFragment searchChannelFragment, SearchEmptyViewModel searchEmptyViewModel) {
        searchChannelFragment.searchEmptyViewModel = searchEmptyViewModel;
    }

    public static void injectResultViewModel(SearchChannelFragment searchChannelFragment, SearchResultViewModel searchResultViewModel) {
        searchChannelFragment.searchResultViewModel = searchResultViewModel;
    }

    public static void injectViewModel(SearchChannelFragment searchChannelFragment, SearchChannelFragmentViewModel searchChannelFragmentViewModel) {
        searchChannelFragment.viewModel = searchChannelFragmentViewModel;
    }

    /**
     * The ChannelItemViewModel source goes into viewModelProvider, not into viewModel.
     */
    public static void injectChannelSource(SearchChannelFragment searchChannelFragment, Provider<ChannelItemViewModel> provider) {
        searchChannelFragment.viewModelProvider = provider;
    }
}
