package com.caldetix.jasoseol.features.searchchannel.morechannel;

import javax.inject.Provider;

import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

/**
 * Two independent setters: injectChannelSource fills viewModelProvider, which is separate from the
 * viewModel field.
 */
public final class SearchChannelsFragmentInjector {
  public static void injectViewModel(SearchChannelsFragment searchChannelsFragment,
      SearchChannelsViewModel searchChannelsViewModel) {
    searchChannelsFragment.viewModel = searchChannelsViewModel;
  }

  public static void injectChannelSource(SearchChannelsFragment searchChannelsFragment,
      Provider<ChannelItemViewModel> provider) {
    searchChannelsFragment.viewModelProvider = provider;
  }
}
