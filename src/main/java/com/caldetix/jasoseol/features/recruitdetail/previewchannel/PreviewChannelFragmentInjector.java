/*
 * Fills PreviewChannelFragment's three dependencies: a RecruitViewModel kept as parentViewModel, a
 * Provider of ChatItemViewModel and its own PreviewChannelViewModel. Each setter writes one field
 * without checks, so they can run in any order.
 */
package com.caldetix.jasoseol.features.recruitdetail.previewchannel;

import javax.inject.Provider;

import com.caldetix.jasoseol.features.recruitdetail.RecruitViewModel;

import chat.ChatItemViewModel;

public final class PreviewChannelFragmentInjector {
  public static void injectParentViewModel(PreviewChannelFragment previewChannelFragment,
      RecruitViewModel parentViewModel) {
    previewChannelFragment.parentViewModel = parentViewModel;
  }

  /**
   * The provider itself is stored, and chat item view models are taken from it through get()
   * later.
   */
  public static void injectChatItemViewModelProvider(PreviewChannelFragment previewChannelFragment,
      Provider<ChatItemViewModel> chatItemViewModelProvider) {
    previewChannelFragment.chatItemViewModelProvider = chatItemViewModelProvider;
  }

  public static void injectViewModel(PreviewChannelFragment previewChannelFragment,
      PreviewChannelViewModel previewChannelViewModel) {
    previewChannelFragment.viewModel = previewChannelViewModel;
  }
}
