/*
 * Gives SearchChannelsFragment its SearchChannelsViewModel and a Provider of ChannelItemViewModel
 * instances through two bare field writes, without null checks.
 */
package com.caldetix.jasoseol.features.searchchannel.morechannel;

import javax.inject.Provider;

import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

/**
 * Two independent setters: injectViewModelProvider fills viewModelProvider, which is separate from the
 * viewModel field.
 */
public final class SearchChannelsFragmentInjector {
  public static void injectViewModel(SearchChannelsFragment searchChannelsFragment,
      SearchChannelsViewModel searchChannelsViewModel) {
    searchChannelsFragment.viewModel = searchChannelsViewModel;
  }

  /**
   * The Provider itself is stored, not a view model taken from it.
   */
  public static void injectViewModelProvider(SearchChannelsFragment searchChannelsFragment,
      Provider<ChannelItemViewModel> viewModelProvider) {
    searchChannelsFragment.viewModelProvider = viewModelProvider;
  }
}
