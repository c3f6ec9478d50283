/*
 * Supplies ResultPreviousChannelActivity with its ResultPreviousChannelViewModel by direct
 * assignment to the viewModel field; a null is stored as given.
 */
package com.caldetix.jasoseol.features.resultpreviouschannel;

public final class ResultPreviousChannelActivityInjector {
  public static void injectViewModel(ResultPreviousChannelActivity resultPreviousChannelActivity,
      ResultPreviousChannelViewModel resultPreviousChannelViewModel) {
    resultPreviousChannelActivity.viewModel = resultPreviousChannelViewModel;
  }
}
