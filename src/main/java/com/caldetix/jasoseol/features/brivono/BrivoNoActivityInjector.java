/*
 * Static setters that each write one view model into a BrivoNoActivity field: the main view model
 * and one for each of three steps. Each call sets a single field and nothing else, so the caller
 * chooses which fields get set and in what order.
 */
package com.caldetix.jasoseol.features.brivono;

public final class BrivoNoActivityInjector {
  public static void injectViewModel(BrivoNoActivity instance,
      BrivoNoViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectStep1ViewModel(BrivoNoActivity instance,
      BrivoNoStep1ViewModel step1ViewModel) {
    instance.step1ViewModel = step1ViewModel;
  }

  public static void injectStep2ViewModel(BrivoNoActivity instance,
      BrivoNoStep2ViewModel step2ViewModel) {
    instance.step2ViewModel = step2ViewModel;
  }

  public static void injectStep3ViewModel(BrivoNoActivity instance,
      BrivoNoStep3ViewModel step3ViewModel) {
    instance.step3ViewModel = step3ViewModel;
  }
}
