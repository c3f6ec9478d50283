/*
 * Static setters fill SearchChannelFragment's dependencies: a banner view model, view models for
 * the default, empty and result search states, the fragment's own view model, and three Providers
 * of list item view models. Each setter is one field write without checks. Null arguments are
 * kept, calls can come in any order, and a repeated call overwrites the previous value.
 */
package com.caldetix.jasoseol.features.searchchannel.fragment;

import javax.inject.Provider;

import app.main.viewmodels.BannerViewModel;

import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel;
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

import search.keyword.KeywordItemViewModel;

public final class SearchChannelFragmentInjector {
    public static void injectBannerViewModel(SearchChannelFragment searchChannelFragment, BannerViewModel bannerViewModel) {
        searchChannelFragment.bannerViewModel = bannerViewModel;
    }

    /**
     * injectChannelRecentChipItemViewModelProvider sets channelRecentChipItemViewModelProvider and
     * injectRecentEmploymentViewModelProvider sets
     * recentEmploymentViewModelProvider. Their parameter types differ only in the type argument.
     */
    public static void injectChannelRecentChipItemViewModelProvider(SearchChannelFragment searchChannelFragment, Provider<KeywordItemViewModel> channelRecentChipItemViewModelProvider) {
        searchChannelFragment.channelRecentChipItemViewModelProvider = channelRecentChipItemViewModelProvider;
    }

    /**
     * Because this is a Provider, the fragment can get HomeEmploymentViewModel instances from it
     * through get() as often as it needs.
     */
    public static void injectRecentEmploymentViewModelProvider(SearchChannelFragment searchChannelFragment, Provider<HomeEmploymentViewModel> recentEmploymentViewModelProvider) {
        searchChannelFragment.recentEmploymentViewModelProvider = recentEmploymentViewModelProvider;
    }

    /**
     * The default, empty and result view models each arrive through their own setter, so each one
     * needs its own call.
     */
    public static void injectSearchDefaultViewModel(SearchChannelFragment searchChannelFragment, SearchDefaultViewModel searchDefaultViewModel) {
        searchChannelFragment.searchDefaultViewModel = searchDefaultViewModel;
    }

    public static void injectSearchEmptyViewModel(SearchChannelFragment searchChannelFragment, SearchEmptyViewModel searchEmptyViewModel) {
        searchChannelFragment.searchEmptyViewModel = searchEmptyViewModel;
    }

    public static void injectSearchResultViewModel(SearchChannelFragment searchChannelFragment, SearchResultViewModel searchResultViewModel) {
        searchChannelFragment.searchResultViewModel = searchResultViewModel;
    }

    public static void injectViewModel(SearchChannelFragment searchChannelFragment, SearchChannelFragmentViewModel searchChannelFragmentViewModel) {
        searchChannelFragment.viewModel = searchChannelFragmentViewModel;
    }

    /**
     * The ChannelItemViewModel provider is stored as viewModelProvider, which is a different field
     * from the viewModel set just above.
     */
    public static void injectViewModelProvider(SearchChannelFragment searchChannelFragment, Provider<ChannelItemViewModel> viewModelProvider) {
        searchChannelFragment.viewModelProvider = viewModelProvider;
    }
}
